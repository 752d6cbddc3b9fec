// Stand-in for the Baidu map SDK's overlayutil TransitRouteOverlay: draws a TransitRouteLine.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class TransitRouteOverlay extends OverlayManager {
    public TransitRouteOverlay(BaiduMap map) {
        super(map);
    }
}
