// Stand-in for the Baidu map SDK's GeoCodeResult (the stand-in geocodes only in reverse).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
