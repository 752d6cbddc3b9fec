// Stand-in for the Baidu map SDK's PolylineOptions (the route overlays draw their lines with it).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<LatLng>();

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }

    @Override
    Overlay createOverlay() {
        return new Polyline(points);
    }
}
