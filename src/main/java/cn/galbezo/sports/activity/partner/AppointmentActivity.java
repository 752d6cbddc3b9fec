/*
 * Lets the user book a session with another member, either a regular partner by half-day period or
 * a coach by hourly slot, and passes the assembled booking to CreateOrderActivity. onCreate
 * fetches the member's profile, and only when that succeeds does it run initView and then
 * initEvent. initView builds the date strip, time grid, ball-kind choice and address receiver,
 * then fetches the member's booked dates. Picking a date calls setTimeGridView, which adds
 * unavailable slots to noChoose, a list the time grid adapter also holds. Picking slots recomputes
 * beginTime, endTime, the period flags and totalPrice, which the order button reads to build the
 * order.
 */
package cn.galbezo.sports.activity.partner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.join_compete.MapPositionActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.adapter.AppointmentDateAdapter;
import cn.galbezo.sports.adapter.AppointmentTimeAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayerDatetimeMapBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberOrder;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.jpush.im.android.api.enums.ConversationType;

import com.baidu.mapapi.search.core.PoiInfo;
import com.emojicon.emoji.EmojiconTextView;
import com.google.gson.Gson;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 球友页-私教页-预约
 *
 */
public class AppointmentActivity extends BaseOrderActivity {
    /**
     * Intent extra key for the booked member's id, read in onCreate. ADDRESS is the extra key the
     * receiver reads for a JSON-encoded place.
     */
    public static final String PMID = "player_id";
    public static final String ADDRESS = "address";
    /**
     * Compared with playerInfo.getGrade(). initTimeView fills timeList only for these two values,
     * while setTimeGridView treats every grade other than PLAYER as a coach.
     */
    public static final int PLAYER = 1; //普通球友
    public static final int TEACH = 2;  //私教
    //获取球手信息
    private MemberInfo playerInfo;  //默认选择的球手信息
    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.textview_desc)
    TextView textviewDesc;
    @InjectView(R.id.relativelayout_my_info)
    LinearLayout relativelayoutMyInfo;
    @InjectView(R.id.textView_time)
    TextView textViewTime;

    @InjectView(R.id.relativelayout_time)
    RelativeLayout relativelayoutTime;
    @InjectView(R.id.linearlayout_choose_time)
    LinearLayout linearlayoutChooseTime;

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

    @InjectView(R.id.pullableRecylerView)
    PullableRecyclerView pullableRecylerView;

    @InjectView(R.id.gridView)
    TableView gridView;

    @InjectView(R.id.scrollview_content)
    ScrollView scrollview;
    @InjectView(R.id.imageView46)
    ImageView imageViewAddressNext;
    @InjectView(R.id.imageView44)
    ImageView imageViewBallNext;
    @InjectView(R.id.textView_chat)
    TextView textViewChat;
    @InjectView(R.id.textview_price)
    TextView textViewPrice;
    @InjectView(R.id.linearlayout_order)
    LinearLayout linearlayoutOrder;
    @InjectView(R.id.imageView_sex)
    ImageView imageViewSex;

    private String pMid;
    /**
     * Coordinates are kept as strings and parsed back with Double.parseDouble when the order is
     * built. They come from whichever source set them last: the coach's preset place, the map
     * screen result or the address broadcast.
     */
    private String latitude,longitude,address,city,place;
    private AppointmentDateAdapter dateAdapter;
    private SiftButtomWindow siftButtomWindow;

    /**
     * Choices offered by the equipment wheel. The equipment field starts at the first choice so
     * the order has a value even if the wheel is never used.
     */
    private String [] equipments = {"自备", "需提供"};
    /**
     * Never reassigned in this class. The methods that build time labels use their own local
     * variables, so the date label starts with nothing after the date.
     */
    private String time = "";
    private String mobile = "";
    /**
     * Labels for the time grid. Their index positions matter, because the adapter reports selected
     * cells as index strings and setTimeGridView marks expired periods by index.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    private ArrayList<String> datelist = new ArrayList<>();
    private SingleWheelViewDialog equipmentDialog;
    private AlertDialog dialog;
    private MyBroadCastReceiver receiver;
    private String equipment = "自备";  //装备
    private String playBall = "";  //球的种类
    private AppointmentTimeAdapter gridViewAdapter;
    /**
     * Maps a yyyy-MM-dd date key to the bookings the member already has on that date.
     */
    private Map<String,List<PlayerDateTime>> hashMap;
    //上下午 晚上
    private boolean morning,afternoon,night;
    private String appointDate;
    private String beginTime,endTime;
    /**
     * Null until slots are chosen, then the price as a decimal integer string. The order button
     * accepts only a value above zero.
     */
    private String totalPrice;
    private int ballCount;
    /**
     * The same list object is given to the time grid adapter, which presumably greys out the
     * labels it contains.
     */
    private List<String> noChoose = new ArrayList<>();
    private MemberPlayer memberPlayer;
    private MemberInfo memberInfo;

    /**
     * A progress view is shown first, and only the schedule callback in initView switches to the
     * content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_appointment);
        setTitleName("预约");
        showProgressView();
        pMid = getIntentStringValue(PMID);
        RequestCentre.getInstance().getMemberInfo(pMid, new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {
                if(memberInfoBean.getResult().isSuccess()) {
                    playerInfo = memberInfoBean.getMemberInfo();
                    memberPlayer = memberInfoBean.getMemberPlayer();
                    initView();
                    initEvent();
                }
            }
        });
    }

    /**
     * Order matters here. initDateView creates dateAdapter, and gridViewAdapter must exist before
     * initTimeView calls notifyDataSetChanged on it.
     */
    public void initView() {
        initDateView();
        gridViewAdapter = new AppointmentTimeAdapter(mContext,timeList,noChoose,true);
        gridView.setAdapter(gridViewAdapter);
        //初始化时间
        initTimeView();
        //球的种类
        initSifeBall();
        //广播接收者
        registReceiver();
        //选择球装备
        equipmentDialog = new SingleWheelViewDialog(mContext,equipments,"自备");
        //设置球友信息
        GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(playerInfo.getUserPhoto().getImgSmall()),imageviewHeadPortrait);
        textviewNickname.setText(playerInfo.getRealName());
        // getPlayBallKinds is a pipe-separated list of ball tags. split takes a regex, so the pipe
        // is escaped. For example, two tags joined by a pipe produce two names in the description.
        String [] balls = memberPlayer.getPlayBallKinds().split("\\|");
        StringBuffer hobby = new StringBuffer();
        // A partner's description gets a prefix. A coach's gets coaching years and level after the
        // ball names. Any other grade gets only the ball names.
        if (playerInfo.getGrade()==PLAYER){
            hobby.append("擅长");
        }
        for(int i = 0; i< balls.length; i++) {
            String ball = LoveBallsConfig.getLoveBallName(balls[i]);
            hobby.append(ball+" ");
        }
        if (playerInfo.getGrade()==TEACH){
            // Coaching years are appended only when set (non-zero).
            if (memberPlayer.getPlayYears() != 0) {
                hobby.append("执教"+memberPlayer.getPlayYears()+"年 ");
            }
            if(!TextUtils.isEmpty(memberPlayer.getLevel())){
                hobby.append(memberPlayer.getLevel());
            }
            // This runs after initTimeView, so the coach's own place replaces the placeholder
            // label initTimeView wrote. Only coaches start with preset coordinates.
            textViewAddress.setText(memberPlayer.getPlayPlace());
            latitude = String.valueOf(memberPlayer.getPlaceLatitude());
            longitude = String.valueOf(memberPlayer.getPlaceLongitude());
            // totalPrice is the unit price times the number of selected cells. A coach is
            // therefore charged per hourly cell and a partner per four-hour period cell.
            textViewPrice.setText(memberPlayer.getUnitPrice() + "元/小时");
        }else {
            textViewPrice.setText(memberPlayer.getUnitPrice() + "元/4小时");
        }
        textviewDesc.setText(hobby+ " ");
        // "2".equals also copes with a null sex. Any value other than "2" gets the man icon.
        if ("2".equals(playerInfo.getSex())){
            imageViewSex.setImageResource(R.mipmap.icon_sex_women);
        }else {
            imageViewSex.setImageResource(R.mipmap.icon_sex_man);
        }
        //联系手机
        memberInfo = SportApplication.getInstance().getUserInfo();
        mobile = memberInfo.getMobile();
        textViewMobile.setText(mobile);
        //加载球手预约时间
        RequestCentre.getInstance(mContext).getPlayerDatetimeList(pMid, new SportCallback<PlayerDatetimeMapBean>() {
            @Override
            public void getCallbackData(PlayerDatetimeMapBean playerDateTimeMapBean) {
                if(playerDateTimeMapBean.getResult().isSuccess()){
                    //map key为日期，value为时间list
                    hashMap = playerDateTimeMapBean.getPlayerDatetimeMap();
                    if (hashMap!=null && !hashMap.isEmpty()) {
                        // Keys are sorted as strings. Zero-padded yyyy-MM-dd strings sort
                        // lexically in chronological order, so index 0 is the earliest date.
                        String[] dateStrings = hashMap.keySet().toArray(new String[0]);
                        Arrays.sort(dateStrings);
                        datelist.addAll(Arrays.asList(dateStrings));
                        // Selects the earliest date, so datelist must be filled first. If the map
                        // is null or empty, no date is selected and the content view is never
                        // shown.
                        setTimeGridView(0);
                        dateAdapter.setAllData(datelist);
                        //初始化完成显示状态
                        showContentView();
                    }
                }
            }
        });

    }

    /**
     * Listens for the address-search broadcast handled by MyBroadCastReceiver.
     */
    public void registReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.address.ok");
        //注册广播
        receiver = new MyBroadCastReceiver();
        registerReceiver(receiver, filter);

    }

    /**
     * The three period labels line up with the fixed start times 08:00, 13:00 and 18:00 checked in
     * setTimeGridView. Coaches get 15 hourly labels from 08:00 to 22:00.
     */
    public void initTimeView(){

        if (playerInfo.getGrade()==PLAYER) {
            timeList.clear();
            timeList.add("上午");
            timeList.add("下午");
            timeList.add("晚上");
            gridViewAdapter.notifyDataSetChanged();
        }else if (playerInfo.getGrade()==TEACH) {
            textViewAddress.setText("私教地点");
            timeList.clear();
        String [] strs = {"08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00"};
            for (int i = 0; i < strs.length; i++) {
                timeList.add(strs[i]);
                gridViewAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Each date cell is one third of the screen width minus 10dp, so three dates fill the strip.
     * For example, on a 1080px screen where 10dp converts to 30px, each cell is 350px wide.
     */
    private void initDateView(){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int w = width - DensityUtil.dip2px(mContext,10);
        dateAdapter = new AppointmentDateAdapter(w/3);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);//默认是VERTICAL
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平
        pullableRecylerView.setLayoutManager(manager);
        pullableRecylerView.setAdapter(dateAdapter);

    }

    /**
     * Unrecognised tags are skipped. ballCount therefore counts only known kinds, and doClick uses
     * it as the picker's column count.
     */
    private void initSifeBall() {
        String ballStr = memberPlayer.getPlayBallKinds();
        List<LoveBallsBean> setLoveBall = new ArrayList<>();
        String [] ball = ballStr.split("\\|");
        if (playerInfo.getGrade()==PLAYER) {
            siftButtomWindow = new SiftButtomWindow(mContext);
            siftButtomWindow.setSingleType(true);
            //设置球的数据源
            for(int i=0; i < ball.length; i++) {
                LoveBallsBean loveBallBean = LoveBallsConfig.getLoveBallBean(ball[i]);
                if (loveBallBean != null) {
                    setLoveBall.add(loveBallBean);
                }
            }
            ballCount = setLoveBall.size();
            siftButtomWindow.setData(setLoveBall);
        }
        // The first listed ball kind is the default for both grades. Only grade 1 gets a picker
        // window to change it. An empty kinds string still splits into one element, an unknown
        // tag, which leaves no default.
        LoveBallsBean loveBallBean = LoveBallsConfig.getLoveBallBean(ball[0]);
        if (loveBallBean != null) {
            playBall = loveBallBean.getTag();
            imageviewBallType.setImageResource(loveBallBean.getResId());
        }
    }

    /**
     * Only PLAYER members get a picker window; for other grades siftButtomWindow stays null. The
     * grade check therefore keeps the ball row from touching it.
     */
    @OnClick({R.id.relativelayout_time,R.id.relativelayout_address,R.id.relativelayout_my_info,R.id.relativelayout_equipment, R.id.relativelayout_mobile, R.id.relativelayout_ball_type})
    void doClick(View view) {
        switch (view.getId()) {
            case R.id.relativelayout_ball_type:
                //bottom window
                if (playerInfo.getGrade() == PLAYER){
                    siftButtomWindow.show();
                    siftButtomWindow.setNumColumns(ballCount);
                }
                break;
            case R.id.relativelayout_address:
                Intent intent = new Intent();
                intent.setClass(mContext, MapPositionActivity.class);
                // Request code 12 is the value onActivityResult matches.
                startActivityForResult(intent, 12);
                break;
            case R.id.relativelayout_my_info:
                Intent intentPlayer = new Intent(mContext, PlayerInfoActivity.class);
                intentPlayer.putExtra("info_for_mid", playerInfo.getMid());
                startActivity(intentPlayer);
                break;
            case R.id.relativelayout_mobile:
                removeMobile();
                break;
            case R.id.relativelayout_equipment:
                equipmentDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Absent coordinate extras default to 0.0, which becomes the string "0.0". The label shows
        // the place name, while the full address is kept separately.
        if (resultCode == RESULT_OK && requestCode == 12) {
            address = data.getStringExtra("result_address");
            latitude = String.valueOf(data.getDoubleExtra("result_lat",0.0));
            longitude = String.valueOf(data.getDoubleExtra("result_lng",0.0));
            city = data.getStringExtra("result_city");
            place = data.getStringExtra("result_name");
            textViewAddress.setText(place);
        }
    }

    //获取到GridView数据源
    public void setTimeGridView(int position) {
        //设置显示时间
        appointDate = datelist.get(position);
        // substring(5) drops the year and its dash from the yyyy-MM-dd key, so the label shows
        // MM-dd.
        textViewTime.setText(appointDate.substring(5)+" "+time);
        // Picks from the previously shown date don't apply here, so the selection, flags, times
        // and price are all reset.
        gridViewAdapter.clearSelect();
        morning=false;
        afternoon=false;
        night=false;
        beginTime="";
        endTime="";
        // With totalPrice null, the order button refuses to proceed until slots are picked again
        // for this date.
        totalPrice=null;
        //过滤数据
        List<PlayerDateTime> list = hashMap.get(appointDate);
        // Both values are whole days. The clock checks below run only when the chosen date is
        // today or earlier.
        Date todayDate = DateHelper.getDateForString(DateHelper.getTodayForString("yyyy-MM-dd"),"yyyy-MM-dd");
        Date currentDate = DateHelper.getDateForString(datelist.get(position),"yyyy-MM-dd");
        if (playerInfo.getGrade()==PLAYER){
            if (todayDate.getTime() >= currentDate.getTime()){
                // Start times of the morning, afternoon and evening periods, in the same order as
                // timeList, so index i marks timeList.get(i).
                String [] tempTimes = {"08:00","13:00","18:00"};
                for (int i = 0; i < tempTimes.length; i++) {
                    if (checkTime(datelist.get(position)+" "+tempTimes[i])){
                        noChoose.add(timeList.get(i));
                    }
                }
            }
            // Each booking flags whole periods, and each flagged period is marked unavailable.
            if (list!=null && list.size() > 0) {
                for (PlayerDateTime info : list) {
                    if (info != null) {
                        if (info.isMorning())
                            noChoose.add(timeList.get(0));
                        if (info.isAfternoon())
                            noChoose.add(timeList.get(1));
                        if (info.isNight())
                            noChoose.add(timeList.get(2));
                    }
                }
            }
        }
        else {
            if (todayDate.getTime() >= currentDate.getTime()){
                for (String time : timeList) {
                    if (checkTime(datelist.get(position)+" "+time)){
                        Log.e("","过期 --------->"+datelist.get(position)+" "+time);
                        noChoose.add(time);
                    }
                }
            }
            for (PlayerDateTime playerDateTime : list) {
                if (playerDateTime != null) {
                    if (!TextUtils.isEmpty(playerDateTime.getBeginTime()) && !TextUtils.isEmpty(playerDateTime.getEndTime())) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date startDate = sdf.parse(datelist.get(position)+" "+playerDateTime.getBeginTime());
                            Date endDate = sdf.parse(datelist.get(position)+" "+playerDateTime.getEndTime());
                            // Integer division truncates to whole hours, and the loop below
                            // includes both ends. For example, 09:00 to 11:00 gives 2 and marks
                            // 09:00, 10:00 and 11:00.
                            long hoursBetween = (endDate.getTime() - startDate.getTime()) / ( 60 * 60 * 1000 );
                            //已预约时段内的每个整点都不可选
                            for (int i = 0; i <= hoursBetween; i++) {
                                noChoose.add(DateHelper.getDateString(new Date(startDate.getTime()+(60 * 60 * 1000*i)),"HH:mm"));
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
                        // A booking with only a start time blocks just that one hourly slot.
                        noChoose.add(playerDateTime.getBeginTime());
                    }
                }
            }
        }

        // Redraws the grid so the new unavailable slots take effect.
        gridViewAdapter.notifyDataSetChanged();
    }


    /**
     * Returns true when the slot's hour is at most the current hour plus one. Only hours are
     * compared, so the result means something only for today, which is when setTimeGridView calls
     * it. For example, if getHourForDate returns 14, slots up to 15:00 are expired and 16:00 stays
     * open. A parse failure returns false.
     */
    public boolean checkTime(String dateTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(dateTime);
            Date todayDate = new Date();
            //过期预约时间
            if(date.getHours() <= (DateHelper.getHourForDate(todayDate) + 1)){
                return true;
            }

        }catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Must run after initView, because it attaches listeners to dateAdapter, equipmentDialog and
     * gridViewAdapter, all created there.
     */
    public void initEvent() {
        //日期选择
        dateAdapter.setOnItemClickLitener(new AppointmentDateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String ball) {
                setTimeGridView(position);
            }
        });
        //选择装备
        equipmentDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int positon) {
                equipment = chooseString;
                textViewEquipment.setText(equipment);
            }
        });
        //选择球的种类
        if(siftButtomWindow!=null) {
            siftButtomWindow.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
                @Override
                public void getChooseBallTag(Set<LoveBallsBean> chooseList) {
                    // The picker is in single-select mode. If the set ever held several entries,
                    // the last one iterated would decide the ball kind and icon.
                    for (LoveBallsBean loveballBean : chooseList) {
                        playBall = loveballBean.getTag();
                        imageviewBallType.setImageResource(loveballBean.getResId());
                    }
                }
            });
        }

        initPlayerGridView();


        linearlayoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The place is read from the label text. A coach's preset place therefore counts
                // even if the map is never opened.
                place = textViewAddress.getText().toString();
                if (TextUtils.isEmpty(place)){
                    showShortToastMessage("请选择预约地点");
                    return;
                }

                // Covers both the case where no date or slot has been picked (null) and an empty
                // selection, which gives "0".
                if (totalPrice==null  || Integer.parseInt(totalPrice) <=0 ) {
                    showShortToastMessage("请选择预约时间");
                } else {
                    MemberOrder memberOrder = new MemberOrder();
                    memberOrder.setMobileNum(mobile);
                    memberOrder.setEquipment(equipment);
                    memberOrder.setPlayBall(playBall);
                    memberOrder.setUnitPrice(memberPlayer.getUnitPrice());
                    memberOrder.setTotalPrice(Integer.parseInt(totalPrice));
                    memberOrder.setPlace(place);
                    PlayerDateTime playerDateTime = new PlayerDateTime();
                    playerDateTime.setBeginDate(appointDate);
                    playerDateTime.setBeginTime(beginTime);
                    playerDateTime.setEndTime(endTime);
                    playerDateTime.setMorning(morning);
                    playerDateTime.setAfternoon(afternoon);
                    playerDateTime.setNight(night);
                    memberOrder.setPlayerDateTime(playerDateTime);
                    // Coordinates are parsed back from strings here, so they must hold numeric
                    // text by the time the order is placed.
                    memberOrder.setLatitude(Double.parseDouble(latitude));
                    memberOrder.setLongitude(Double.parseDouble(longitude));
                    memberOrder.setAddress(address);
                    memberOrder.setCity(city);
                    Intent intent = new Intent(mContext, CreateOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // CreateOrderActivity receives the order, the member profile and the player
                    // details as Serializable extras under these keys.
                    bundle.putSerializable("memberorder", memberOrder);
                    bundle.putSerializable("memberinfo", playerInfo);
                    bundle.putSerializable("memberplayer", memberPlayer);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //单聊功能
        textViewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ChatActivity.class);
                // The member's id serves as the conversation id for a one-to-one chat.
                intent.putExtra("conversation_id", playerInfo.getMid());
                intent.putExtra("conversation_type", ConversationType.single.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter reports the selected cells as index strings. Each callback clears all selection
     * state and rebuilds it from the full list.
     */
    public void initPlayerGridView() {
        //选择时间
        gridViewAdapter.setOnItemClickListener(new AppointmentTimeAdapter.OnItemClickListener() {
            @Override
            public void onClick(ArrayList<String> chooseList) {
                beginTime="";
                endTime="";
                morning=false;
                afternoon=false;
                night=false;
                if (chooseList != null && chooseList.size() > 0) {
                    if (playerInfo.getGrade()==TEACH){
                        // A coach's range runs from the label at the first reported index to the
                        // label at the last. For example, ["1","2","3"] gives 09:00-11:00. A
                        // single cell sets only beginTime.
                        beginTime = timeList.get(Integer.parseInt(chooseList.get(0)));
                        if (chooseList.size()>1)
                            endTime = timeList.get(Integer.parseInt(chooseList.get(chooseList.size()-1)));
                    }
                    else if (playerInfo.getGrade()==PLAYER){
                        // Indices "0", "1" and "2" map to the morning, afternoon and evening
                        // flags, matching timeList order.
                        for (String str :chooseList) {
                            if (str.equals("0")){
                                morning = true;
                            }
                            if (str.equals("1")){
                                afternoon = true;
                            }
                            if (str.equals("2")){
                                night = true;
                            }
                        }
                    }
                }
                StringBuffer time = new StringBuffer();
                time.append(appointDate.substring(5)+" ");
                // The label shows a start time alone, a start-end range, or otherwise whichever
                // period words are set.
                if (!TextUtils.isEmpty(beginTime)&&TextUtils.isEmpty(endTime)) {
                    time.append( beginTime);
                }
                else if (!TextUtils.isEmpty(beginTime)&&!TextUtils.isEmpty(endTime)) {
                    time.append(beginTime + "-" + endTime);
                }
                else {
                    if (morning) time.append("上午 ");
                    if (afternoon) time.append("下午 ");
                    if (night) time.append("晚上 ");
                }
                textViewTime.setText(time);
                // The price is unit price times the cell count. For example, unit 100 and three
                // cells give "300", while an empty selection gives "0", which the order button
                // rejects.
                totalPrice = ""+memberPlayer.getUnitPrice() * chooseList.size();
            }
        });

    }

    /**
     * 设置手机号码
     */
    private void removeMobile() {
        // Opens an edit dialog filled with the number currently shown. Confirm checks that the
        // entry is non-empty and passes CharsetUtils.isMobileNO before updating the label and
        // closing.
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_editinfo_normal, null);
        final EditText editText = (EditText) view.findViewById(R.id.editName);
        TextView textViewTitle = (TextView)view.findViewById(R.id.title);
        TextView textViewCancel = (TextView)view.findViewById(R.id.textView_cancel);
        TextView textViewConfirm = (TextView)view.findViewById(R.id.textView_confirm);
        textViewTitle.setText("修改手机号码");
        editText.setText(textViewMobile.getText().toString());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSelectAllOnFocus(true);
        alerDialog.setView(view);
        // Kept in a field so the shared listener below can dismiss it.
        dialog = alerDialog.show();

        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener textViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.textView_cancel){
                    dialog.dismiss();
                }else if(v.getId() == R.id.textView_confirm){
                    mobile = editText.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        showShortToastMessage("请输入手机号码");
                    }else if(!CharsetUtils.isMobileNO(mobile)){
                        showShortToastMessage("请输入有效的手机号码");
                    }else{
                        textViewMobile.setText(mobile);
                        dialog.dismiss();
                    }
                }

            }
        };
        textViewCancel.setOnClickListener(textViewOnClickListener);
        textViewConfirm.setOnClickListener(textViewOnClickListener);
    }

    /**
     * Handles an address-search result sent as a broadcast. The ADDRESS extra carries a Baidu map
     * PoiInfo as JSON, which supplies coordinates, city, address and place name.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("search.address.ok")) {
                String add = intent.getStringExtra(AppointmentActivity.ADDRESS);
                // A missing or empty extra is ignored, leaving the earlier location unchanged.
                if (add!=null && add.length() > 0) {
                    Gson gson = new Gson();
                    PoiInfo poiInfo = gson.fromJson(add, PoiInfo.class);
                    latitude = String.valueOf(poiInfo.location.latitude);
                    longitude = String.valueOf(poiInfo.location.longitude);
                    // The 市 character is removed from the city name before it is stored.
                    city = poiInfo.city.replace("市", "");
                    address = poiInfo.address;
                    place = poiInfo.name;

                    textViewAddress.setText(place);
                }
            }
        }
    }

}
