/*
 * Holds app-wide helpers and the logged-in user's cached data, which the rest of the app reaches
 * through the static getInstance. onCreate sets the instance, creates Gson and the preference,
 * database and location helpers, then starts push and IM; getInstance returns null until it has
 * run. User data is stored in SharedPreferences. getUserInfo and getMemberPlayer cache it in
 * fields and cleanUserInfo drops that cache. cleanLoginInfo deletes the saved login data and then
 * the cache, so later reads see the logged-out state.
 */
package cn.galbezo.sports.application;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.galbezo.sports.activity.message.receiver.NotificationClickEventReceiver;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.PushAccount;
import cn.galbezo.sports.service.RTLSService;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;

import java.util.Set;
import java.util.UUID;

/**
 * 应用入口：持有数据库、Gson、本地存储与定位，初始化推送与IM，缓存登录用户
 */
public class SportApplication extends Application {

	private static SportApplication instance;

	private DbHelper dbHelper;
	private Gson gson;
	private SharedPreferencesUtils sharedPreferencesUtils;
	private LocationHelper locationHelper;
	private NotificationClickEventReceiver notificationClickEventReceiver;

	/**
	 * Read from SharedPreferences on first use; cleanUserInfo drops them so the next read
	 * sees what was saved since.
	 */
	private MemberInfo userInfo;
	private MemberPlayer memberPlayer;

	public static SportApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that getInstance already returns this object while the remaining steps run.
		instance = this;
		gson = new Gson();
		sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this);
		dbHelper = DbHelper.getInstance(this);
		locationHelper = LocationHelper.getInstance(this);
		JPushInterface.init(this);
		JMessageClient.init(this);
		notificationClickEventReceiver = new NotificationClickEventReceiver(this);
	}

	public DbHelper getDbHelper() {
		return dbHelper;
	}

	public Gson getGson() {
		return gson;
	}

	public SharedPreferencesUtils getSharedPreferencesUtils() {
		return sharedPreferencesUtils;
	}

	public LocationHelper getLocationHelper() {
		return locationHelper;
	}

	public MemberInfo getUserInfo() {
		// A null result from storage is not cached, so every call reads again until something has
		// been saved.
		if (userInfo == null) {
			userInfo = sharedPreferencesUtils.readObjectToSharedPreferences(MemberInfo.class);
		}
		return userInfo;
	}

	public MemberPlayer getMemberPlayer() {
		if (memberPlayer == null) {
			memberPlayer = sharedPreferencesUtils.readObjectToSharedPreferences(MemberPlayer.class);
		}
		return memberPlayer;
	}

	/**
	 * 登录用户id，未登录时为""
	 */
	public String getUserMid() {
		MemberInfo memberInfo = getUserInfo();
		// Never returns null: with no user or no mid the result is "", which callers can test with
		// TextUtils.isEmpty.
		return memberInfo == null || memberInfo.getMid() == null ? "" : memberInfo.getMid();
	}

	/**
	 * 登录令牌，未登录时为""
	 */
	public String getUserToken() {
		// Unlike the user objects, the token is read from storage on every call, under the
		// "use_token" key that cleanLoginInfo deletes.
		JuQiuToken token = sharedPreferencesUtils.readObjectToSharedPreferences("use_token", JuQiuToken.class);
		return token == null || token.getToken() == null ? "" : token.getToken();
	}

	/**
	 * 清除缓存的用户信息，下次读取时取本地保存的最新信息
	 */
	public void cleanUserInfo() {
		userInfo = null;
		memberPlayer = null;
	}

	/**
	 * Drops both cached objects but reloads only the user info; memberPlayer is reloaded the next
	 * time getMemberPlayer is called.
	 */
	public void resetUserInfo() {
		cleanUserInfo();
		getUserInfo();
	}

	/**
	 * 退出登录：删除本地保存的登录信息
	 */
	public void cleanLoginInfo() {
		sharedPreferencesUtils.deleteObjectData(MemberInfo.class);
		sharedPreferencesUtils.deleteObjectData(PushAccount.class);
		sharedPreferencesUtils.deleteObjectData(MemberPlayer.class);
		sharedPreferencesUtils.deleteData("use_token");
		// The cache is cleared after the deletes so the next get reads storage again instead of
		// returning the old objects.
		cleanUserInfo();
	}

	/**
	 * 推送绑定用户别名，""解除绑定
	 */
	public void bindJPush(String mid) {
		// The callback body is empty, so the caller never learns whether the alias was set.
		JPushInterface.setAlias(this, mid, new TagAliasCallback() {
			@Override
			public void gotResult(int i, String s, Set<String> set) {
			}
		});
	}

	/**
	 * 登录后立即上传一次当前位置
	 */
	public void updateLocation() {
		locationHelper.getBDLocation(new LocationHelper.GetLocation() {
			@Override
			public void getLocationInTime(BDLocation location) {
				// Each location given to the callback is passed straight to
				// RTLSService.uploadPosition.
				RTLSService.uploadPosition(SportApplication.this, location);
			}
		});
	}

	/**
	 * 设备唯一标识，首次生成后保存
	 */
	public String getUuid() {
		String uuid = sharedPreferencesUtils.readSharedPreferences("device_uuid");
		// A missing or empty value counts as unsaved, so a random UUID is made once and reused
		// after that; clearing the app's data produces a new one.
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			sharedPreferencesUtils.saveSharedPreferences("device_uuid", uuid);
		}
		return uuid;
	}

	public String getSystemVersion() {
		return "Android " + Build.VERSION.RELEASE;
	}

	public String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
