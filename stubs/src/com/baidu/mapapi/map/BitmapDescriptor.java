// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, kept as its source (the map draws nothing).
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
