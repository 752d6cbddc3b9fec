/*
 * Start-up screen that fires the initial requests and then hands over to the main flow. onCreate
 * starts the location service and reads the stored member id, then issues the token, device,
 * area-list and notification requests. It also saves the located city, loads match dates for that
 * position, and binds the push alias. Navigation is driven only by the area-list callback, on
 * success or failure, through goMainActivity. goMainActivity picks the main or guide screen by
 * comparing the stored app version with the current one. Database writes for areas and
 * notifications run on separate threads.
 */
package cn.galbezo.sports.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.SearchEntity;
import cn.galbezo.sports.entity.response.bean.AppointballInfoMapBean;
import cn.galbezo.sports.entity.response.bean.AreaListBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageListBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.HotCitiy;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.service.RTLSService;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.VersionHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.galbezo.sportslibrary.util.URLUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.umeng.analytics.AnalyticsConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelcomeActivity extends FragmentActivity {

    private SharedPreferencesUtils sharedPreferencesUtils;
    private RequestCentre requestCentre;
    /**
     * Read once in onCreate; a null or empty id skips push binding.
     */
    private String memberId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //启动定位服务
        final Intent intent = new Intent(this, RTLSService.class);
        // The service is started here, but getLocation reads whatever location is held at this
        // moment. Without a city, nothing is saved and getInitDate is not called.
        startService(intent);
        sharedPreferencesUtils = SportApplication.getInstance().getSharedPreferencesUtils();
        memberId = SportApplication.getInstance().getUserMid();
        requestCentre = RequestCentre.getInstance();
        // Navigation waits for the area-list response issued inside getData, not for the location
        // or push steps.
        getData();
        getLocation();
        bindJPush();
    }

    public void getLocation() {
        BDLocation bdLocation = SportApplication.getInstance().getLocationHelper().getBDLocation();
        if (bdLocation != null && bdLocation.getCity() != null) {
            SearchEntity searchEntity = new SearchEntity();
            // Removes every occurrence of the character 市 from the city name, then saves the
            // entity under the key "SearchEntity".
            searchEntity.setSearchName(bdLocation.getCity().replace("市",""));
            sharedPreferencesUtils.saveObjectToSharedPreferences(SearchEntity.class.getSimpleName(), searchEntity);
            getInitDate(bdLocation.getLatitude(),bdLocation.getLongitude());
        }
    }

    public void getData() {
        // Width and height are joined with "*", for example 1080 and 1920 give "1080*1920".
        final String resolution = DensityUtil.getDisplayWidth(this) + "*" + DensityUtil.getDisplayHeight(this);
        requestCentre.refreshUserToke(new SportCallback<TokenBean>() {
            @Override
            public void getCallbackData(TokenBean tokenBean) {
                // The member token is stored under "use_token" only when present.
                if (tokenBean.getMemberToken() != null) {
                    sharedPreferencesUtils.saveObjectToSharedPreferences("use_token", tokenBean.getMemberToken());
                }
            }
        });
        requestCentre.deviceRegister(SportApplication.getInstance().getUuid(), SportApplication.getInstance().getUserMid(), 1, VersionHelper.getVersionName(SportApplication.getInstance()), resolution, SportApplication.getInstance().getDeviceName(), AnalyticsConfig.getChannel(SportApplication.getInstance()), URLUtil.getCurrentNetType(SportApplication.getInstance()), SportApplication.getInstance().getSystemVersion(), new SportCallback<TokenBean>() {
            @Override
            public void getCallbackData(TokenBean tokenBean) {
                // The device token is stored under "device_token" only when both the bean and the
                // token are non-null.
                if (tokenBean != null && tokenBean.getDeviceToken() != null) {
                    sharedPreferencesUtils.saveObjectToSharedPreferences("device_token", tokenBean.getDeviceToken());
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }
        });
        // The stored version is sent with the request; it changes only after the tables have been
        // rewritten.
        final String area_version = sharedPreferencesUtils.readSharedPreferences("area_version");
        requestCentre.getAreaList(area_version, new SportCallback<AreaListBean>() {
            @Override
            public void getCallbackData(AreaListBean response) {
                // Saves only when at least one of the two lists has entries. The saved version
                // advances only after the tables are rewritten, on the same thread.
                if (response != null && ((response.getAreas() != null && response.getAreas().size() > 0) || (response.getHotCities() != null && response.getHotCities().size() > 0))) {
                    final AreaListBean savedBean = response;
                    // Writes run on a new thread, so the callback navigates at once and saving
                    // continues after this activity has finished.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (savedBean.getAreas() != null && savedBean.getAreas().size() > 0) {
                                // run() is called directly, so both tables are written one after
                                // the other on this thread, before the version is saved.
                                new SaveAreaInfoRunnable<>(savedBean.getAreas(), Area.class).run();
                            }
                            if (savedBean.getHotCities() != null && savedBean.getHotCities().size() > 0) {
                                new SaveAreaInfoRunnable<>(savedBean.getHotCities(), HotCitiy.class).run();
                            }
                            sharedPreferencesUtils.saveSharedPreferences("area_version", savedBean.getDataVersion());
                        }
                    }).start();
                }
                // Reached for every successful response, including a null or empty one, so the
                // screen always moves on once the list returns.
                goMainActivity();
            }

            @Override
            public void onFailure() {
                // A failed area request still leaves the welcome screen.
                goMainActivity();
            }
        });
        requestCentre.getNotifyMessageList(new SportCallback<NotifyMessageListBean>() {
            @Override
            public void getCallbackData(NotifyMessageListBean notifyMessageInfos) {
                List<NotifyMessage> notifyMessages = notifyMessageInfos.getNotifyMessages();
                // A null list skips saving entirely.
                if (notifyMessages != null) {
                    new Thread(new UpdateNotifyMessageRunnable(notifyMessages)).start();
                }
            }
        });
    }

    public void getInitDate(double lat,double lon) {
        RequestCentre.getInstance().initAppointballList(1, lat,lon, "7", new SportCallback<AppointballInfoMapBean>() {
            @Override
            public void getCallbackData(AppointballInfoMapBean appointballInfoMapBean) {
                Map<String, List<AppointballInfo>> dateListMap = appointballInfoMapBean.getAppointballInfoMap();
                if (dateListMap != null) {
                    String[] keys = dateListMap.keySet().toArray(new String[0]);
                    // Keys sort in string order, so "10" comes before "9". Arrays.asList wraps the
                    // sorted array, and that list is stored under "date_compete".
                    Arrays.sort(keys);
                    List<String> list = Arrays.asList(keys);
                    sharedPreferencesUtils.saveObjectToSharedPreferences("date_compete", list);
                }
            }
        });
    }

    public void goMainActivity() {
        String currentVersion = SportApplication.getInstance().getVersionName();
        String localVersion = sharedPreferencesUtils.readSharedPreferences("app_version");
        Intent intent = new Intent();
        // Any mismatch with the stored version opens the guide screen and records the current
        // version. The guide therefore shows once per version change.
        if (currentVersion.equals(localVersion)) {//版本未变，进入主页面
            intent.setClass(WelcomeActivity.this, MainActivity.class);
        } else {//开启向导页面
            intent.setClass(WelcomeActivity.this, LeadPageActivity.class);
            sharedPreferencesUtils.saveSharedPreferences("app_version", currentVersion);
        }
        startActivity(intent);
        // Finishing here keeps Back from returning to this screen.
        finish();
    }

    /**
     * 绑定极光推送
     */
    private void bindJPush() {
        if (!TextUtils.isEmpty(memberId)) {
            // Push is resumed if it was stopped before the alias is set to the member id.
            if (JPushInterface.isPushStopped(SportApplication.getInstance())) {
                JPushInterface.resumePush(SportApplication.getInstance());
            }
            JPushInterface.setAlias(SportApplication.getInstance(), memberId, new JPushCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 极光推送保存用户回调
     */
    static class JPushCallback implements TagAliasCallback {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
        }
    }

    /**
     * 保存推送消息的线程
     */
    static class UpdateNotifyMessageRunnable implements Runnable {

        private List<NotifyMessage> list;

        public UpdateNotifyMessageRunnable(List<NotifyMessage> mNotifyMessages) {
            this.list = mNotifyMessages;
        }

        @Override
        public void run() {
            DbHelper dbHelper = DbHelper.getInstance(SportApplication.getInstance());
            Selector selector = Selector.from(NotifyMessage.class);
            // Existing rows are loaded only to learn whether the table is non-empty. This lets the
            // per-message lookups be skipped when it is empty.
            List<NotifyMessage> notifyMessages = dbHelper.findAll(selector);
            for (NotifyMessage notifyMessage : list) {
                // Each incoming message is initialised and tagged with the current member id
                // before saving.
                notifyMessage.init();
                notifyMessage.setMid(SportApplication.getInstance().getUserMid());
            }
            if (notifyMessages != null && notifyMessages.size() > 0) {
                for (NotifyMessage notifyMessage : list) {
                    // A local row with the same msgId is deleted, so the incoming copy replaces it
                    // rather than being stored twice.
                    NotifyMessage notifyMessage_local = (NotifyMessage) dbHelper.findFirst(selector.where("msgId", "=", notifyMessage.getMsgId()));
                    if (notifyMessage_local != null) {
                        dbHelper.deleteData(notifyMessage_local);
                    }
                }
            }
            // Saves every incoming message, after any duplicates by msgId have been removed.
            dbHelper.saveBindingIdAll(list);
        }
    }

    /**
     * 保存地区信息的线程
     */
    static class SaveAreaInfoRunnable<T extends Area> implements Runnable {

        private List<T> list;
        /**
         * Selects which table is dropped: Area or HotCitiy.
         */
        private Class<T> classType;

        public SaveAreaInfoRunnable(List<T> areas, Class<T> classType) {
            this.list = areas;
            this.classType = classType;
        }

        @Override
        public void run() {
            // The whole table is dropped and rewritten, not merged. Areas and hot cities have
            // separate tables.
            SportApplication.getInstance().getDbHelper().dropTable(classType);
            // Writes the list passed in the constructor; callers only pass non-empty lists.
            SportApplication.getInstance().getDbHelper().saveAll(list);
        }
    }

}
