// Stand-in for the Baidu map SDK's overlayutil DrivingRouteOverlay: draws a DrivingRouteLine.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class DrivingRouteOverlay extends OverlayManager {
    public DrivingRouteOverlay(BaiduMap map) {
        super(map);
    }
}
