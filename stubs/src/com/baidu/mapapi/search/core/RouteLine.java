// Stand-in for the Baidu map SDK's RouteLine: a route's ends and the points its line goes through.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteLine {
    private RouteNode starting, terminal;
    private List<LatLng> wayPoints;

    /** Stand-in only: fills the line (the route searches call it). */
    public void set(RouteNode starting, RouteNode terminal, List<LatLng> wayPoints) {
        this.starting = starting;
        this.terminal = terminal;
        this.wayPoints = wayPoints;
    }

    public RouteNode getStarting() { return starting; }
    public RouteNode getTerminal() { return terminal; }
    public List<LatLng> getWayPoints() { return wayPoints; }
}
