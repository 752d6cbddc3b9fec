// Stand-in for the Baidu map SDK's DrivingRouteResult: the routes found (none: RESULT_NOT_FOUND and no list).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    List<DrivingRouteLine> routeLines;

    public List<DrivingRouteLine> getRouteLines() { return routeLines; }
}
