/*
 * Edits a player's address and two provide/not-provide settings, one for equipment and one for a
 * place. Starting values come from intent extras. initView must run before initEvent, because
 * initEvent attaches listeners to the dialogs that initView builds. Each wheel choice updates its
 * row and field, then posts both flags through RequestCentre. On success the locally stored member
 * data is replaced with the returned data. The right title button and the back key both return
 * result code 5, carrying the address and both flags as "true"/"false" strings, and then finish.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Dialog;
import android.content.Intent;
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
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

public class PlayerAddressActivity extends SportsBaseActivity {
    /**
     * Intent extra keys read in initView: the area string and the two boolean flags, each flag
     * defaulting to false when absent.
     */
    public static final String PLAYERAREA = "player_area";
    public static final String PROVIDE_DEVICE = "ProvideDevice";
    public static final String PROVIDE_PLACE = "ProvidePlace";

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
     * These are the choices offered by both dialogs. setProvide maps the first to "true" and the
     * second to "false".
     */
    String[] arrays = {"提供", "不提供"};
    /**
     * Holds the area string from the intent. A non-empty value marks the address row as edited and
     * makes doClick open ChooseAreaActivity with it.
     */
    String playerArea;
    boolean hasDevice;
    boolean hasPlace;
    /**
     * initView sets these from the intent values, and each dialog choice replaces the matching
     * one, so an untouched item is sent as the value read from the intent.
     */
    String providePlace = "";
    String provideDevice = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_player_address);
        setTitleName("陪练地点");
        // The title's right button and the back key both go through intentSetResult, so both leave
        // with the same result.
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetResult();
            }
        });
        initView();
        initEvent();
    }

    public void initView() {
        playerArea = getIntentStringValue(PLAYERAREA);
        hasDevice = getIntent().getBooleanExtra(PROVIDE_DEVICE, false);
        hasPlace = getIntent().getBooleanExtra(PROVIDE_PLACE, false);
        // Only the presence of an area is shown. When the extra is empty or absent, the address
        // text keeps its layout default.
        if (!TextUtils.isEmpty(playerArea)) {
            textViewAddress.setText("已编辑");
        }
        // Each boolean becomes one of the two dialog strings. For example, a true ProvideDevice
        // extra gives "提供", which is passed to the dialog, shown in the row and stored in
        // provideDevice.
        String currentDevice = "不提供";
        if (hasDevice) {
            currentDevice = "提供";
        }
        equipmentDialog = new SingleWheelViewDialog(mContext, arrays, currentDevice);
        textViewSportEquipment.setText(currentDevice);
        provideDevice = currentDevice;
        String currentPlace = "不提供";
        if (hasPlace) {
            currentPlace = "提供";
        }
        positionDialog = new SingleWheelViewDialog(mContext, arrays, currentPlace);
        textViewSportPosition.setText(currentPlace);
        providePlace = currentPlace;
    }

    public void initEvent() {
        equipmentDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                textViewSportEquipment.setText(chooseString);
                provideDevice = chooseString;
                // Every choice sends both flags to the server at once. A flag whose dialog was
                // never used goes out as the value read from the intent.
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
     * Converts a dialog string into the text sent to the server and returned to the caller. Each
     * of the two known strings gives "true" or "false", and any other string gives an empty
     * string.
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
     * Sends the place flag first and the device flag second, each converted by setProvide. On
     * success the application's cached user info is cleared, and the returned member player and
     * member info are written to shared preferences. On failure the server's error message is
     * shown as a toast, while the rows keep the new choice.
     */
    public void setEditProvite() {
        RequestCentre.getInstance().editPlayerInfoForProvite(setProvide(providePlace),
                setProvide(provideDevice), new SportCallback<PlayerInfoBean>() {
                    @Override
                    public void getCallbackData(PlayerInfoBean playerInfoBean) {
                        if (!playerInfoBean.getResult().isSuccess()) {
                            showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                        } else {
                            SportApplication.getInstance().cleanUserInfo();
                            SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
                            SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());
                        }

                    }
                });
    }

    @OnClick({R.id.linearlayout_address, R.id.linearlayout_sport_equipment, R.id.linearlayout_sport_position})
    void doClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayout_address:
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(playerArea)) {
                    intent.setClass(mContext, ChooseAreaActivity.class);
                    intent.putExtra("areas", playerArea);
                } else {
                    intent.setClass(mContext, PlayerAreaActivity.class);
                }
                startActivity(intent);

                break;
            case R.id.linearlayout_sport_equipment:
                equipmentDialog.show();
                break;
            case R.id.linearlayout_sport_position:
                positionDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // intentSetResult finishes the activity, and afterwards the key event is still passed on
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回页面地址列表
            intentSetResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns result code 5. The address is read from the application's current member player, not
     * from playerArea, and the flags are setProvide's "true"/"false" strings.
     */
    public void intentSetResult() {
        Intent intent = new Intent();
        intent.putExtra("address", SportApplication.getInstance().getMemberPlayer().getPlayArea());
        intent.putExtra("provideEquipment", setProvide(provideDevice));
        intent.putExtra("providePlace", setProvide(providePlace));
        setResult(5, intent);
        finish();
    }
}
