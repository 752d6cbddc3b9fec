// Stand-in for the Baidu map SDK's PoiInfo: a place (plain fields, so it goes through Gson).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
