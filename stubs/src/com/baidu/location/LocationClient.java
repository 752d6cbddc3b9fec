// Stand-in for the Baidu location SDK's LocationClient: a location device whose fix comes from the
// system property sports.location ("lat,lng,province,city,district,address"; unset = a failed fix of
// type TypeCriteriaException). Fixes reach the listeners on the main looper after start() and
// requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation last;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        started = true;
        deliver();
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public synchronized int requestLocation() {
        if (!started) return 1;
        deliver();
        return 0;
    }

    /** The device's last fix: the one it reports now, or null without one. */
    public synchronized BDLocation getLastKnownLocation() {
        BDLocation now = BDLocation.fromSetting(System.getProperty("sports.location"), option.needAddress);
        if (now.getLocType() == BDLocation.TypeNetWorkLocation) last = now;
        return last;
    }

    private void deliver() {
        final BDLocation location = BDLocation.fromSetting(System.getProperty("sports.location"), option.needAddress);
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) last = location;
        final List<BDLocationListener> targets = new ArrayList<BDLocationListener>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) return;
                for (BDLocationListener listener : targets) listener.onReceiveLocation(location);
            }
        });
    }
}
