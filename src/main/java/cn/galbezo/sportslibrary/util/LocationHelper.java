/*
 * One process-wide helper, made by the first getInstance call, keeps the application context and
 * starts the location client at once. Callers can read the cached fix or queue a GetLocation. When
 * a fix arrives, the listener empties the queue and answers each caller with the fix after keep
 * has filtered it, so failed fixes reach callers as null.
 */
package cn.galbezo.sportslibrary.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位：包装百度定位客户端，保存最后一次定位（也存到SharedPreferences，键为"BDLocation"）
 */
public class LocationHelper {

	static LocationHelper locationHelper;

	private Context context;
	private LocationClient locationClient;
	private BDLocation lastLocation;
	/** Waiting for the next fix; each is answered once. */
	private final List<GetLocation> waiting = new ArrayList<GetLocation>();

	public interface GetLocation {
		/** A failed fix is given as null. */
		void getLocationInTime(BDLocation location);
	}

	private LocationHelper(Context context) {
		// The application context is kept so the singleton does not hold on to the Activity or
		// other context passed in.
		this.context = context.getApplicationContext();
		locationClient = new LocationClient(this.context);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				List<GetLocation> answer;
				// The queue is copied and cleared under the lock, and callbacks run outside it, so
				// a callback that asks again waits for the next fix.
				synchronized (waiting) {
					answer = new ArrayList<GetLocation>(waiting);
					waiting.clear();
				}
				// keep runs first, so lastLocation is already updated when the callbacks run.
				location = keep(location);
				for (GetLocation getLocation : answer) {
					getLocation.getLocationInTime(location);
				}
			}
		});
		locationClient.start();
	}

	public static synchronized LocationHelper getInstance(Context context) {
		if (locationHelper == null) {
			locationHelper = new LocationHelper(context);
		}
		return locationHelper;
	}

	/**
	 * 最后一次定位，没有则为null
	 */
	public BDLocation getBDLocation() {
		if (lastLocation == null) {
			// Falls back to the client's last known location, which is kept only if it is a GPS or
			// network fix.
			keep(locationClient.getLastKnownLocation());
		}
		return lastLocation;
	}

	/**
	 * 请求一次新的定位，结果回调给getLocation；返回目前的最后一次定位
	 */
	public BDLocation getBDLocation(GetLocation getLocation) {
		synchronized (waiting) {
			waiting.add(getLocation);
		}
		// A client stopped by stop() is started again instead of being asked for a fix.
		if (locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			locationClient.start();
		}
		// The return value is the cached fix, not the one being requested.
		return getBDLocation();
	}

	public void stop() {
		locationClient.stop();
	}

	/**
	 * Keeps and saves a successful fix; a failed one gives null.
	 */
	private BDLocation keep(BDLocation location) {
		if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
				&& location.getLocType() != BDLocation.TypeNetWorkLocation)) {
			return null;
		}
		lastLocation = location;
		SharedPreferencesUtils.getInstance(context).saveObjectToSharedPreferences(location);
		return location;
	}
}
