/*
 * Shows a summary of a pending booking with a player and sends it to the server as an order when
 * the user confirms. onCreate sets the titled layout and calls initView, which reads the player
 * info, order and player profile from the intent extras and fills the views from them. doClick
 * later reuses those same three fields to build the request or to open the location and player
 * screens. The extras are read without null checks, so callers must supply all three under the key
 * constants below. On a successful response the screen opens the order view by order code and
 * closes itself.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.message.ShowPositionActivity;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberOrder;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import com.emojicon.emoji.EmojiconTextView;

public class CreateOrderActivity extends BaseOrderActivity {
    /**
     * Extra keys under which callers put the serializable player info, order and player profile,
     * and initView reads each one by these names.
     */
    public static final String MEMBEINFO = "memberinfo";
    public static final String MEMBERORDER = "memberorder";
    public static final String MEMBERPLAYER = "memberplayer";
    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.textview_desc)
    TextView textviewDesc;
    @InjectView(R.id.imageView_sex)
    ImageView imageViewSex;
    @InjectView(R.id.relativelayout_my_info)
    LinearLayout relativelayoutMyInfo;
    @InjectView(R.id.textView)
    TextView textView;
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
    @InjectView(R.id.textView_total)
    TextView textViewTotal;
    @InjectView(R.id.relativelayout_total)
    RelativeLayout relativelayoutTotal;
    @InjectView(R.id.scrollview_content)
    ScrollView scrollviewContent;
    @InjectView(R.id.textview_price)
    TextView textviewPrice;
    @InjectView(R.id.linearlayout_order)
    LinearLayout linearlayoutOrder;
    @InjectView(R.id.linearlayout_action_bar)
    LinearLayout linearlayoutActionBar;
    @InjectView(R.id.textView_createOrder)
    TextView textViewCreateOrder;

    /**
     * Filled once in initView from the launch extras and read again by doClick, so clicks depend
     * on initView having completed.
     */
    private MemberInfo playerInfo;
    private MemberOrder memberOrder;
    private MemberPlayer memberPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to the view fields, so it runs after the content view is set.
        setTitleContentView(R.layout.activity_create_order);
        setTitleName("预约详情");
        initView();
    }

    /**
     * One handler serves three views, told apart by id, and the generated injector routes clicks
     * from these same ids here.
     */
    @OnClick({R.id.textView_createOrder, R.id.relativelayout_address, R.id.relativelayout_my_info})
    void doClick(View v) {
        if (v.getId() == R.id.textView_createOrder) {
            // The loading dialog stays up until the callback dismisses it after either outcome.
            LoadingDialog.show(mContext, "");
            // Numeric prices and coordinates are sent as strings by joining them to an empty
            // string. The date, time range and morning, afternoon and night flags come from the
            // order's date-time object, which must be non-null.
            RequestCentre.getInstance().createOrder(playerInfo.getMid(),
                    memberOrder.getMobileNum(),
                    memberOrder.getEquipment(),
                    memberOrder.getPlayBall(),
                    "" + memberPlayer.getUnitPrice(),
                    "" + memberOrder.getTotalPrice(),
                    memberOrder.getPlace(),
                    memberOrder.getPlayerDateTime().getBeginDate(),
                    "" + memberOrder.getLongitude(),
                    "" + memberOrder.getLatitude(),
                    memberOrder.getAddress(),
                    memberOrder.getCity(),
                    memberOrder.getPlayerDateTime().getBeginTime(),
                    memberOrder.getPlayerDateTime().getEndTime(),
                    memberOrder.getPlayerDateTime().isMorning(),
                    memberOrder.getPlayerDateTime().isAfternoon(),
                    memberOrder.getPlayerDateTime().isNight(), new SportCallback<MemberOrderBean>() {
                        @Override
                        public void getCallbackData(MemberOrderBean memberOrderBean) {
                            // On success the new order's code is handed to the order screen and
                            // this screen finishes, so back navigation skips the confirmation. On
                            // failure the server's error message is shown and the user can tap
                            // again.
                            if (memberOrderBean.getResult().isSuccess()) {
                                Intent intent = new Intent(mContext,PlayerOrderActivity.class);
                                intent.putExtra("order_code",memberOrderBean.getMemberOrder().getOrderCode());
                                startActivity(intent);
                                finish();
                            } else {
                                showShortToastMessage(memberOrderBean.getResult().getErrorMsg());
                            }
                            // Runs after both branches, so the dialog closes whether the order was
                            // created or rejected.
                            LoadingDialog.dissmis();
                        }
                    });
        }
        else if (v.getId() == R.id.relativelayout_address){
            Intent intent = new Intent(mContext, ShowPositionActivity.class);
            // Latitude and longitude are passed under separate keys for the position screen to
            // show the booking location.
            intent.putExtra("result_lat",memberOrder.getLatitude());
            intent.putExtra("result_lng",memberOrder.getLongitude());
            startActivity(intent);
        }
        else if (v.getId() == R.id.relativelayout_my_info){
            Intent intent = new Intent(mContext, PlayerInfoActivity.class);
            // The player's member id is passed so the info screen can identify the player.
            intent.putExtra("info_for_mid",playerInfo.getMid());
            startActivity(intent);
        }
    }


    public void initView() {
        Bundle bundle = getIntent().getExtras();
        playerInfo = (MemberInfo) bundle.getSerializable(MEMBEINFO);
        memberOrder = (MemberOrder) bundle.getSerializable(MEMBERORDER);
        memberPlayer = (MemberPlayer) bundle.getSerializable(MEMBERPLAYER);

        GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(playerInfo.getUserPhoto().getImgSmall()), imageviewHeadPortrait);
        textviewNickname.setText(playerInfo.getRealName());
        // Ball kinds arrive as one pipe-separated string. The pipe is escaped because split takes
        // a regular expression, where a bare pipe would match the empty string and split between
        // characters. A value like "1|3" gives two codes, and each is mapped to a display name
        // below. An empty string yields one empty code.
        final String[] balls = memberPlayer.getPlayBallKinds().split("\\|");
        StringBuffer hobby = new StringBuffer();
        //增加球技描述
        if (memberOrder.getPlayerType()==1)
            hobby.append("擅长");
        for (int i = 0; i < balls.length; i++) {
            String ball = LoveBallsConfig.getLoveBallName(balls[i]);
            hobby.append(ball + " ");
        }
        // Grade 2 adds the years coached, when nonzero, and then the level text, when present,
        // after the ball names.
        if (playerInfo.getGrade() == 2) {
            if (memberPlayer.getPlayYears() != 0)
                hobby.append("执教" + memberPlayer.getPlayYears() + "年" + " ");
            if (!TextUtils.isEmpty(memberPlayer.getLevel()))
                hobby.append(memberPlayer.getLevel());
        }
        textviewDesc.setText(hobby  + " ");
        // Sex code "2" selects the women's icon, and any other value, including null, shows the
        // men's icon.
        if ("2".equals(playerInfo.getSex())) {
            imageViewSex.setImageResource(R.mipmap.icon_sex_women);
        } else {
            imageViewSex.setImageResource(R.mipmap.icon_sex_man);
        }
        // Overwrites the real name set above, so the nickname is what stays on screen.
        textviewNickname.setText(playerInfo.getNickName());

        PlayerDateTime playerDateTime = memberOrder.getPlayerDateTime();
        StringBuffer time = new StringBuffer();
        // Drops the first five characters of the begin date, so the date string must be at least
        // five characters long or substring throws.
        time.append(playerDateTime.getBeginDate().substring(5) + " ");
        if (playerDateTime.isMorning()) {
            time.append("上午" + " ");
        }
        if (playerDateTime.isAfternoon()) {
            time.append("下午" + " ");
        }
        if (playerDateTime.isNight()) {
            time.append("晚上" + " ");
        }
        // When both times are set they show as a begin-end range. A begin time alone is shown by
        // itself, and an end time without a begin time is not shown.
        if (!TextUtils.isEmpty(playerDateTime.getBeginTime()) && !TextUtils.isEmpty(playerDateTime.getEndTime())) {
            time.append(playerDateTime.getBeginTime() + "-" + playerDateTime.getEndTime());
        } else if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
            time.append(playerDateTime.getBeginTime());
        }
        textViewTime.setText(time.toString());
        imageviewBallType.setImageResource(LoveBallsConfig.getLoveBallResId(memberOrder.getPlayBall()));
        textViewAddress.setText(memberOrder.getPlace());
        textViewMobile.setText(memberOrder.getMobileNum());
        textViewEquipment.setText(memberOrder.getEquipment());
        // The total price appears twice, in the details list and in the bottom price field, each
        // with a ¥ prefix.
        textViewTotal.setText("¥" + memberOrder.getTotalPrice());
        textviewPrice.setText("¥" + memberOrder.getTotalPrice());
    }
}
