/*
 * Lets a player set a venue and say whether they provide equipment and a venue, starting from the
 * member profile held by SportApplication. A venue comes either from MapPositionActivity through
 * onActivityResult, which also saves it to the server, or from a "search.address.ok" broadcast,
 * which only updates the label and fields. Each wheel-dialog choice sends both provide flags with
 * editPlayerInfoForProvite and, on success, stores the returned profile. Leaving by the title's
 * left button or the back key goes through intentSetResult, which hands the address, coordinates
 * and flags back to the caller.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.join_compete.MapPositionActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

public class AssignAddressActivity extends SportsBaseActivity {

    /**
     * Request code for the map picker; onActivityResult acts only when this code comes back
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Extra keys of the result intent built in intentSetResult.
     */
    public static final String ADDRESS = "address";
    public static final String PLACELATITUDE = "placeLatitude";
    public static final String PLACELONGITUDE = "placeLongitude";
    public static final String PROVATEPLACE = "providePlace";
    public static final String PROVATEDEVICE = "provideEquipment";

    @InjectView(R.id.textView_address)
    TextView textViewAddress;
    @InjectView(R.id.linearlayout_address)
    LinearLayout linearlayoutAddress;
    @InjectView(R.id.textView_sport_equipment)
    TextView textViewSportEquipment;
    @InjectView(R.id.linearlayout_sport_equipment)
    LinearLayout linearlayoutSportEquipment;
    @InjectView(R.id.textView_sport_position)
    TextView textViewSportPosition;
    @InjectView(R.id.linearlayout_sport_position)
    LinearLayout linearlayoutSportPosition;

    SingleWheelViewDialog equipmentDialog;
    SingleWheelViewDialog positionDialog;
    /**
     * Choices for both wheel dialogs; setProvide maps the first entry to "true" and the second to
     * "false".
     */
    String[] arrays = {"提供", "不提供"};

    /**
     * Coordinates are stored as strings made from doubles. They stay null until a venue is picked
     * on the map or arrives by broadcast.
     */
    private String placeLatitude;
    private String placeLongitude;
    private String address;
    private MyBroadCastReceiver receiver;
    /**
     * Set once in onCreate from the stored profile and used only to choose each dialog's starting
     * entry.
     */
    boolean hasDevice;
    boolean hasPlace;

    /**
     * Hold the label last chosen in each dialog. They start empty, so a flag not touched in this
     * session goes out as an empty string from setProvide.
     */
    String providePlace = "";
    String provideDevice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleContentView(R.layout.activity_assig_activity);

        setTitleName("指定场馆");

        // The receiver registered here is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.address.ok");
        receiver = new MyBroadCastReceiver();
        registerReceiver(receiver, filter);


        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetResult();
            }
        });
        // The dialogs open on the stored values. For example, a stored provideDevice of true
        // starts both the equipment wheel and its label on the first array entry.
        hasDevice = SportApplication.getInstance().getMemberPlayer().getProvideDevice();
        hasPlace = SportApplication.getInstance().getMemberPlayer().getProvidePlace();

        String currentDevice = "不提供";
        if (hasDevice) {
            currentDevice = "提供";
        }

        equipmentDialog = new SingleWheelViewDialog(mContext, arrays, currentDevice);

        textViewSportEquipment.setText(currentDevice);

        String currentPlace = "不提供";
        if (hasPlace) {
            currentPlace = "提供";
        }

        positionDialog = new SingleWheelViewDialog(mContext, arrays, currentPlace);

        textViewSportPosition.setText(currentPlace);

        textViewAddress.setText(SportApplication.getInstance().getMemberPlayer().getPlayPlace());
        // address starts as the stored play place, so leaving without a new pick returns that
        // place with null coordinates.
        address = SportApplication.getInstance().getMemberPlayer().getPlayPlace();

        initEvent();

    }


    /**
     * Needs both dialogs to exist, which onCreate ensures by calling this method last.
     */
    public void initEvent() {
        equipmentDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                textViewSportEquipment.setText(chooseString);
                provideDevice = chooseString;
                setEditProvite();
            }
        });

        positionDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                textViewSportPosition.setText(chooseString);
                providePlace = chooseString;
                setEditProvite();
            }
        });

    }

    /**
     * Turns a dialog label into the string sent to the server and the caller. arrays[0] gives
     * "true" and arrays[1] gives "false"; anything else, including the initial empty string, gives
     * "".
     */
    public String setProvide(String chooseString) {
        if (chooseString.equals("不提供")) {
            return "false";
        } else if (chooseString.equals("提供")) {
            return "true";
        } else {
            return "";
        }
    }

    /**
     * Sends the place flag first and the device flag second, both through setProvide. Because
     * either dialog triggers this call, the flag not chosen yet is sent as "". On failure the
     * server's message is shown and nothing is stored. On success the application's user info is
     * cleared, and the returned player and member objects are saved to shared preferences.
     */
    public void setEditProvite() {
        RequestCentre.getInstance().editPlayerInfoForProvite(
                setProvide(providePlace)
                , setProvide(provideDevice), new SportCallback<PlayerInfoBean>() {
                    @Override
                    public void getCallbackData(PlayerInfoBean playerInfoBean) {
                        if (!playerInfoBean.getResult().isSuccess()) {
                            showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                            return;
                        }

                        SportApplication.getInstance().cleanUserInfo();
                        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
                        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());


                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * One handler for the three rows, chosen by the clicked view's ID. The address row opens the
     * map picker for a result; the other two rows show their wheel dialogs.
     */
    @OnClick({R.id.linearlayout_address, R.id.linearlayout_sport_equipment, R.id.linearlayout_sport_position})
    void setAddress(View view) {
        if (view.getId() == R.id.linearlayout_address) {
            Intent intent = new Intent(mContext, MapPositionActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (view.getId() == R.id.linearlayout_sport_equipment) {
            equipmentDialog.show();
        } else if (view.getId() == R.id.linearlayout_sport_position) {
            positionDialog.show();
        }
    }

    /**
     * The back key sets the result and finishes before the default handling runs; other keys pass
     * straight through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            intentSetResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result code is the literal 4, not RESULT_OK, so the caller has to match on 4. Both flags
     * are converted with setProvide, so a flag that was not touched arrives as "".
     */
    public void intentSetResult() {
        Intent intent = new Intent();
        intent.putExtra(ADDRESS, address);
        intent.putExtra(PLACELATITUDE, placeLatitude);
        intent.putExtra(PLACELONGITUDE, placeLongitude);
        intent.putExtra(PROVATEDEVICE, setProvide(provideDevice));
        intent.putExtra(PROVATEPLACE, setProvide(providePlace));

        this.setResult(4, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the screen as it is and shows no loading
        // dialog.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            LoadingDialog.show("");
            String stadium = data.getStringExtra("result_name");
            // Missing coordinates default to 0 and become "0.0"; a value such as 31.2 becomes
            // "31.2".
            placeLatitude = data.getDoubleExtra("result_lat", 0) + "";
            placeLongitude = data.getDoubleExtra("result_lng", 0) + "";
            textViewAddress.setText(stadium);
            address = stadium;
            // The fourth argument is an empty string. The loading dialog shown above is dismissed
            // in this callback on both success and failure.
            RequestCentre.getInstance().editPlayerInfoForArea(address,
                    placeLatitude, placeLongitude, "", new SportCallback<PlayerInfoBean>() {
                        @Override
                        public void getCallbackData(PlayerInfoBean playerInfoBean) {
                            if (playerInfoBean.getResult().isSuccess()) {
                                showShortToastMessage("设置成功");
                            } else {
                                showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                            }
                            LoadingDialog.dissmis();
                        }
                    });
        }

    }

    /**
     * Reads the "address" extra as a JSON-encoded PoiInfo and takes the venue name and coordinates
     * from it.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("search.address.ok")) {
                String add = intent.getStringExtra("address");
                // An empty or missing extra is ignored, and the current venue stays in place.
                if (!TextUtils.isEmpty(add)) {
                    Gson gson = new Gson();
                    PoiInfo poiInfo = gson.fromJson(add, PoiInfo.class);
                    placeLatitude = poiInfo.location.latitude + "";
                    placeLongitude = poiInfo.location.longitude + "";
                    String stadium = poiInfo.name;
                    textViewAddress.setText(stadium);
                    address = stadium;
                }
            }
        }
    }


}
