// Stand-in for the Baidu map SDK's GeoCoder: reverse geocoding from the places file (the address
// of the nearest place, and the places of that city nearest first), answered on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LatLng point = option.location;
        result.location = point;
        String city = PlaceBook.cityOf(point);
        if (city != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.poiList = new ArrayList<PoiInfo>();
            for (PoiInfo place : PlaceBook.byDistance(point)) {
                if (place.city.equals(city)) result.poiList.add(place);
            }
            result.address = result.poiList.get(0).address;
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return point != null;
    }

    public void destroy() {
        listener = null;
    }
}
