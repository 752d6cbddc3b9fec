/*
 * Loads one order from the server by the code passed in the intent, shows its details and offers
 * the actions its status allows. initView fetches the order and fills the screen from it. When the
 * order carries a SimplePlayer, that player is shown with pay, cancel, refund, review and rebook
 * actions; otherwise the BasicMember is shown with income figures and agree, refuse, cancel and
 * withdraw actions. memberOrder, simplePlayer and orderStatus are set only in that callback, and
 * the click handlers read them. For unconfirmed orders, a TimeThread counts down the hour after
 * creation and posts each second to handler, which writes it into the status views.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.ShowPositionActivity;
import cn.galbezo.sports.adapter.OrderListAdapter;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.MemberOrder;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.jpush.im.android.api.enums.ConversationType;

import com.emojicon.emoji.EmojiconEditText;
import com.emojicon.emoji.EmojiconTextView;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * mContext, the title-bar setters, the progress and content switches and the toast helper used
 * throughout are inherited from the superclass chain.
 */
public class PlayerOrderActivity extends BaseOrderActivity {

    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.textview_desc)
    TextView textviewDesc;
    @InjectView(R.id.relativelayout_my_info)
    LinearLayout relativelayoutMyInfo;
    @InjectView(R.id.relativelayout_order_status)
    RelativeLayout relativelayoutOrderStatus;
    @InjectView(R.id.textView_time)
    TextView textViewTime;
    @InjectView(R.id.relativelayout_time)
    RelativeLayout relativelayoutTime;
    @InjectView(R.id.imageview_ball_type)
    ImageView imageviewBallType;
    @InjectView(R.id.relativelayout_ball_type)
    RelativeLayout relativelayoutBallType;
    @InjectView(R.id.textView_address)
    TextView textViewAddress;
    @InjectView(R.id.relativelayout_address)
    RelativeLayout relativelayoutAddress;
    @InjectView(R.id.textView_mobile)
    TextView textViewMobile;
    @InjectView(R.id.relativelayout_mobile)
    RelativeLayout relativelayoutMobile;
    @InjectView(R.id.textView_equipment)
    TextView textViewEquipment;
    @InjectView(R.id.relativelayout_equipment)
    RelativeLayout relativelayoutEquipment;
    @InjectView(R.id.relativelayout_total)
    RelativeLayout relativelayoutTotal;
    @InjectView(R.id.textView_copy)
    TextView textViewCopy;
    @InjectView(R.id.textView_order_id)
    TextView textViewOrderId;
    @InjectView(R.id.textView_order_time)
    TextView textViewOrderTime;
    @InjectView(R.id.textView_pay_way)
    TextView textViewPayWay;
    @InjectView(R.id.textView_real_total)
    TextView textViewRealTotal;
    @InjectView(R.id.scrollview_content)
    ScrollView scrollviewContent;
    @InjectView(R.id.textView_total)
    TextView textViewTotal;
    @InjectView(R.id.linearlayout_action_bar)
    LinearLayout linearlayoutActionBar;
    @InjectView(R.id.textView_pay)
    TextView textViewPay;
    @InjectView(R.id.textView_status_desc)
    TextView textViewStatusDesc;
    /**
     * The text of this view doubles as state. The status click handler in initEvent cancels the
     * order only when the label reads exactly "取消", so changing that label changes what a tap
     * does.
     */
    @InjectView(R.id.imageView_status_operate)
    TextView textViewStatusOPerate;

    @InjectView(R.id.textView_total_button)
    TextView textViewTotalButton;
    @InjectView(R.id.linearlayout_call_phone)
    LinearLayout linearlayoutCallPhone;
    @InjectView(R.id.linearlayout_call_bar)
    LinearLayout linearlayoutCallBar;
    @InjectView(R.id.textView_state)
    TextView textViewState;
    @InjectView(R.id.imageView_sex)
    ImageView imageViewSex;
    @InjectView(R.id.textView_call_number)
    TextView textViewCallNumber;
    @InjectView(R.id.lineatlayout_total)
    LinearLayout lineatlayoutTotal;

    //评论房间
    @InjectView(R.id.room_ratingbar)
    RatingBar roomRatingbar;
    /**
     * Shows the star label from getStartDesc when a review exists. It is separate from
     * textviewDesc, which holds the player's skills or stays hidden.
     */
    @InjectView(R.id.textView_desc)
    TextView textViewDesc;
    @InjectView(R.id.linearLayout_comment_head)
    LinearLayout linearLayoutCommentHead;

    @InjectView(R.id.editText_content)
    EmojiconEditText editTextContent;
    @InjectView(R.id.textView_control)
    TextView textViewControl;
    @InjectView(R.id.linearlayout_comment_content)
    LinearLayout linearlayoutCommentContent;
    @InjectView(R.id.textView_appointment_time)
    TextView textViewAppointmentTime;
    @InjectView(R.id.linearlayout_loveball)
    LinearLayout linearlayoutLoveBall;

    @InjectView(R.id.linearlayout_player_cancel)
    LinearLayout linearlayoutPlayerCancel;
    @InjectView(R.id.linearlayout_player_call_phone)
    LinearLayout linearlayoutPlayerCallPhone;
    @InjectView(R.id.linearlayout_player_bar)
    LinearLayout linearlayoutPlayerBar;
    @InjectView(R.id.linearlayout_player_refuse)
    LinearLayout linearlayoutPlayerRefuse;
    @InjectView(R.id.linearlayout_player_agree)
    LinearLayout linearlayoutPlayerAgree;
    @InjectView(R.id.linearlayout_player_action)
    LinearLayout linearlayoutPlayerAction;
    @InjectView(R.id.textView_user_mobile)
    TextView textViewUserMobile;
    @InjectView(R.id.textView_income_title)
    TextView textViewIncomeTitle;
    @InjectView(R.id.textView_order_total)
    TextView textViewOrderTotal;
    @InjectView(R.id.textView_income)
    TextView textViewIncome;
    @InjectView(R.id.textView_income_total)
    TextView textViewIncomeTotal;
    @InjectView(R.id.linearlayout_income)
    LinearLayout linearlayoutIncome;
    @InjectView(R.id.textView_job)
    TextView textViewJob;
    @InjectView(R.id.linearlayout_cancel_order)
    LinearLayout linearlayoutCancelOrder;
    @InjectView(R.id.textView_cancel_reason)
    TextView textViewCancelReason;
    @InjectView(R.id.linearlayout_player_action1)
    LinearLayout linearlayoutPlayerAction1;
    @InjectView(R.id.textView_action1)
    TextView textViewAction1;
    /**
     * doClick disables this bar when it is tapped. Only the pay, review and rebook branches of
     * doClick enable it again.
     */
    @InjectView(R.id.linearlayout_order)
    LinearLayout linearLayoutOrder;

    /**
     * 订单状态
     */
    public static final int ORDER_STATUS_WAIT_CONFIRM = 0;//待确认
    /**
     * The expiry check in initView relies on numeric order. Statuses below ORDER_STATUS_PAYED,
     * that is 0 and 1, count as unpaid.
     */
    public static final int ORDER_STATUS_WAIT_PAY = 1;//待支付
    public static final int ORDER_STATUS_PAYED = 2;//已支付
    public static final int ORDER_STATUS_WART_COMMENT = 3;//待评价
    public static final int ORDER_STATUS_COMMENTED = 4;//已评价
    public static final int ORDER_STATUS_APPLY_BACKDRAW = 5;//申请退款中
    public static final int ORDER_STATUS_BACKDRAWED = 6;//已退款
    public static final int ORDER_STATUS_DELETE = 7;//删除
    public static final int ORDER_STATUS_DISABLED = 8;//已失效
    public static final int ORDER_STATUS_CANCELED = 9;//已取消
    public static final int ORDER_STATUS_REFUSE = 10;//拒绝订单
    public static final int ORDER_STATUS_PLAYER_CANCEL = 11;//对方已取消
    public static final int ORDER_STATUS_PLAYER_CANCEL_BACKRAWIDNG = 12;//对方已取消,退款中

    /**
     * These are passed as request codes to startActivityForResult:
     * 1 for review, 2 for refund, 3 for cancel, 4 for refuse. onActivityResult never checks which
     * one came back; any RESULT_OK triggers a full reload.
     */
    public static final int RESULTCODE_COMM = 1;
    public static final int RESULTCODE_BACKDRAW=2;
    public static final int RESULTCODE_CANCEL=3;
    public static final int RESULTCODE_REFUSED=4;

    /**
     * 订单编号的传参键
     */
    public static final String ORDER_CODE = "order_code";
    /**
     * Copied from the loaded order, but initView rewrites ORDER_STATUS_PAYED to
     * ORDER_STATUS_WART_COMMENT once a session with a player has finished, so doClick acts on what
     * the screen shows. Other handlers read memberOrder.getOrderStatus() to get the server's
     * value.
     */
    int orderStatus = ORDER_STATUS_WAIT_CONFIRM;//订单状态来判断当前订单处理的情况
    String orderCode;//订单编号;
    /**
     * Set from simplePlayer or the booking member just before the chat screen opens, and used only
     * as that screen's conversation id.
     */
    String targetMid = "";

    /**
     * Null until the first successful load. The title button checks for that, while the other
     * handlers dereference it directly and so assume the order has loaded.
     */
    MemberOrder memberOrder;

    //陪练信息
    SimplePlayer simplePlayer;

    /**
     * Only one countdown is tracked. onActivityResult nulls the field after closing it so that a
     * reload can start a fresh thread; the other close calls keep the reference.
     */
    TimeThread timeThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_player_order);
        setTitleName("预约详情");
        setRightButtonLable("私聊");
        // Read before initView, which sends orderCode in the request. Without this extra there is
        // nothing to load.
        orderCode = getIntentStringValue(ORDER_CODE);
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chat button does nothing until initView's callback has stored an order.
                if (memberOrder == null) {
                    return;
                }
                // With a player on the order, the chat opens with that player; otherwise it opens
                // with the booking member.
                if (simplePlayer != null) {
                    targetMid = simplePlayer.getMid();
                } else {
                    targetMid = memberOrder.getBasicMember().getMid();
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ChatActivity.class);
                intent.putExtra("conversation_id", targetMid);
                // ConversationType.single, turned into its string, selects a one-to-one
                // conversation for the chat screen.
                intent.putExtra("conversation_type", ConversationType.single.toString());
                startActivity(intent);
            }
        });
        // initView starts the asynchronous load, and initEvent attaches listeners right away.
        // Those listeners depend on memberOrder being set by the time they are tapped.
        initView();
        initEvent();
    }

    /**
     * 设置爱好
     *
     * @param viewGroup
     * @param loveBallString
     */
    private void setLoveBalls(ViewGroup viewGroup, String loveBallString) {
        // Clearing first keeps a reload from adding a second row of icons.
        viewGroup.removeAllViews();
        // The string is a pipe-separated list of keys; for example, two known keys give two icons.
        // The string must not be null, since split is called on it, and keys missing from
        // LoveBallsConfig are skipped without a placeholder.
        String[] ball = loveBallString.split("\\|");
        int length = ball.length;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(mContext);
                    // Each icon is 15dp square with a 5dp gap to its right, converted to pixels
                    // for the screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 15));
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(mContext, 5), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }

    @OnClick({R.id.linearlayout_order, R.id.imageView_status_operate})
    void doClick(View view) {
        // Disabled so a second tap cannot start another prepay check while one is pending. The pay,
        // review and rebooking branches enable it again.
        linearLayoutOrder.setEnabled(false);
        // The payment screen opens only after the server's prepay check succeeds; otherwise the
        // server's error message is toasted.
        if (orderStatus == ORDER_STATUS_WAIT_PAY) {
            // Needs memberOrder to be loaded, because the check is keyed by its order code.
            RequestCentre.getInstance().prepayOfCheck(memberOrder.getOrderCode(), new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    if (baseResultBean.getResult().isSuccess()) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("Order_code", memberOrder.getOrderCode());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                    // Re-enabled whether or not the check passed, so after an error the user can
                    // tap again.
                    linearLayoutOrder.setEnabled(true);
                }
            });
        }else if (orderStatus==ORDER_STATUS_WART_COMMENT){//去评价
            linearLayoutOrder.setEnabled(true);
            Intent intent=new Intent(mContext,CommentOrderActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("simplePlayer",memberOrder.getSimplePlayer());
            bundle.putInt("totalPrice",memberOrder.getTotalPrice());
            bundle.putString("order_code",memberOrder.getOrderCode());
            bundle.putString("address",memberOrder.getPlace());
            intent.putExtras(bundle);
            // A RESULT_OK return reloads the order.
            startActivityForResult(intent,RESULTCODE_COMM);
        } else if (orderStatus == ORDER_STATUS_CANCELED || orderStatus == ORDER_STATUS_REFUSE || orderStatus == ORDER_STATUS_PLAYER_CANCEL || orderStatus == ORDER_STATUS_DISABLED) {
            linearLayoutOrder.setEnabled(true);
            // Rebooking opens AppointmentActivity for the same player's mid. This requires
            // getSimplePlayer() to be non-null, which holds on the side where these statuses are
            // rendered with a rebook button.
            Intent intent = new Intent(mContext, AppointmentActivity.class);
            intent.putExtra("player_id", memberOrder.getSimplePlayer().getMid());
            startActivity(intent);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, stops the countdown and reloads the order. A
        // cancelled return leaves the screen as it was.
        if (resultCode==RESULT_OK){
            if (timeThread != null) {
                // The thread notices close(-1) after its current one-second sleep, and its pending
                // decrement turns the value into -2. The handler therefore never receives the 0
                // that marks the end of the hour. Nulling the field lets initView start a new
                // countdown if the reloaded order still awaits confirmation.
                timeThread.close(-1);
                timeThread = null;
            }
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        // The thread ends only at its next wake-up, up to a second later, because close just
        // changes its counter.
        if (timeThread != null) {
            timeThread.close(-1);
        }
        // Drops the messages already queued for handler, which would otherwise still run against
        // this activity's views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void initEvent() {
        textViewStatusOPerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is by label text. initView writes "取消" for waiting-to-pay orders that
                // have a player, and handler writes it when the countdown reaches 0 for orders
                // without one, so the cancel request follows whichever label is showing.
                if (textViewStatusOPerate.getText().toString().equals("取消")) {
                    LoadingDialog.show("正在取消...");
                    RequestCentre.getInstance().cancelOrder(memberOrder.getOrderCode(), new SportCallback<BaseResultBean>() {
                        @Override
                        public void getCallbackData(BaseResultBean baseResultBean) {
                            // On success the countdown gets close(1). Its loop sees 1, ticks once
                            // more to 0, posts that and ends, and the order is then reloaded to
                            // show the new status.
                            if (baseResultBean.getResult().isSuccess()) {
                                if (timeThread != null) {
                                    timeThread.close(1);
                                }
                                initView();
                            } else {
                                showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                            }
                            // The loading dialog is dismissed on both outcomes.
                            LoadingDialog.dissmis();
                        }
                    });
                } else if (orderStatus == ORDER_STATUS_PAYED) {
                    // Refund starts only from ORDER_STATUS_PAYED, and only after a confirmation
                    // dialog.
                    SimpleDialog dialog = new SimpleDialog(mContext);
                    dialog.setTitle("申请退款将不可恢复");
                    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            // Only click tag 2 opens the refund screen; any other tag leaves the
                            // order as it is.
                            if (clickTag == 2) {
                                Intent intent = new Intent(mContext, DrawBackActivity.class);
                                intent.putExtra(PlayerOrderActivity.ORDER_CODE, memberOrder.getOrderCode());
                                startActivityForResult(intent, PlayerOrderActivity.RESULTCODE_BACKDRAW);
                            }
                        }
                    });
                    dialog.show();

                }
            }

        });
        relativelayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order's stored coordinates under the keys result_lat and result_lng.
                Intent intent = new Intent(mContext, ShowPositionActivity.class);
                intent.putExtra("result_lat", memberOrder.getLatitude());
                intent.putExtra("result_lng", memberOrder.getLongitude());
                startActivity(intent);
            }
        });
        linearlayoutCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL starts the call immediately instead of opening the dialer, which
                // Android allows only with the CALL_PHONE permission. This bar calls
                // getByMobileNum, while playerClick2's call button uses getMobileNum.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + memberOrder.getByMobileNum()));
                startActivity(intent);
            }
        });
        relativelayoutMyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same choice as the chat button: the player's profile when a player is attached,
                // otherwise the booking member's own profile screen.
                if (simplePlayer != null) {
                    intent.setClass(mContext, PlayerInfoActivity.class);
                    intent.putExtra("info_for_mid", simplePlayer.getMid());
                } else {
                    intent.setClass(mContext, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", memberOrder.getBasicMember().getMid());
                }
                startActivity(intent);
            }
        });
        linearlayoutPlayerAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initView shows this bar only in the ORDER_STATUS_WART_COMMENT case without a
                // player, and the handler checks that server status again. A finished session
                // opens withdrawal; one under way, by checkOrderOverDue with offset 0, opens a
                // chat with a fixed conversation id; otherwise a tap does nothing.
                if (memberOrder.getOrderStatus() == ORDER_STATUS_WART_COMMENT) {
                    //提现
                    if (OrderListAdapter.checkOrderFinish(memberOrder.getPlayerDateTime())) {
                        Intent intent = new Intent(mContext, WithDrawActivity.class);
                        startActivity(intent);
                    } else if (OrderListAdapter.checkOrderOverDue(memberOrder.getPlayerDateTime(), 0)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChatActivity.class);
                        intent.putExtra("conversation_id", "0150D6ADA0B200008A28FAF550D6ADA0");
                        intent.putExtra("conversation_type", ConversationType.single.toString());
                        startActivity(intent);
                    }

                }
            }
        });
        textViewCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds three labelled lines, for order code, creation time and amount, each
                // ending in a newline, and replaces the clipboard text with them.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                StringBuffer text = new StringBuffer();
                text.append("订单编号：" + memberOrder.getOrderCode() + "\n");
                text.append("下单时间：" + memberOrder.getCreateOrderTime() + "\n");
                text.append("实付款：" + memberOrder.getTotalPrice() + "\n");
                cmb.setText(text.toString());
                showShortToastMessage("已复制");
            }
        });
    }

    @OnClick({R.id.linearlayout_player_cancel, R.id.linearlayout_player_call_phone})
    void playerClick2(View view) {
        // A player's cancel goes to DrawBackActivity with type ACTION_PLAYER_CANCEL and request
        // code RESULTCODE_CANCEL. Refusing, in playerClick, uses type ACTION_PLAYER_REFUSED and
        // request code RESULTCODE_REFUSED.
        if (view.getId() == R.id.linearlayout_player_cancel) {
            Intent intent = new Intent(mContext, DrawBackActivity.class);
            intent.putExtra("order_code", memberOrder.getOrderCode());
            intent.putExtra("type", DrawBackActivity.ACTION_PLAYER_CANCEL);
            startActivityForResult(intent, RESULTCODE_CANCEL);
        } else {
            // Calls the number from getMobileNum, which initView also shows in textViewUserMobile
            // on the layout without a player.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + memberOrder.getMobileNum()));
            startActivity(intent);
        }
    }

    @OnClick({R.id.linearlayout_player_agree, R.id.linearlayout_player_refuse})
    void playerClick(View v) {
        // Agreeing sends playerConfirmOrder for orderCode with the fixed arguments "0" and "".
        // Refusing opens DrawBackActivity and waits for a RESULT_OK to reload.
        if (v.getId() == R.id.linearlayout_player_agree) {
            LoadingDialog.show(mContext, "");
            //同意
            RequestCentre.getInstance().playerConfirmOrder(orderCode, "0", "", new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    if (baseResultBean.getResult().isSuccess()) {
                        // With a countdown running, only close(-2) is called. The thread's pending
                        // decrement turns that into -3, which handler renders as the same
                        // waiting-for-payment layout. Without a countdown, the views below switch
                        // to that layout directly.
                        if (timeThread != null) {
                            timeThread.close(-2);
                        } else {
                            textViewStatusOPerate.setVisibility(View.VISIBLE);
                            textViewStatusOPerate.setText("等待支付");
                            textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                            linearlayoutPlayerBar.setVisibility(View.VISIBLE);
                            linearlayoutPlayerAction.setVisibility(View.GONE);
                            linearlayoutActionBar.setVisibility(View.GONE);
                        }

                    } else {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                    LoadingDialog.dissmis();
                }
            });
        } else {
            Intent intent = new Intent(mContext, DrawBackActivity.class);
            intent.putExtra("order_code", memberOrder.getOrderCode());
            intent.putExtra("type", DrawBackActivity.ACTION_PLAYER_REFUSED);
            startActivityForResult(intent, RESULTCODE_REFUSED);
        }
    }

    public void initView() {
        // The progress view stays up until a successful result has been applied. On a failed
        // result nothing here changes, and showContentView is not called.
        showProgressView();
        RequestCentre.getInstance().getMemberOrderByOrderCode(orderCode, new SportCallback<MemberOrderBean>() {
            @Override
            public void getCallbackData(MemberOrderBean memberOrderBean) {
                if (memberOrderBean.getResult().isSuccess()) {
                    // These three fields are the state shared with every handler, and each reload
                    // replaces them.
                    memberOrder = memberOrderBean.getMemberOrder();
                    simplePlayer = memberOrder.getSimplePlayer();
                    orderStatus = memberOrder.getOrderStatus();
                    // A SimplePlayer on the order selects the layout showing that player with the
                    // pay, cancel, refund and review actions. Without one, the booking member is
                    // shown with income and the agree and refuse actions.
                    if (simplePlayer != null) {
                        switch (orderStatus) {
                            case ORDER_STATUS_WAIT_CONFIRM:
                                //待确认
                                // 下单一小时内显示确认倒计时
                                Date creatOrderDate = DateHelper.getDateForString(memberOrder.getCreateOrderTime(), "yyyy-MM-dd HH:mm:ss");
                                // Seconds since the order was created; for example, an order
                                // created 600 s ago gives 600. The countdown starts only for
                                // values from 1 to 3599, so an order older than an hour, or one
                                // stamped later than the device clock, gets no timer.
                                long missTime = (new Date().getTime() - creatOrderDate.getTime()) / 1000;
                                if (missTime < 60 * 60 && missTime > 0) {
                                    // TimeThread counts down the rest of the hour. With 600 s
                                    // elapsed, 3000 s remain, and after the first second handler
                                    // shows 49分59秒.
                                    timeThread = new TimeThread((int) missTime);
                                    timeThread.start();
                                }
                                // The pay button stays grey and disabled until the other side
                                // confirms.
                                textViewPay.setBackgroundColor(getResources().getColor(R.color.gray_ad));
                                textViewPay.setEnabled(false);
                                break;
                            case ORDER_STATUS_WAIT_PAY:
                                //待支付
                                textViewStatusOPerate.setText("取消");
                                textViewStatusDesc.setText("待支付");
                                textViewStatusDesc.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                                textViewPay.setText("立即支付");
                                break;
                            case ORDER_STATUS_PAYED:
                                //已支付
                                if (OrderListAdapter.checkOrderFinish(memberOrder.getPlayerDateTime())) {
                                    textViewStatusOPerate.setText("待评价");
                                    linearlayoutCallBar.setVisibility(View.GONE);
                                    lineatlayoutTotal.setVisibility(View.GONE);
                                    textViewPayWay.setVisibility(View.VISIBLE);
                                    textViewPay.setText("立即评价");
                                    // The finished paid order is treated as awaiting review from
                                    // here on, so doClick opens the review screen.
                                    orderStatus = ORDER_STATUS_WART_COMMENT;
                                } else {
                                    //正常已支付
                                    textViewStatusDesc.setVisibility(View.VISIBLE);
                                    textViewStatusDesc.setText("已支付");
                                    // Refund is offered only while checkOrderOverDue with a
                                    // 30-minute offset is false. After that the label is blank,
                                    // but the status listener still reacts to ORDER_STATUS_PAYED.
                                    if (!OrderListAdapter.checkOrderOverDue(memberOrder.getPlayerDateTime(), 30 * 60)) {
                                        textViewStatusOPerate.setText("退款");
                                    } else {
                                        textViewStatusOPerate.setText("");
                                    }
                                    linearlayoutCallBar.setVisibility(View.VISIBLE);
                                    textViewCallNumber.setText(memberOrder.getByMobileNum());
                                    linearlayoutActionBar.setVisibility(View.GONE);
                                    textViewPayWay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case ORDER_STATUS_COMMENTED:
                                //已评价
                                textViewStatusOPerate.setText("已评价");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                textViewControl.setVisibility(View.GONE);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                linearlayoutActionBar.setVisibility(View.GONE);
                                textViewPayWay.setVisibility(View.VISIBLE);
                                break;
                            case ORDER_STATUS_APPLY_BACKDRAW:
                                //申请退款中
                                textViewPayWay.setVisibility(View.VISIBLE);
                                textViewStatusDesc.setText("");
                                textViewStatusOPerate.setText("退款申请中");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                linearlayoutActionBar.setVisibility(View.GONE);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                textViewState.setVisibility(View.VISIBLE);
                                textViewPayWay.setVisibility(View.VISIBLE);
                                textViewState.setText(getText(R.string.string_choose_drawbakc_attention));
                                break;

                            // Cancelled, refused and player-cancelled orders show a rebook button,
                            // and doClick sends all three statuses to AppointmentActivity.
                            case ORDER_STATUS_CANCELED:
                                //已取消
                                textViewStatusDesc.setVisibility(View.INVISIBLE);
                                textViewStatusOPerate.setText("已取消");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                lineatlayoutTotal.setVisibility(View.GONE);
                                textViewPay.setText("重新预约");
                                textViewPay.setBackgroundResource(R.drawable.select_org_bg);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                linearlayoutActionBar.setVisibility(View.VISIBLE);
                                break;
                            case ORDER_STATUS_REFUSE:
                                //对方拒绝
                                textViewStatusDesc.setVisibility(View.INVISIBLE);
                                textViewStatusOPerate.setText("对方已拒绝");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                lineatlayoutTotal.setVisibility(View.GONE);
                                textViewPay.setText("重新预约");
                                textViewPay.setBackgroundResource(R.drawable.select_org_bg);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                linearlayoutActionBar.setVisibility(View.VISIBLE);
                                break;
                            case ORDER_STATUS_DISABLED:
                                //失效
                                textViewStatusDesc.setVisibility(View.INVISIBLE);
                                textViewStatusOPerate.setText("已失效");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                textViewState.setVisibility(View.VISIBLE);
                                lineatlayoutTotal.setVisibility(View.GONE);
                                textViewPay.setText("重新预约");
                                textViewState.setVisibility(View.VISIBLE);
                                textViewPay.setBackgroundResource(R.drawable.select_org_bg);
                                break;
                            case ORDER_STATUS_BACKDRAWED:
                                //退款成功
                                textViewPayWay.setVisibility(View.VISIBLE);
                                textViewStatusDesc.setText("");
                                textViewStatusOPerate.setText("退款成功");
                                textViewPayWay.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                linearlayoutActionBar.setVisibility(View.GONE);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                textViewState.setVisibility(View.VISIBLE);
                                textViewState.setText(getText(R.string.string_choose_drawbakc_attention));
                                break;
                            case ORDER_STATUS_PLAYER_CANCEL:
                                //对方取消
                                textViewStatusDesc.setVisibility(View.INVISIBLE);
                                textViewStatusOPerate.setText("对方已取消");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                lineatlayoutTotal.setVisibility(View.GONE);
                                textViewPay.setText("重新预约");
                                textViewPay.setBackgroundResource(R.drawable.select_org_bg);
                                linearlayoutCallBar.setVisibility(View.GONE);
                                linearlayoutActionBar.setVisibility(View.VISIBLE);
                                break;
                            case ORDER_STATUS_PLAYER_CANCEL_BACKRAWIDNG:
                                //退款中
                                textViewStatusOPerate.setText("退款中");
                                textViewStatusDesc.setText("对方已取消");
                                textViewStatusDesc.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                                linearlayoutCallBar.setVisibility(View.VISIBLE);
                                textViewCallNumber.setText(memberOrder.getByMobileNum());
                                linearlayoutActionBar.setVisibility(View.GONE);
                                textViewPayWay.setVisibility(View.VISIBLE);
                                textViewState.setText(getText(R.string.string_choose_drawbakc_attention));
                                break;
                        }

                        // Common rendering for orders with a player, done after the status switch
                        // whatever the status.
                        GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgSmall()), imageviewHeadPortrait);
                        textviewNickname.setText(simplePlayer.getRealName());
                        // The description joins a name for each pipe-separated ball kind, each
                        // followed by a space. Player type 1 adds the prefix "擅长"; player type 2
                        // adds the teaching years, skipped when empty or "0", and then the level.
                        String[] balls = simplePlayer.getPlayBallKinds().split("\\|");
                        StringBuffer hobby = new StringBuffer();
                        if (memberOrder.getPlayerType() == 1) {
                            hobby.append("擅长");
                        }
                        for (int i = 0; i < balls.length; i++) {
                            String ball = LoveBallsConfig.getLoveBallName(balls[i]);
                            hobby.append(ball + " ");
                        }

                        if (memberOrder.getPlayerType() == 2) {
                            if (!TextUtils.isEmpty(simplePlayer.getPlayerYear()) && !"0".equals(simplePlayer.getPlayerYear())) {
                                hobby.append("执教" + simplePlayer.getPlayerYear() + "年 ");
                            }
                            hobby.append(simplePlayer.getLevel());
                        }
                        textviewDesc.setText(hobby + " ");

                        // Sex code "2" selects the women's icon; any other value, including null,
                        // selects the men's.
                        if ("2".equals(simplePlayer.getSex())) {
                            imageViewSex.setImageResource(R.mipmap.icon_sex_women);
                        } else {
                            imageViewSex.setImageResource(R.mipmap.icon_sex_man);
                        }

                        textViewMobile.setText(memberOrder.getMobileNum());
                    } else {
                        //用户界面
                        textViewMobile.setText(memberOrder.getByMobileNum());
                        // The profession line is shown only when non-empty, and this method never
                        // hides it again.
                        if (!TextUtils.isEmpty(memberOrder.getBasicMember().getProfession())) {
                            textViewJob.setVisibility(View.VISIBLE);
                            textViewJob.setText(memberOrder.getBasicMember().getProfession());
                        }
                        textviewDesc.setVisibility(View.INVISIBLE);
                        linearlayoutLoveBall.setVisibility(View.VISIBLE);
                        setLoveBalls(linearlayoutLoveBall, memberOrder.getBasicMember().getLoveBalls());

                        linearlayoutIncome.setVisibility(View.VISIBLE);
                        textViewOrderTotal.setText("¥" + memberOrder.getTotalPrice());
                        // Income figures shown as total, rate and net. For example, a total of 200
                        // and a rate of 0.2 give "¥200x20%", and a commission of 40 gives
                        // 合计金额：160. The cast truncates, so a rate of 0.155 shows 15%.
                        textViewIncome.setText("¥" + memberOrder.getTotalPrice() + "x" + (int) (memberOrder.getCommissionRate() * 100) + "%");
                        textViewIncomeTotal.setText("合计金额：" + (memberOrder.getTotalPrice() - memberOrder.getCommission()));

                        BasicMember basicMember = memberOrder.getBasicMember();
                        GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()), imageviewHeadPortrait);
                        textviewNickname.setText(basicMember.getNickName());
                        textViewUserMobile.setText(memberOrder.getMobileNum());
                        linearlayoutActionBar.setVisibility(View.GONE);
                        linearlayoutCallBar.setVisibility(View.GONE);

                        // Dispatches on the server status. In this layout some constants carry
                        // labels of their own: ORDER_STATUS_PAYED shows 已拒绝,
                        // ORDER_STATUS_COMMENTED shows 已取消 and ORDER_STATUS_APPLY_BACKDRAW shows
                        // 已提现.
                        switch (memberOrder.getOrderStatus()) {
                            case ORDER_STATUS_WAIT_CONFIRM:
                                //待确认
                                textViewIncomeTitle.setText("预计收益");
                                Date creatOrderDate = DateHelper.getDateForString(memberOrder.getCreateOrderTime(), "yyyy-MM-dd HH:mm:ss");
                                long missTime = (new Date().getTime() - creatOrderDate.getTime()) / 1000;
                                if (missTime < 60 * 60 && missTime > 0) {
                                    timeThread = new TimeThread((int) missTime);
                                    timeThread.start();
                                }
                                // The agree and refuse bar appears only while confirmation is
                                // pending. The status button is hidden so that the countdown in
                                // handler can show it again with the time left.
                                linearlayoutPlayerAction.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setVisibility(View.GONE);
                                break;
                            case ORDER_STATUS_WAIT_PAY:
                                //待支付
                                textViewStatusOPerate.setText("等待支付");
                                textViewStatusOPerate.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                                linearlayoutPlayerBar.setVisibility(View.VISIBLE);
                                linearlayoutPlayerAction.setVisibility(View.GONE);
                                break;

                            case ORDER_STATUS_PAYED:
                                textViewStatusOPerate.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setText("已拒绝");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                linearlayoutPlayerAction.setVisibility(View.GONE);
                                linearlayoutPlayerBar.setVisibility(View.GONE);
                                break;

                            case ORDER_STATUS_WART_COMMENT:
                                // There are three sub-states by session time. A finished session
                                // offers 提现; one under way, overdue at offset 0, offers 联系客服;
                                // anything earlier shows the player bar with cancel and call.
                                if (OrderListAdapter.checkOrderFinish(memberOrder.getPlayerDateTime())) {//已完成
                                    textViewStatusOPerate.setText("已完成");
                                    textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                    linearlayoutPlayerAction1.setVisibility(View.VISIBLE);
                                    textViewAction1.setText("提现");
                                } else if (OrderListAdapter.checkOrderOverDue(memberOrder.getPlayerDateTime(), 0)) {//进行中
                                    textViewStatusOPerate.setText("陪练中");
                                    textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                                    linearlayoutPlayerBar.setVisibility(View.GONE);
                                    textViewPayWay.setVisibility(View.VISIBLE);
                                    linearlayoutPlayerAction1.setVisibility(View.VISIBLE);
                                    textViewAction1.setText("联系客服");

                                } else {//待陪练
                                    textViewStatusOPerate.setText("待陪练");
                                    textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                                    linearlayoutPlayerBar.setVisibility(View.VISIBLE);
                                }
                                textViewStatusOPerate.setVisibility(View.VISIBLE);
                                // Within the 30-minute offset of the session, cancel is disabled.
                                // Nothing in this method enables it again on a later reload.
                                if (OrderListAdapter.checkOrderOverDue(memberOrder.getPlayerDateTime(), 30 * 60)) {
                                    //限制操作
                                    linearlayoutPlayerCancel.setEnabled(false);
                                }
                                break;
                            case ORDER_STATUS_COMMENTED:
                                textViewStatusDesc.setVisibility(View.INVISIBLE);
                                textViewStatusOPerate.setVisibility(View.VISIBLE);

                                textViewStatusOPerate.setText("已取消");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.color_black));
                                textViewState.setVisibility(View.GONE);
                                linearlayoutPlayerBar.setVisibility(View.GONE);
                                break;
                            case ORDER_STATUS_APPLY_BACKDRAW:
                                textViewStatusOPerate.setVisibility(View.VISIBLE);
                                textViewStatusOPerate.setText("已提现");
                                textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                                linearlayoutPlayerAction1.setVisibility(View.GONE);
                                break;

                        }
                    }


                    // 未支付的订单临近或超过陪练时间则显示已失效，并隐藏操作按钮
                    if (memberOrder.getOrderStatus() < ORDER_STATUS_PAYED && OrderListAdapter.checkOrderOverDue(memberOrder.getPlayerDateTime(), 30 * 60)) {
                        // Overrides whatever the status switch set for statuses 0 and 1, on either
                        // layout. It hides every action bar and leaves only the expiry label and
                        // its reason.
                        textViewStatusDesc.setVisibility(View.GONE);
                        textViewStatusOPerate.setVisibility(View.VISIBLE);
                        textViewStatusOPerate.setText("已失效");
                        textViewStatusOPerate.setTextColor(getResources().getColor(R.color.gray_ad));
                        textViewState.setVisibility(View.VISIBLE);

                        linearlayoutActionBar.setVisibility(View.GONE);

                        linearlayoutPlayerBar.setVisibility(View.GONE);
                        linearlayoutPlayerAction.setVisibility(View.GONE);

                        if (memberOrder.getOrderStatus() == ORDER_STATUS_WAIT_CONFIRM) {
                            textViewState.setText("未及时确认，订单已失效");
                        } else if (memberOrder.getOrderStatus() == ORDER_STATUS_WAIT_PAY) {
                            textViewState.setText("未及时支付，订单已失效");
                        }

                    }

                    PlayerDateTime playerDateTime = memberOrder.getPlayerDateTime();
                    StringBuffer time = new StringBuffer();
                    // substring(5) drops the first five characters of the begin date. The period
                    // flags are independent, so more than one of 上午, 下午 and 晚上 can appear.
                    time.append(playerDateTime.getBeginDate().substring(5) + " ");
                    if (playerDateTime.isMorning()) {
                        time.append("上午 ");
                    }
                    if (playerDateTime.isAfternoon()) {
                        time.append("下午 ");
                    }
                    if (playerDateTime.isNight()) {
                        time.append("晚上 ");
                    }
                    // The end time is appended only together with a begin time; an end time on its
                    // own is dropped.
                    if (!TextUtils.isEmpty(playerDateTime.getBeginTime()) && !TextUtils.isEmpty(playerDateTime.getEndTime())) {
                        time.append(playerDateTime.getBeginTime() + "-" + playerDateTime.getEndTime());
                    } else if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
                        time.append(playerDateTime.getBeginTime());
                    }
                    textViewTime.setText(time.toString());
                    imageviewBallType.setImageResource(LoveBallsConfig.getLoveBallResId(memberOrder.getPlayBall()));
                    textViewAddress.setText(memberOrder.getPlace());
                    textViewEquipment.setText(memberOrder.getEquipment());
                    textViewTotal.setText("¥ " + memberOrder.getTotalPrice() + "元");
                    textViewOrderId.setText("订单编号：" + memberOrder.getOrderCode());
                    textViewOrderTime.setText("下单时间：" + memberOrder.getCreateOrderTime());
                    textViewTotalButton.setText("¥ " + memberOrder.getTotalPrice() + "元");

                    // Hidden on every load after the switch, which had already hidden it for
                    // ORDER_STATUS_COMMENTED on the player layout.
                    textViewControl.setVisibility(View.GONE);
                    // An existing review is shown read-only: the text field is disabled, and the
                    // stars and the label from getStartDesc are filled in.
                    if (memberOrder.getPlayerReview() != null) {
                        linearlayoutCommentContent.setVisibility(View.VISIBLE);
                        linearLayoutCommentHead.setVisibility(View.VISIBLE);
                        editTextContent.setText(memberOrder.getPlayerReview().getcContent());
                        editTextContent.setEnabled(false);
                        roomRatingbar.setRating(memberOrder.getPlayerReview().getStars());
                        textViewDesc.setText(getStartDesc(memberOrder.getPlayerReview().getStars()));
                    }

                    //退款原因
                    if (!TextUtils.isEmpty(memberOrder.getRefundReason())) {
                        linearlayoutCancelOrder.setVisibility(View.VISIBLE);
                        textViewCancelReason.setText(memberOrder.getRefundReason());
                    }


                    // Shown once any payment record exists. The amount is the order's total price,
                    // not a separate paid figure.
                    if (memberOrder.getOrderPayment() != null) {
                        textViewRealTotal.setText("实付款：¥" + memberOrder.getTotalPrice());
                        textViewRealTotal.setVisibility(View.VISIBLE);
                    }
                    showContentView();
                }
            }
        });

    }

    /**
     * Maps a star count of 1 to 5 to its label. Zero, negative counts and counts above 5 return an
     * empty string.
     */
    public static String getStartDesc(int review) {
        String s;
        switch (review) {
            case 1:
                s="差";
                break;
            case 2:
                s="一般";
                break;
            case 3:
                s="好";
                break;
            case 4:
                s="满意";
                break;
            case 5:
                s="非常满意";
                break;
            default:
                s="";
        }
        return s;
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. msg.what carries the countdown: a positive value is seconds left, 0
     * marks the end of the hour, and a negative value follows a close.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With a player on the order, the countdown goes into textViewStatusDesc and
            // disappears at 0; for example, what 125 shows 2分5秒. Without one, it goes into the
            // status button, which becomes the "取消" button at 0.
            if (simplePlayer != null) {
                if (msg.what > 0) {
                    textViewStatusDesc.setVisibility(View.VISIBLE);
                    textViewStatusDesc.setText("等待陪练确认  " + msg.what / 60 + "分" + msg.what % 60 + "秒");
                } else if (msg.what == 0) {
                    textViewStatusDesc.setVisibility(View.GONE);
                }
            } else {
                // Made visible for every message on this layout, negative ones included.
                textViewStatusOPerate.setVisibility(View.VISIBLE);
                if (msg.what > 0) {
                    textViewStatusOPerate.setVisibility(View.VISIBLE);
                    textViewStatusOPerate.setText("等待陪练确认  " + msg.what / 60 + "分" + msg.what % 60 + "秒");
                    textViewStatusOPerate.setTextColor(getResources().getColor(R.color.color_black));
                } else if (msg.what == 0) {
                    textViewStatusOPerate.setText("取消");
                } else if (msg.what == -3){
                    textViewStatusOPerate.setText("等待支付");
                    textViewStatusOPerate.setTextColor(getResources().getColor(R.color.orange_important));
                    linearlayoutPlayerBar.setVisibility(View.VISIBLE);
                    linearlayoutPlayerAction.setVisibility(View.GONE);
                    linearlayoutActionBar.setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * Counts the remaining seconds down once per second on its own thread and reports each value
     * to handler. i is the shared counter: close writes it from the main thread, and run
     * decrements it here.
     */
    class TimeThread extends Thread {
        /**
         * volatile so the loop condition sees a write from close. The decrement itself happens
         * under the same object lock that close takes.
         */
        volatile int i = -1;
        WeakReference<Handler> weakReference=new WeakReference<Handler>(handler);//弱引用

        public TimeThread(int missTime) {
            // Seconds left in the hour; for example, a missTime of 3599 leaves 1, giving one tick
            // and then 0.
            i = 60 * 60 - missTime;
        }

        /**
         * Only sets the counter; the thread sees the new value after its current sleep. A positive
         * tag keeps counting from that value, so 1 ends with a single 0 tick, and zero or a
         * negative tag stops the loop.
         */
        public synchronized void close(int tag) {
            //停止倒计时
            i = tag;
        }

        @Override
        public void run() {
            // The weak reference is checked once at start. Ticks go to handler directly, and only
            // the final negative message goes through the weak reference.
            if (weakReference.get()!=null){
                while (i > 0) {
                    try {
                        // An interrupt is only logged and the loop carries on, so interrupting
                        // does not stop the thread; close does.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Decrement and snapshot under the lock, so the posted value is the one this
                    // tick produced even if close runs at the same moment.
                    int left;
                    synchronized (this) {
                        i--;
                        left = i;
                    }
                    Message message = new Message();
                    message.what = left;
                    handler.sendMessage(message);
                }
                // After the loop i is 0 or negative. A normal run ends on the 0 it already posted,
                // while a closed run posts its negative value once more here; for example,
                // close(-2) during a sleep yields -3 twice.
                if (i < 0) {
                    Message message = new Message();
                    message.what = i;
                    weakReference.get().sendMessage(message);
                }
            }

        }
    }
}
