// Stand-in for the Baidu map SDK's RoutePlanSearch: one route from start to end, answered on the
// main looper, when both ends lie in the cities of the places file (a transit route: both in the
// option's city); the line runs straight from start to end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = plan(new WalkingRouteLine(), option.from, option.to, null);
        if (line != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines = new ArrayList<WalkingRouteLine>(Arrays.asList(line));
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        DrivingRouteLine line = plan(new DrivingRouteLine(), option.from, option.to, null);
        if (line != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines = new ArrayList<DrivingRouteLine>(Arrays.asList(line));
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        TransitRouteLine line = option.city == null ? null
                : plan(new TransitRouteLine(), option.from, option.to, option.city);
        if (line != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines = new ArrayList<TransitRouteLine>(Arrays.asList(line));
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    /** Fills the line from start to end, or gives null when an end is missing or outside the places' cities (or the city). */
    private static <T extends RouteLine> T plan(T line, PlanNode from, PlanNode to, String city) {
        if (from == null || to == null || from.location == null || to.location == null) return null;
        String fromCity = PlaceBook.cityOf(from.location), toCity = PlaceBook.cityOf(to.location);
        if (fromCity == null || toCity == null) return null;
        if (city != null && !(PlaceBook.sameCity(city, fromCity) && PlaceBook.sameCity(city, toCity))) return null;
        List<LatLng> points = Arrays.asList(from.location, to.location);
        line.set(new RouteNode(from.location), new RouteNode(to.location), points);
        return line;
    }

    public void destroy() {
        listener = null;
    }
}
