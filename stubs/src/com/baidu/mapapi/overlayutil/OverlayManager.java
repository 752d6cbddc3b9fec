// Stand-in for the Baidu map SDK's overlayutil OverlayManager: a route overlay that adds its start
// and end markers and its line to the map, and fits the map to them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private final List<Overlay> added = new ArrayList<Overlay>();
    private RouteLine line;

    protected OverlayManager(BaiduMap map) {
        this.map = map;
    }

    public void setData(RouteLine line) {
        this.line = line;
    }

    public void addToMap() {
        removeFromMap();
        if (line == null) return;
        added.add(map.addOverlay(new MarkerOptions().position(line.getStarting().getLocation())));
        added.add(map.addOverlay(new MarkerOptions().position(line.getTerminal().getLocation())));
        added.add(map.addOverlay(new PolylineOptions().points(line.getWayPoints())));
    }

    public void removeFromMap() {
        for (Overlay overlay : added) overlay.remove();
        added.clear();
    }

    /** Centres the map between the route's ends and zooms so both fit. */
    public void zoomToSpan() {
        if (line == null) return;
        LatLng a = line.getStarting().getLocation(), b = line.getTerminal().getLocation();
        LatLng centre = new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
        double metres = Math.max(PlaceBook.distance(a, b), 50);
        float zoom = (float) (Math.log(40000000 / metres) / Math.log(2)) - 1;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(centre, zoom));
    }

    /** True for a tap on one of this route's markers. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return added.contains(marker);
    }
}
