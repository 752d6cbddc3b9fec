// Stand-in for the Baidu map SDK's overlayutil WalkingRouteOverlay: draws a WalkingRouteLine.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class WalkingRouteOverlay extends OverlayManager {
    public WalkingRouteOverlay(BaiduMap map) {
        super(map);
    }
}
