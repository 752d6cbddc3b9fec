// Stand-in for the Baidu map SDK's TransitRouteResult: the routes found (none: RESULT_NOT_FOUND and no list).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class TransitRouteResult extends SearchResult {
    List<TransitRouteLine> routeLines;

    public List<TransitRouteLine> getRouteLines() { return routeLines; }
}
