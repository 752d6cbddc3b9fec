/*
 * Loads one order by the code in the Intent, shows its player, time, place and total, and lets the
 * user pay in one of two ways. onCreate reads the code and calls initView, which keeps the pay
 * button disabled until the order has loaded, because pay reads the total from memberOrder. pay
 * first records the payment on the server with addPayment and calls Billing.pay only after that
 * succeeds. The Billing callback either closes the order screens and reopens the order, or shows
 * an unpaid notice and enables the button again.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import billing.Billing;

import cn.galbezo.sports.R;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.bean.OrderPaymentBean;
import cn.galbezo.sports.entity.response.domain.MemberOrder;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

/**
 * 支付订单：显示订单，选择支付方式，记录支付并交给支付服务。
 * Opened with the order code under "Order_code" once prepayOfCheck has passed.
 */
public class PayActivity extends BaseOrderActivity {

    /**
     * Spelled with a capital O by both callers, unlike PlayerOrderActivity.ORDER_CODE.
     */
    public static final String ORDER_CODE = "Order_code";
    /**
     * Pay ways as sent to the server; 1 matches the Alipay cash type used by BindAliPayActivity.
     */
    public static final String PAY_WAY_ALIPAY = "1";
    public static final String PAY_WAY_WEIXIN = "2";

    TextView textViewPlayer;
    TextView textViewTime;
    TextView textViewAddress;
    TextView textViewOrderCode;
    TextView textViewTotal;
    TextView textViewState;
    TextView textViewPay;
    RadioGroup radioGroupPayWay;

