// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;
    private final Float zoomTo;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, Float zoomTo, float zoomBy) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus status) {
        float zoom = zoomTo != null ? zoomTo : status.zoom + zoomBy;
        return new MapStatus(target != null ? target : status.target, zoom);
    }
}
