// Stand-in only (no such class in the Baidu SDK): the places the stand-in search knows, read from
// places.json on the class path (name, address, city, lat, lng), and the distance and main-looper
// helpers the stand-in searches share.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceBook {
    /** A point belongs to the city of its nearest place when that place is at most this far, in metres. */
    public static final double CITY_RADIUS = 50000;

    private static List<PoiInfo> places;

    private static class Place {
        String name, address, city;
        double lat, lng;
    }

    /** A fresh copy of every place. */
    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            places = new ArrayList<PoiInfo>();
            try (Reader reader = new InputStreamReader(PlaceBook.class.getClassLoader().getResourceAsStream("places.json"), "UTF-8")) {
                for (Place place : new Gson().fromJson(reader, Place[].class)) {
                    PoiInfo info = new PoiInfo();
                    info.name = place.name;
                    info.address = place.address;
                    info.city = place.city;
                    info.location = new LatLng(place.lat, place.lng);
                    places.add(info);
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        List<PoiInfo> copy = new ArrayList<PoiInfo>();
        for (PoiInfo place : places) {
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.city = place.city;
            info.location = place.location;
            copy.add(info);
        }
        return copy;
    }

    /** The places nearest first. */
    public static List<PoiInfo> byDistance(final LatLng from) {
        List<PoiInfo> list = all();
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(from, a.location), distance(from, b.location));
            }
        });
        return list;
    }

    /** The city the point is in, or null when no place is within CITY_RADIUS. */
    public static String cityOf(LatLng point) {
        if (point == null) return null;
        PoiInfo nearest = byDistance(point).get(0);
        return distance(point, nearest.location) <= CITY_RADIUS ? nearest.city : null;
    }

    /** Same city, with or without the trailing "市"; an empty or null city means any city. */
    public static boolean sameCity(String wanted, String city) {
        if (wanted == null || wanted.trim().length() == 0) return true;
        return city != null && city.replace("市", "").equals(wanted.trim().replace("市", ""));
    }

    /** The places of the city (any city when empty) whose name holds the keyword. */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (keyword == null || keyword.trim().length() == 0) return found;
        for (PoiInfo place : all()) {
            if (sameCity(city, place.city) && place.name.toLowerCase().contains(keyword.trim().toLowerCase())) {
                found.add(place);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Runs the answer on the main looper, as the SDK's callbacks arrive. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