    private String orderCode;
    /**
     * Null until initView's request succeeds; pay reads the total from it, which is why the pay
     * button starts disabled.
     */
    private MemberOrder memberOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_pay);
        setTitleName("支付订单");
        textViewPlayer = (TextView) findViewById(R.id.textView_pay_player);
        textViewTime = (TextView) findViewById(R.id.textView_pay_time);
        textViewAddress = (TextView) findViewById(R.id.textView_pay_address);
        textViewOrderCode = (TextView) findViewById(R.id.textView_pay_order_code);
        textViewTotal = (TextView) findViewById(R.id.textView_pay_total);
        textViewState = (TextView) findViewById(R.id.textView_pay_state);
        textViewPay = (TextView) findViewById(R.id.textView_pay);
        radioGroupPayWay = (RadioGroup) findViewById(R.id.radioGroup_pay_way);
        orderCode = getIntentStringValue(ORDER_CODE);
        textViewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        initView();
    }

    /**
     * Fetches the order by its code, as PlayerOrderActivity does, and fills the summary.
     */
    public void initView() {
        showProgressView();
        // Enabled again only in the success branch, so a failed load leaves the button disabled.
        textViewPay.setEnabled(false);
        RequestCentre.getInstance().getMemberOrderByOrderCode(orderCode, new SportCallback<MemberOrderBean>() {
            @Override
            public void getCallbackData(MemberOrderBean memberOrderBean) {
                showContentView();
                if (memberOrderBean.getResult().isSuccess() && memberOrderBean.getMemberOrder() != null) {
                    memberOrder = memberOrderBean.getMemberOrder();
                    if (memberOrder.getSimplePlayer() != null) {
                        textViewPlayer.setText(memberOrder.getSimplePlayer().getRealName());
                    }
                    PlayerDateTime playerDateTime = memberOrder.getPlayerDateTime();
                    if (playerDateTime != null) {
                        // Set only when the order has a PlayerDateTime; otherwise the view keeps
                        // its layout text.
                        textViewTime.setText(timeText(playerDateTime));
                    }
                    textViewAddress.setText(memberOrder.getPlace());
                    textViewOrderCode.setText(memberOrder.getOrderCode());
                    textViewTotal.setText("¥" + memberOrder.getTotalPrice());
                    textViewPay.setEnabled(true);
                } else {
                    showShortToastMessage(memberOrderBean.getResult().getErrorMsg());
                }
            }
        });
    }

    /**
     * Date, the half-days booked and the hours, as the order list shows them.
     */
    static String timeText(PlayerDateTime playerDateTime) {
        // Starts from the begin date, adds each flagged half-day in a fixed order, then the hours.
        // Example: morning and afternoon set, begin 09:00, end 12:00 gives "<date> 上午 下午
        // 09:00-12:00".
        StringBuilder time = new StringBuilder(playerDateTime.getBeginDate());
        if (playerDateTime.isMorning()) {
            time.append(" 上午");
        }
        if (playerDateTime.isAfternoon()) {
            time.append(" 下午");
        }
        if (playerDateTime.isNight()) {
            time.append(" 晚上");
        }
        if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
            time.append(" ").append(playerDateTime.getBeginTime());
            // The end time is added only after a begin time, so an end time with no begin time is
            // left out.
            if (!TextUtils.isEmpty(playerDateTime.getEndTime())) {
                time.append("-").append(playerDateTime.getEndTime());
            }
        }
        return time.toString();
    }

    /**
     * Records the payment on the server, then hands it to the payment service, whose answer
     * decides what is shown. The order stays unpaid unless the service says paid.
     */
    void pay() {
        // Only the weixin button selects PAY_WAY_WEIXIN; any other checked id, or none checked
        // (-1), pays by PAY_WAY_ALIPAY.
        final String payWay = radioGroupPayWay.getCheckedRadioButtonId() == R.id.radioButton_pay_weixin
                ? PAY_WAY_WEIXIN : PAY_WAY_ALIPAY;
        // Taken from the loaded order rather than the screen text, and the same value goes to both
        // addPayment and Billing.pay, so the two amounts match.
        final int total = memberOrder.getTotalPrice();
        textViewPay.setEnabled(false);
        // Hides the unpaid notice from an earlier attempt while the new one runs.
        textViewState.setVisibility(View.GONE);
        LoadingDialog.show(mContext, "正在支付...");
        // The payment description is built from the player name shown on screen.
        RequestCentre.getInstance().addPayment(orderCode, total, payWay, "预约陪练 " + textViewPlayer.getText(),
                new SportCallback<OrderPaymentBean>() {
                    @Override
                    public void getCallbackData(OrderPaymentBean orderPaymentBean) {
                        // If the server refuses to record the payment, Billing is never called and
                        // the user can retry at once.
                        if (!orderPaymentBean.getResult().isSuccess()) {
                            LoadingDialog.dissmis();
                            textViewPay.setEnabled(true);
                            showShortToastMessage(orderPaymentBean.getResult().getErrorMsg());
                            return;
                        }
                        Billing.pay(orderCode, payWay, total, new Billing.PayCallback() {
                            @Override
                            public void onPayResult(Billing.PayResult result) {
                                // The loading dialog stays up from addPayment through Billing's
                                // answer and is closed here on either outcome.
                                LoadingDialog.dissmis();
                                if (result.paid) {
                                    showShortToastMessage("支付成功");
                                    // Closes every open order screen, this one included, and shows
                                    // the order again from the server.
                                    ReceiverHelper.sendBroadcast(CloseOrderReceiver.class, null);
                                    Intent intent = new Intent(mContext, PlayerOrderActivity.class);
                                    intent.putExtra(PlayerOrderActivity.ORDER_CODE, orderCode);
                                    startActivity(intent);
                                } else {
                                    // The activity stays open with the button enabled, so the user
                                    // can switch the pay way and retry; each retry calls
                                    // addPayment again before Billing.pay.
                                    textViewState.setText("未支付：支付没有完成，订单仍待支付");
                                    textViewState.setVisibility(View.VISIBLE);
                                    textViewPay.setEnabled(true);
                                    showShortToastMessage("支付未完成");
                                }
                            }
                        });
                    }
                });
    }
}
