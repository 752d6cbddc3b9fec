/*
 * Renders a list of orders as rows and handles taps on each row's operation label. A row shows the
 * other party's name, sex icon and avatar, the booked date and period, the place, the price and
 * that label. addAllDate supplies the orders and a type flag: type 0 shows the SimplePlayer and
 * reads statuses as USER_STUTAS codes, while any other type shows the BasicMember and reads
 * ORDER_STATUS codes. getView picks the label from the status and from checkOrderFinish and
 * checkOrderOverDue, which compare the order's PlayerDateTime with the current clock. One shared
 * ButtonClickListener repeats those checks on a tap and then either sends a request or opens
 * another screen.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.CommentOrderActivity;
import cn.galbezo.sports.activity.partner.PayActivity;
import cn.galbezo.sports.activity.partner.WithDrawActivity;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.BasicMemberOrder;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Status codes read when type is 0. Several share values with the ORDER_STATUS set below, so
     * which meaning applies depends only on type.
     */
    public static final int USER_STUTAS_UNCONFIRM = 0;
    public static final int USER_STUTAS_UNPAY = 1;//待支付
    public static final int USER_STUTAS_PAYED = 2;
    public static final int USER_STUTAS_COMMENTED = 4;//已评价
    public static final int USER_STUTAS_APPLY_DRAWBACK = 5;//申请退款
    public static final int USER_STUTAS_DRAWBACKED = 6;//退款成功
    public static final int USER_STUTAS_DELETED = 7;
    public static final int USER_STUTAS_OVERDUS = 8;//失效
    public static final int USER_STUTAS_USER_CANCEL = 9;//已取消
    public static final int USER_STUTAS_PLAYER_REFUSE = 10;//对方已拒绝
    public static final int USER_STUTAS_PLAYER_CANCEL = 11;//对方已取消

    /**
     * Status codes read when type is not 0. ORDER_STATUS_UNCONFIRM equals USER_STUTAS_UNCONFIRM,
     * so the 30-minute check at the end of getView can test status 0 the same way in both views.
     */
    public static final int ORDER_STATUS_UNCONFIRM = 0;//未确认
    public static final int ORDER_STATUS_CONFIRMED = 1;//打手已同意
    public static final int ORDER_STATUS_REFUSE = 2;//打手已拒绝
    public static final int ORDER_STATUS_PAYED = 3;
    public static final int ORDER_STATUS_CANCELED = 4;//已取消
    public static final int ORDER_STATUS_WITHDRAW = 5;//打手已提现


    private Context context;

    /**
     * 0 selects the view that reads USER_STUTAS codes and shows the SimplePlayer; any other value
     * reads ORDER_STATUS codes and shows the BasicMember. Only addAllDate sets it.
     */
    private int type;

    private ArrayList<BasicMemberOrder> list = new ArrayList<BasicMemberOrder>();
    String hourTime = "";
    private ButtonClickListener buttonClickListener;

    /**
     * Fallback time slots for orders that carry no PlayerDateTime. Both getView and the click
     * listener index this list by row position, so its entries must be in the same order as list.
     */
    private List<PlayerDateTime> playerDateTimeList = new ArrayList<>();

    /**
     * Optional. It is told orderSuccess(true) after a player confirms an order from a row.
     */
    private OnOrderOperateCountListener onOrderOperateCountListener;

    /**
     * Appends rather than replaces and does not call notifyDataSetChanged. Call it before or
     * together with addAllDate so that redrawn rows can find their slots.
     */
    public void addPlayerDateTime(List<PlayerDateTime> playerDateTimeList) {
        this.playerDateTimeList.addAll(playerDateTimeList);
    }

    public OrderListAdapter(Context c) {
        super();
        this.context = c;
        // A single listener instance serves every row; it finds the tapped row through the
        // position tag set at the end of getView.
        buttonClickListener = new ButtonClickListener();
    }

    /**
     * Clears first, so a repeated call replaces the rows instead of duplicating them. type is
     * stored before the notify, so rows rebound afterwards use the new mode.
     */
    public void addAllDate(List<BasicMemberOrder> l, int type) {
        this.list.clear();
        this.list.addAll(l);
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BasicMemberOrder getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView,
            ViewGroup parent) {

        ItemHolder itemHolder = null;
        // A recycled row reuses the holder stored in its tag. A new row is inflated without a
        // parent, and its holder is stored as the tag for the next reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.include_comment_head, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // Both divider images are hidden on every bind.
        itemHolder.line.setVisibility(View.GONE);
        itemHolder.line2.setVisibility(View.GONE);
        BasicMemberOrder memberOrder = getItem(position);


        itemHolder.textViewAddress.setText(memberOrder.getPlace());

        // The order's own time slot wins. The list from addPlayerDateTime is used at this position
        // only when the order has none.
        PlayerDateTime playerDateTime = memberOrder.getPlayerDatetime();
        if (playerDateTime == null && playerDateTimeList != null && playerDateTimeList.size() > 0) {
            playerDateTime = playerDateTimeList.get(position);
        }

        StringBuffer time = new StringBuffer();
        // beginDate is in yyyy-MM-dd form, since the checks below parse it that way, so
        // substring(5) keeps MM-dd. For example, a day of -06-18 with the afternoon flag and times
        // 14:00 and 16:00 gives "06-18 下午 14:00-16:00".
        time.append(playerDateTime.getBeginDate().substring(5) + " ");
        // The period flags are not exclusive; each set flag adds its word, in morning, afternoon,
        // night order.
        if (playerDateTime.isMorning()) {
            time.append("上午 ");
        }
        if (playerDateTime.isAfternoon()) {
            time.append("下午 ");
        }
        if (playerDateTime.isNight()) {
            time.append("晚上 ");
        }
        // A range is shown only when both times exist; an end time alone is not shown.
        if (!TextUtils.isEmpty(playerDateTime.getBeginTime()) && !TextUtils.isEmpty(playerDateTime.getEndTime())) {
            time.append(playerDateTime.getBeginTime() + "-" + playerDateTime.getEndTime());
        } else if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
            time.append(playerDateTime.getBeginTime());
        }

        itemHolder.textViewTime.setText(time.toString());

        // totalPrice is printed as the raw integer the order holds, between the currency sign and
        // the unit.
        itemHolder.textViewPrice.setText("¥" + getItem(position).getTotalPrice() + "元");
        // Player view. Each case sets text, color and background together, so a recycled row does
        // not keep the previous row's style.
        if (type != 0) {
            switch (memberOrder.getOrderStatus()) {
                case ORDER_STATUS_CONFIRMED:
                    itemHolder.textViewOperation.setText("等待支付");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case ORDER_STATUS_REFUSE:
                    itemHolder.textViewOperation.setText("已拒绝");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case ORDER_STATUS_PAYED:

                    // A paid order offers withdrawal once the finish moment (one hour after the
                    // slot) has passed. Before that it shows 陪练中 after the start time and 待陪练
                    // while the start is still ahead.
                    if (checkOrderFinish(playerDateTime)) {
                        itemHolder.textViewOperation.setText("提现");
                        itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.color_white));
                        itemHolder.textViewOperation.setBackgroundResource(R.drawable.select_org_gray_bg);
                    } else {

                        if (checkOrderOverDue(playerDateTime, 0)) {
                            itemHolder.textViewOperation.setText("陪练中");
                            itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                            itemHolder.textViewOperation.setBackgroundResource(0);
                        } else {
                            itemHolder.textViewOperation.setText("待陪练");
                            itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                            itemHolder.textViewOperation.setBackgroundResource(0);
                        }
                    }


                    break;
                case ORDER_STATUS_CANCELED:
                    itemHolder.textViewOperation.setText("已取消");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case ORDER_STATUS_WITHDRAW:
                    itemHolder.textViewOperation.setText("已提现");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
            }
            // In the player view the other party is the member who placed the order. Sex "1" picks
            // the boy icon; any other value, including null, picks the girl icon.
            BasicMember basicMember = getItem(position).getBasicMember();

            itemHolder.textViewName.setText(basicMember.getNickName());
            if ("1".equals(basicMember.getSex())) {
                itemHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_cricle_boy);
            } else {
                itemHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_circle_girl);
            }
            // The avatar is loaded from the small image path, which URLHelper turns into a full
            // URL, and is drawn as a circle.
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()),
                    itemHolder.imageviewHeadPortrait);

        } else {
            // User view. The other party is the player, and the label follows USER_STUTAS codes.
            SimplePlayer simplePlayer = getItem(position).getSimplePlayer();
            itemHolder.textViewName.setText(simplePlayer.getNickName());
            if ("1".equals(simplePlayer.getSex())) {
                itemHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_cricle_boy);
            } else {
                itemHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_circle_girl);
            }

            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgSmall()),
                    itemHolder.imageviewHeadPortrait);
            switch (memberOrder.getOrderStatus()) {
                case USER_STUTAS_UNPAY:
                    itemHolder.textViewOperation.setText("立即支付");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.color_white));
                    itemHolder.textViewOperation.setBackgroundResource(R.drawable.select_org_gray_bg);
                    break;
                case USER_STUTAS_PAYED:

                    // After the finish moment a paid order invites a review. Before it, the row
                    // shows the same in-progress and waiting labels as the player view.
                    if (checkOrderFinish(playerDateTime)) {
                        //待评论
                        itemHolder.textViewOperation.setText("立即评价");
                        itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.color_white));
                        itemHolder.textViewOperation.setBackgroundResource(R.drawable.select_org_gray_bg);
                    } else {

                        if (checkOrderOverDue(playerDateTime, 0)) {
                            itemHolder.textViewOperation.setText("陪练中");
                            itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                            itemHolder.textViewOperation.setBackgroundResource(0);

                        } else {
                            itemHolder.textViewOperation.setText("待陪练");
                            itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                            itemHolder.textViewOperation.setBackgroundResource(0);
                        }
                    }


                    break;
                case USER_STUTAS_COMMENTED:
                    itemHolder.textViewOperation.setText("已评价");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                    break;
                case USER_STUTAS_APPLY_DRAWBACK:
                    itemHolder.textViewOperation.setText("退款中");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                    break;
                case USER_STUTAS_DRAWBACKED:
                    itemHolder.textViewOperation.setText("退款成功");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                    break;

                case USER_STUTAS_OVERDUS:
                    itemHolder.textViewOperation.setText("失效");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case USER_STUTAS_USER_CANCEL:
                    itemHolder.textViewOperation.setText("已取消");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case USER_STUTAS_PLAYER_REFUSE:
                    itemHolder.textViewOperation.setText("对方已拒绝");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
                case USER_STUTAS_PLAYER_CANCEL:
                    itemHolder.textViewOperation.setText("对方已取消");

                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);

                    break;
            }
        }
        // 距开始超过30分钟时未确认订单仍可操作，否则未确认/未支付订单显示失效
        if (!checkOrderOverDue(playerDateTime, 1800)) {
            // This check runs after the switches and overrides their label. With more than 1800
            // seconds left before the start, status 0 offers 同意 to the player and shows 待确认 to the
            // user. Neither switch has a case for status 0, so its label is always set here or in
            // the branch below.
            if (memberOrder.getOrderStatus() == 0) {
                if (type != 0) {
                    itemHolder.textViewOperation.setText("同意");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.color_white));
                    itemHolder.textViewOperation.setBackgroundResource(R.drawable.select_org_gray_bg);
                } else {
                    itemHolder.textViewOperation.setText("待确认");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.orange_important));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                }

            }
        } else {
            // Within 30 minutes of the start, or after it, orders with status 0 or 1 are shown as
            // 失效 whatever the switch set. For example, a start of 14:00 with the time now 13:40
            // leaves 1200 seconds, which is under 1800, so an unpaid order reads 失效.
            if (type != 0) {
                if (memberOrder.getOrderStatus() == ORDER_STATUS_UNCONFIRM || memberOrder.getOrderStatus() == ORDER_STATUS_CONFIRMED) {
                    itemHolder.textViewOperation.setText("失效");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                }

            } else {
                if (memberOrder.getOrderStatus() == USER_STUTAS_UNCONFIRM || memberOrder.getOrderStatus() == USER_STUTAS_UNPAY) {
                    itemHolder.textViewOperation.setText("失效");
                    itemHolder.textViewOperation.setTextColor(context.getResources().getColor(R.color.gray_ad));
                    itemHolder.textViewOperation.setBackgroundResource(0);
                }
            }

        }
        // The position travels with the button so the click listener can read the same fallback
        // time slot. The label is then handed to ListenerHelper with this row's order and the
        // shared listener.
        itemHolder.textViewOperation.setTag(R.id.tag_first, Integer.valueOf(position));
        ListenerHelper
                .setClickListener(itemHolder.textViewOperation, getItem(position), buttonClickListener);

        return convertView;
    }

    /**
     * Holds the nine row views, filled by ButterKnife.inject in the constructor. The fields must
     * stay non-private, and every id must exist in the inflated layout.
     */
    class ItemHolder {
        @InjectView(R.id.line)
        ImageView line;
        @InjectView(R.id.line2)
        ImageView line2;
        @InjectView(R.id.imageview_head_portrait)
        ImageView imageviewHeadPortrait;
        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.textView_time)
        TextView textViewTime;
        @InjectView(R.id.textView_address)
        TextView textViewAddress;
        @InjectView(R.id.textView_price)
        TextView textViewPrice;
        @InjectView(R.id.textView_operation)
        TextView textViewOperation;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Acts on a tap only for statuses that have an action, and splits status meanings by type the
     * same way getView does.
     */
    class ButtonClickListener extends OnClickListener<BasicMemberOrder> {


        @Override
        public void onClick(View v, final BasicMemberOrder order) {
            if (order != null) {
                final View view = v;
                // The position comes from the tag set in getView and is needed only for the
                // fallback time slot.
                int position = (int) v.getTag(R.id.tag_first);
                PlayerDateTime playerDateTime = order.getPlayerDatetime();
                if (playerDateTime == null && playerDateTimeList != null && playerDateTimeList.size() > 0) {
                    playerDateTime = playerDateTimeList.get(position);
                }
                if (type != 0) {
                    switch (order.getOrderStatus()) {
                        // A player confirms an unconfirmed order; the request sends the order code
                        // with "0" and an empty string. On success the tapped label is restyled in
                        // place to 等待支付 and the count listener, if set, is told. On failure the
                        // server's error message is shown as a toast.
                        case ORDER_STATUS_UNCONFIRM:
                            RequestCentre.getInstance().playerConfirmOrder(order.getOrderCode(), "0", "",
                                    new SportCallback<BaseResultBean>() {
                                        @Override
                                        public void getCallbackData(BaseResultBean baseResultBean) {
                                            if (baseResultBean.getResult().isSuccess()) {
                                                TextView textView = (TextView) view;
                                                textView.setText("等待支付");
                                                textView.setTextColor(context.getResources().getColor(R.color.orange_important));
                                                textView.setBackgroundResource(0);
                                                if (onOrderOperateCountListener != null) {
                                                    onOrderOperateCountListener.orderSuccess(true);
                                                }
                                            } else {
                                                ToastUtil.getInstance().showShort(baseResultBean.getResult().getErrorMsg());
                                            }
                                        }
                                    });
                            break;
                        // Withdrawal opens only after the finish moment; before that a tap does
                        // nothing.
                        case ORDER_STATUS_PAYED:
                            if (checkOrderFinish(playerDateTime)) {
                                Intent intent = new Intent(context, WithDrawActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                    }
                } else {
                    switch (order.getOrderStatus()) {
                        case USER_STUTAS_UNPAY: {

                            // The server checks the order before payment, and only a successful
                            // check opens PayActivity with the code under "Order_code".
                            // FLAG_ACTIVITY_NEW_TASK lets this start even when context is not an
                            // Activity.
                            RequestCentre.getInstance().prepayOfCheck(order.getOrderCode(), new SportCallback<BaseResultBean>() {
                                @Override
                                public void getCallbackData(BaseResultBean baseResultBean) {
                                    if (baseResultBean.getResult().isSuccess()) {
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("Order_code", order.getOrderCode());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } else {
                                        ToastUtil.getInstance().showShort(baseResultBean.getResult().getErrorMsg());
                                    }
                                    // The button is re-enabled on both outcomes of the check.
                                    view.setEnabled(true);
                                }
                            });

                            break;
                        }

                        case USER_STUTAS_PAYED: {

                            // The review screen opens only after the finish moment. It receives
                            // the player, price, order code and place in a Bundle.
                            if (checkOrderFinish(playerDateTime)) {
                                //待评论
                                Intent intent = new Intent(context, CommentOrderActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("simplePlayer", order.getSimplePlayer());
                                bundle.putInt("totalPrice", order.getTotalPrice());
                                bundle.putString("order_code", order.getOrderCode());
                                bundle.putString("address", order.getPlace());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                            break;
                        }

                    }
                }
            }
        }


    }

    /**
     * Adds one hour to an HH:mm time and formats the result as HH:mm. The date part is dropped, so
     * 23:30 becomes 00:30, and the next-day shift is left to checkOrderFinish.
     */
    public static String getFinishTime(String startTime) {
        Date date = DateHelper.getDateForString(startTime, "HH:mm");

        Date overdueDate = DateHelper.getDateForLong(date.getTime() + 1000 * 60 * 60);

        String overdueTime = DateHelper.getDateString(overdueDate, "HH:mm");
        return overdueTime;
    }

    /**
     * 是否陪练结束检测(这个陪练必须在陪练开始之后)
     */
    public static boolean checkOrderFinish(PlayerDateTime playerTime) {
        // The finish moment is one hour after the end time when both times exist, otherwise one
        // hour after the begin time. With no times, a fixed cutoff by period is used, checked
        // night first, so a slot flagged both morning and night finishes at 23:00.
        String hourTime = "";


        if (!TextUtils.isEmpty(playerTime.getBeginTime()) && !TextUtils.isEmpty(playerTime.getEndTime())) {
            hourTime = getFinishTime(playerTime.getEndTime());
        } else if (!TextUtils.isEmpty(playerTime.getBeginTime())) {
            hourTime = getFinishTime(playerTime.getBeginTime());
        } else if (playerTime.isNight()) {
            hourTime = "23:00";
        } else if (playerTime.isAfternoon()) {
            hourTime = "18:00";
        } else if (playerTime.isMorning()) {
            hourTime = "13:00";
        }

        // beginDate and the cutoff are joined, parsed as yyyy-MM-dd HH:mm and cut to whole
        // seconds. For example, begin 22:00 and end 23:30 give 00:30, which is pushed a day
        // forward below.
        long trainOverDate = DateHelper.getDateForString(playerTime.getBeginDate() + " " + hourTime, "yyyy-MM-dd HH:mm").getTime() / 1000l;
        // A finish of 00:xx came from a time at 23:00 or later, so it falls on the next day.
        if (hourTime.startsWith("00:")) {
            trainOverDate += 24 * 60 * 60;
        }
        long currentDate = new Date().getTime() / 1000l;

        // True only when the current time is strictly past the finish moment; in the same second
        // it is still false.
        if (currentDate - trainOverDate > 0) {
            return true;
        }
        return false;
    }


    /**
     * 比较时间：距陪练开始是否已不足offect秒
     *
     * @param playerTime
     * @param offect
     * @return
     */
    public static boolean checkOrderOverDue(PlayerDateTime playerTime, int offect) {
        // The start is beginTime when present, otherwise a fixed hour by period, checked morning
        // first: 8:00, 13:00 or 18:00.
        String hourTime = "";

        if (!TextUtils.isEmpty(playerTime.getBeginTime())) {
            hourTime = playerTime.getBeginTime();
        } else if (playerTime.isMorning()) {
            hourTime = "8:00";
        } else if (playerTime.isAfternoon()) {
            hourTime = "13:00";
        } else if (playerTime.isNight()) {
            hourTime = "18:00";
        }


        // Both values are epoch seconds; unlike checkOrderFinish, no next-day shift is applied
        // here.
        long trainOverDate = DateHelper.getDateForString(playerTime.getBeginDate() + " " + hourTime, "yyyy-MM-dd HH:mm").getTime() / 1000l;
        long currentDate = new Date().getTime() / 1000l;


        // True when fewer than offect seconds remain before the start, which includes any moment
        // after it. With offect 0 this means the start has passed. With 1800, as getView uses it,
        // it means under 30 minutes remain; for example, a start of 09:00 with the time 08:45
        // gives 900, which is below 1800.
        if (trainOverDate - currentDate < offect) {

            return true;
        }
        return false;
    }

    /**
     * Only one listener is kept, so a later call replaces it. Passing null turns the callback off,
     * since the confirm path checks for null.
     */
    public void setOnOrderOperateCountListener(OnOrderOperateCountListener onOrderOperateCountListener) {
        this.onOrderOperateCountListener = onOrderOperateCountListener;
    }

    /**
     * Receives true after a player confirms an order from a row; nothing in the adapter passes
     * false.
     */
    public interface OnOrderOperateCountListener {
        void orderSuccess(boolean isSuccess);
    }
}
