/*
 * A started, unbound Android service that reports the device's position to the server on a fixed
 * interval. On creation it registers a receiver for the close-system-dialogs broadcast. It then
 * starts a background thread that asks the application's shared LocationHelper for a fix and
 * sleeps between requests. The static upload method builds a short region label from the fix's
 * address and sends coordinates, label and address through RequestCentre. The receiver dismisses
 * the global loading dialog when the broadcast's reason is the home key, and it is unregistered
 * when the service is destroyed.
 */
package cn.galbezo.sports.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;

public class RTLSService extends Service {

    /**
     * Set to the service itself in onCreate, and captured by the polling thread for each upload.
     */
    Context context;

    LocationHelper locationHelper;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only delegates, so the service keeps the default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    /**
     * 15 * 60 * 1000 = 900000 ms, i.e. one upload attempt every 15 minutes.
     */
    public static final int POSITION_TIME = 15*60*1000;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        context.registerReceiver(homeReceiver,intentFilter);

        // Uses the application-wide helper rather than a new instance, so location settings are
        // shared with the rest of the app.
        locationHelper =SportApplication.getInstance().getLocationHelper();
        // Report the user's position every POSITION_TIME milliseconds
        new Thread(){
            @Override
            public void run() {
                // The loop has no exit condition, so it keeps requesting fixes for as long as the
                // process lives.
                while (true){
                    // The fix arrives through a callback, so the sleep below starts when the
                    // request is made, not when the upload finishes.
                    locationHelper.getBDLocation(new LocationHelper.GetLocation() {
                        @Override
                        public void getLocationInTime(BDLocation location) {
                            uploadPosition(context, location);
                        }
                    });
                    try {
                        sleep(POSITION_TIME);
                    } catch (InterruptedException e) {
                        // After an interrupt the stack trace is printed and the loop goes on to
                        // the next request.
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Uploads one fix; SportApplication.updateLocation uses it right after a login.
     */
    public static void uploadPosition(Context context, BDLocation location) {
        // Nothing is uploaded unless the fix exists and its address has a city, province and
        // district; a partial address is dropped without notice.
        if(location !=null && location.getAddress().city!=null && location.getAddress().province!=null && location.getAddress().district!=null){
            String locationStr;
            // When city equals province, the label is the city with 市 turned into a space plus the
            // district without 区. Otherwise it is the province with 省 turned into a space plus the
            // city without 市; for example, 广东省 and 广州市 give 广东 广州.
            if(location.getAddress().city.equals(location.getAddress().province)){
                locationStr = location.getAddress().city.replace("市"," ") + location.getAddress().district.replace("区","");
            }else{
                locationStr =  location.getAddress().province.replace("省"," ") + location.getAddress().city.replace("市","");
            }

            // Concatenating with an empty string turns the double coordinates into decimal text;
            // the callback discards the result, so failed uploads are not retried.
            RequestCentre.getInstance(context).addUserPosition(""+location.getLatitude(), ""+location.getLongitude(), locationStr, location.getAddress().address,
                    new SportCallback<BaseResultBean>() {
                        @Override
                        public void getCallbackData(BaseResultBean data) {

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; an unregistered receiver would otherwise leak
        // with the service context.
        unregisterReceiver(homeReceiver);
    }

    // Dismisses the loading dialog when the home key is pressed
    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        // Extra key and value that the close-system-dialogs broadcast uses to say the home key
        // caused it.
        final String SYS_KEY = "reason";
        final String SYS_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only this action, but the check keeps the receiver correct if
            // more actions are added to the filter.
            if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){
                String reason = intent.getStringExtra(SYS_KEY);
                // The reason extra is optional, so it is checked for null before comparing it.
                if(reason!=null){
                    if(reason.equals(SYS_HOME_KEY)){
                        LoadingDialog.dissmis();
                    }
                }
            }
        }
    };
}
