/*
 * Shows a partner's settings screen and sends changes to price, vacation and auto-confirm to the
 * server. onCreate loads the cached MemberInfo and MemberPlayer from SportApplication, adapts the
 * screen to the grade (TEACH or PLAYER), builds the price list and its wheel dialog, and then
 * attaches listeners. initView must run before initEvent because initEvent uses priceDialog.
 * Switch changes pass through a confirmation dialog, and each successful server reply goes to
 * updateUserInfo. onStart rereads both member objects whenever the activity becomes visible, so
 * extras sent from doClick and applyTeach use the latest cached values.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.message.MyAttentionActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.ShSwitchView;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

public class PartnerSetActivity extends SportsBaseActivity {

    @InjectView(R.id.switch_holiday)
    ShSwitchView switchHoliday;
    @InjectView(R.id.linearlayout_edit_info)
    LinearLayout linearlayoutEditInfo;
    @InjectView(R.id.linearlayout_price)
    LinearLayout linearlayoutPrice;
    @InjectView(R.id.linearlayout_my_student)
    LinearLayout linearlayoutMyStudent;
    @InjectView(R.id.linearlayout_player_address)
    LinearLayout linearlayoutPlayerAddress;
    @InjectView(R.id.linearlayout_time_table)
    LinearLayout linearlayoutTimeTable;
    @InjectView(R.id.linearlayout_apply_teach)
    LinearLayout linearlayoutApplyTeach;
    @InjectView(R.id.textView_price)
    TextView textViewPrice;
    @InjectView(R.id.textView_address)
    TextView textViewAddress;
    @InjectView(R.id.line1)
    ImageView line1;
    @InjectView(R.id.switch_autoConfirm_order)
    ShSwitchView switchAutoConfirmOrder;

    /**
     * Read from SportApplication in initView and again in each onStart; memberInfo's grade decides
     * both the layout and the price unit.
     */
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;


    /**
     * Built once in initView from pirces and the current price text; its choice triggers the price
     * request set up in initEvent.
     */
    SingleWheelViewDialog priceDialog;

    /**
     * Labels made of a number and a unit suffix, filled by getPirces; only the part before the
     * first "/" is sent as the price.
     */
    String[] pirces;

    /**
     * Grade values compared with memberInfo.getGrade(); any grade other than TEACH gets the player
     * price unit and price list.
     */
    public static final int PLAYER = 1;
    public static final int TEACH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_partner_set);
        // initView must come first: initEvent attaches a listener to priceDialog, which only
        // initView creates, so the reverse order would call it on null.
        initView();
        initEvent();
    }

    public void initView() {

        memberInfo = SportApplication.getInstance().getUserInfo();
        memberPlayer = SportApplication.getInstance().getMemberPlayer();

        // For TEACH, the apply row and the divider are hidden and the address label and title
        // change; grades other than 1 or 2 keep the layout's defaults and title.
        if (memberInfo.getGrade() == TEACH) {
            linearlayoutApplyTeach.setVisibility(View.GONE);
            textViewAddress.setText("驻地详情");
            setTitleName("我是私教");
            line1.setVisibility(View.GONE);
        } else if (memberInfo.getGrade() == PLAYER) {
            setTitleName("我是陪练");
        }

        pirces = getPirces();

        // The suffix must match the labels from getPirces; for example, a unit price of 298 for a
        // player becomes "298/4小时", the same form as the dialog's entries.
        String unitPrice;
        if (memberInfo.getGrade() == TEACH) {
            unitPrice = memberPlayer.getUnitPrice() + "/小时";
        }else {
            unitPrice = memberPlayer.getUnitPrice() + "/4小时";
        }

        textViewPrice.setText(unitPrice);

        priceDialog = new SingleWheelViewDialog(mContext, pirces, unitPrice);

        // These switches are only turned on here, never off, and this happens before initEvent
        // attaches their listeners, so restoring the saved state does not open a confirmation
        // dialog.
        if (memberPlayer.isAutoOrder()) {
            switchAutoConfirmOrder.setOn(true);
        }
        if (memberPlayer.getVacation()) {
            switchHoliday.setOn(true);
        }

    }

    public void initEvent() {

        // Every flip of the holiday switch, on or off, goes through alertDialog before anything is
        // sent.
        switchHoliday.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override public void onSwitchStateChange(boolean isOn) {
                alertDialog(switchHoliday, isOn);
            }
        });

        // The price text is updated only after the request returns with a success result.
        priceDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, final String chooseString, int position) {

                // Each label from getPirces contains "/", so the cut is well defined: "298/4小时"
                // sends "298".
                RequestCentre.getInstance().editPlayerInfoForPrice(chooseString.substring(0,chooseString.indexOf("/")), new SportCallback<PlayerInfoBean>() {
                    @Override
                    public void getCallbackData(PlayerInfoBean playerInfoBean) {
                        if (playerInfoBean.getResult().isSuccess()) {
                            textViewPrice.setText(chooseString);
                            // Only the cache is refreshed here; the memberPlayer field keeps its
                            // old value until onStart or the address row rereads SportApplication.
                            updateUserInfo(playerInfoBean);
                            showShortToastMessage("价格设置成功");
                        }
                    }
                });

            }
        });

        switchAutoConfirmOrder.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override public void onSwitchStateChange(boolean isOn) {
                alertDialog(switchAutoConfirmOrder, isOn);
            }
        });

    }

    /**
     * Asks the user to confirm a switch change that has already happened on screen, with isOn
     * being the new state; the view's id chooses the dialog title and, on confirmation, which
     * request is sent.
     */
    public void alertDialog(final ShSwitchView view, final boolean isOn) {
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        // Outside touches cannot dismiss the dialog, so it closes through a click that reaches the
        // listener below, which either sends the change or reverts the switch.
        simpleDialog.setCanceledOnTouchOutside(false);

        if (view.getId() == R.id.switch_holiday) {
            simpleDialog.setTitle("休假中将不可进行预约");
        }else if (view.getId() == R.id.switch_autoConfirm_order) {
            simpleDialog.setTitle("如有用户下单，系统将帮您自动下单");
        }
        simpleDialog.setForbidKeyCodeBack();
        simpleDialog.show();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override public void onClick(int clickTag) {
                // Click tag 2 sends the change. Any other tag puts the switch back as it was.
                if (clickTag == 2) {

                    if (view.getId() == R.id.switch_holiday) {
                        // isOn + "" sends the state as text, "true" or "false".
                        RequestCentre.getInstance().editPlayerInfoForVacation(isOn + "", new SportCallback<PlayerInfoBean>() {
                            @Override
                            public void getCallbackData(PlayerInfoBean playerInfoBean) {
                                // Only a success result refreshes the cache and shows the toast;
                                // any other result leaves the switch where the user put it.
                                if (playerInfoBean.getResult().isSuccess()) {
                                    updateUserInfo(playerInfoBean);
                                    showShortToastMessage("休假设置成功");
                                }
                            }
                        });
                    }else if (view.getId() == R.id.switch_autoConfirm_order) {
                        RequestCentre.getInstance().editPlayerInfoForIsAutoOrder(isOn + "", new SportCallback<PlayerInfoBean>() {
                            @Override
                            public void getCallbackData(PlayerInfoBean playerInfoBean) {
                                if (playerInfoBean.getResult().isSuccess()) {
                                    updateUserInfo(playerInfoBean);
                                    showShortToastMessage("自动确认设置成功");
                                }
                            }
                        });
                    }
                }else {
                    // Puts the switch back to its position before the flip: turning it on and then
                    // cancelling sets it off again.
                    view.setOn(!isOn, true);
                }
            }
        });

    }


    /**
     * Clears SportApplication's cached user, then stores the server's returned MemberPlayer and
     * MemberInfo in shared preferences; this activity's own fields are not updated here.
     */
    public void updateUserInfo(PlayerInfoBean playerInfoBean) {
        SportApplication.getInstance().cleanUserInfo();
        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
        SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());
    }

    @OnClick({R.id.linearlayout_edit_info, R.id.linearlayout_price,
        R.id.linearlayout_my_student, R.id.linearlayout_player_address, R.id.linearlayout_time_table,
        R.id.linearlayout_apply_teach})
    void doClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.linearlayout_edit_info:
                intent.setClass(mContext, ModifyInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.linearlayout_price:
                priceDialog.show();
                break;
            case R.id.linearlayout_my_student:
                intent.setClass(mContext, MyAttentionActivity.class);
                intent.putExtra("action", 4);
                startActivity(intent);
                break;
            case R.id.linearlayout_player_address:
                // TEACH opens AssignAddressActivity and every other grade opens
                // PlayerAddressActivity; both receive the same three extras.
                if (memberInfo.getGrade() == TEACH) {
                    intent.setClass(mContext, AssignAddressActivity.class);
                } else {
                    intent.setClass(mContext, PlayerAddressActivity.class);
                }
                // Rereads the player so the extras reflect the latest cached values, including any
                // saved by updateUserInfo, rather than the copy loaded earlier.
                memberPlayer = SportApplication.getInstance().getMemberPlayer();
                intent.putExtra("player_area", memberPlayer.getPlayArea());//打羽毛球的地址
                intent.putExtra("ProvideDevice", memberPlayer.getProvideDevice());//提供的器械
                intent.putExtra("ProvidePlace", memberPlayer.getProvidePlace());//提供的场地
                startActivityForResult(intent, 1);
                break;
            case R.id.linearlayout_time_table:
                intent.setClass(mContext, TimeTableActivity.class);
                startActivity(intent);
                break;
            case R.id.linearlayout_apply_teach:

                applyTeach(EditPartnerInfoActivity.class);

                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, including on return from screens opened in
        // doClick; only these fields are refreshed, while the texts and switches set in initView
        // are not redrawn.
        memberInfo = SportApplication.getInstance().getUserInfo();
        memberPlayer = SportApplication.getInstance().getMemberPlayer();
    }


    /**
     * Opens mClass with choose_type 3 and both member objects as Serializable extras, taken from
     * the fields as they were last read.
     */
    public void applyTeach(Class mClass) {
        Intent intent = new Intent(mContext, mClass);
        Bundle bundle = new Bundle();
        intent.putExtra("choose_type", 3);
        bundle.putSerializable("memberInfo", memberInfo);
        bundle.putSerializable("memberPlayer", memberPlayer);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Requires memberInfo to be set first. For TEACH it builds 311 labels where index i holds i +
     * 198, so index 0 is "198/小时" and index 310 is "508/小时". Any other grade gets four fixed
     * labels: 98, 198, 298 and 398 per 4 hours.
     */
    public String[] getPirces() {

        String[] pirces1;
        String slotTime;

        if (memberInfo.getGrade() == TEACH) {
            slotTime = "/小时";
            pirces1 = new String[311];

            for (int i = 0; i < pirces1.length; i ++) {
                pirces1[i] = (i + 198) + slotTime;
            }

        }else {
            slotTime = "/4小时";
            pirces1 = new String[]{"98" + slotTime, "198" + slotTime,
                "298" + slotTime, "398" + slotTime};
        }

        return pirces1;
    }

}
