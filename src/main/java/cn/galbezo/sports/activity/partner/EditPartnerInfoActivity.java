/*
 * Collects an application to become a sparring partner or private coach, keeps a local draft of it
 * and uploads it together with document photos. initView reads the launch extras, lays out the
 * rows for the chosen role, then loads the member's saved draft from the local database or seeds a
 * new one from server copies passed in, and may start a background thread that downloads existing
 * photos. getEducational then fetches the education list, and only after that does initEvent
 * attach the picker listeners. Pickers, child screens, the map broadcast and the edit boxes all
 * write into the activity fields and the shared entity draft. saveInfo persists that draft on a
 * confirmed exit or a submit, and commitApply validates it, builds multipart bodies with getFile
 * and posts the application, deleting the draft on success.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.join_compete.MapPositionActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.DateDialog;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.MemberPlayerForm;
import cn.galbezo.sports.entity.response.bean.MemberPlayerBean;
import cn.galbezo.sports.entity.response.bean.SportTypeListBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.SportType;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.ApiClient;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import com.baidu.mapapi.search.core.PoiInfo;
import com.coreprogress.helper.ProgressHelper;
import com.coreprogress.listener.DownLoadCompListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 球员申请栏 申请
 */
public class EditPartnerInfoActivity extends SportsBaseActivity {
    @InjectView(R.id.imageView32)
    ImageView imageView32;
    @InjectView(R.id.relativelayout_phone)
    RelativeLayout relativelayoutPhone;
    @InjectView(R.id.relativelayout_qq)
    RelativeLayout relativelayoutQq;
    @InjectView(R.id.relativelayout_weixin)
    RelativeLayout relativelayoutWeixin;
    @InjectView(R.id.relativelayout_emergency_contact)
    RelativeLayout relativelayoutEmergencyContact;
    @InjectView(R.id.textView_commit_apply)
    TextView textViewCommitApply;
    @InjectView(R.id.editText)
    EditText editText;
    /**
     * Created in initView; the listener attached in initEvent turns its chosen tags into the
     * pipe-joined balls string.
     */
    private SiftButtomWindow ballDialog;//球类选择框
    private DateDialog dateDialog;//日期选择框
    private SingleWheelViewDialog educationDialog;//教育水平选择框
    private SingleWheelViewDialog heightDialog;//身高
    private SingleWheelViewDialog weightDialog;//体重
    private SingleWheelViewDialog sportTimesDialog;//运动年限
    private String brithday;//生日
    private String sex;
    @InjectView(R.id.edittext_level)
    EditText edittextLevel;
    private InputMethodManager inputMethodManager;
    /**
     * Read from the CHOOSE_TYPE extra and 0 when the extra is absent; 0 and PARTNER_SOCIAL both
     * get the plain partner layout in initView and grade "1" with no student flag in saveInfo.
     */
    int chooseType = 0;//陪练学员1 社会陪练2 私人教练3
    public static final int PARTNER_STUDENT = 1;//陪练学员
    public static final int PARTNER_SOCIAL = 2;//社会陪练
    public static final int PRIVATE_TEACH = 3;//私人教练
    @InjectView(R.id.relativeLayout_school)
    RelativeLayout relativeLayoutSchool;
    @InjectView(R.id.line1)
    ImageView line1;
    @InjectView(R.id.relativeLayout_student_card)
    RelativeLayout relativeLayoutStudentCard;
    @InjectView(R.id.line2)
    ImageView line2;
    @InjectView(R.id.lin3)
    ImageView lin3;
    @InjectView(R.id.relativelayout_coach_certificate)
    RelativeLayout relativelayoutCoachCertificate;
    @InjectView(R.id.relativelayout_sport_time)
    RelativeLayout relativelayoutSportTime;
    @InjectView(R.id.line4)
    ImageView line4;
    @InjectView(R.id.linearlayout_stadiums)
    LinearLayout linearlayoutStadiums;
    @InjectView(R.id.line5)
    ImageView line5;
    @InjectView(R.id.relativelayout_level)
    RelativeLayout relativelayoutLevel;
    @InjectView(R.id.relativeLayout_job)
    RelativeLayout relativelayoutJob;
    @InjectView(R.id.line_up_job)
    ImageView lineUpJob;
    private String city;
    @InjectView(R.id.edittext_name)
    EditText edittextName;
    @InjectView(R.id.edittext_stadiums)
    EditText edittextStadiums;
    @InjectView(R.id.textView_school)
    EditText textViewSchool;
    @InjectView(R.id.edittext_id_card_number)
    EditText edittextIdCardNumber;
    @InjectView(R.id.textView_qq)
    EditText textViewQq;
    @InjectView(R.id.textView_weixin)
    EditText textViewWeixin;
    @InjectView(R.id.edittext_emergency_contact)
    EditText edittextEmergencyContact;
    @InjectView(R.id.linearlayout_ball_type)
    LinearLayout linearlayoutBallType;
    @InjectView(R.id.textview_photo)
    TextView textviewPhoto;
    @InjectView(R.id.textView_sex)
    TextView textViewSex;
    @InjectView(R.id.textView_city)
    TextView textViewCity;
    @InjectView(R.id.edittext_phone)
    EditText edittextPhone;
    @InjectView(R.id.textView_age)
    TextView textViewAge;
    @InjectView(R.id.relativeLayout_age)
    RelativeLayout relativeLayoutAge;
    @InjectView(R.id.textView_height)
    TextView textViewHeight;
    @InjectView(R.id.relativeLayout_height)
    RelativeLayout relativeLayoutHeight;
    @InjectView(R.id.relativeLayout_weight)
    RelativeLayout relativeLayoutWeight;
    @InjectView(R.id.textView_weight)
    TextView textViewWeight;
    @InjectView(R.id.textView_education)
    TextView textViewEducation;
    @InjectView(R.id.relativelayout_id_card_number)
    RelativeLayout relativeLayoutIdCardNumber;
    @InjectView(R.id.textView_student_card_photo)
    TextView textViewStudentCardPhoto;
    @InjectView(R.id.textView_id_card_photo)
    TextView textViewIdCardPhoto;
    @InjectView(R.id.textview_coach_certificate)
    TextView textviewCoachCertificate;
    @InjectView(R.id.textview_sport_time)
    TextView textviewSportTime;
    @InjectView(R.id.textView_stadiums)
    TextView textViewStadiums;
    @InjectView(R.id.textView_job)
    EditText editTextJob;
    @InjectView(R.id.textView19)
    TextView textView19;
    @InjectView(R.id.textView20)
    TextView textView20;
    @InjectView(R.id.textView21)
    TextView textView21;
    @InjectView(R.id.textView22)
    TextView textView22;
    @InjectView(R.id.textView23)
    TextView textView23;
    @InjectView(R.id.textView24)
    TextView textView24;
    @InjectView(R.id.textView28)
    TextView textView28;
    @InjectView(R.id.textView29)
    TextView textView29;
    @InjectView(R.id.textView37)
    TextView textView37;
    @InjectView(R.id.relativelayout_name)
    RelativeLayout relativelayoutName;
    @InjectView(R.id.relativeLayout_city)
    RelativeLayout relativeLayoutCity;
    @InjectView(R.id.relativeLayout_education)
    RelativeLayout relativeLayoutEducation;
    @InjectView(R.id.relativeLayout_id_card_photo)
    RelativeLayout relativeLayoutIdCardPhoto;
    @InjectView(R.id.relativelayout_ball_type)
    RelativeLayout relativelayoutBallType;
    @InjectView(R.id.relativelayout_photo)
    RelativeLayout relativelayoutPhoto;
    @InjectView(R.id.relativelayout_agreement)
    LinearLayout relativelayoutAgreement;
    //角色1是陪练 2是教练
    private String grade = "1";

    /**
     * Current selection from the ball picker; a restored draft does not fill it, so after
     * reopening it starts empty while balls keeps the stored tags.
     */
    private Set<LoveBallsBean> setLoveBall = new HashSet<LoveBallsBean>();//喜欢的球

    /**
     * Multipart bodies for life photos, filled by getFile in pathList order; nine slots match the
     * cap that LoadThread applies when it downloads photos.
     */
    private RequestBody[] files = new RequestBody[9];//生活照 最多9张
    /**
     * These four bodies are built by getFile from the matching path fields and stay null when a
     * path is empty, because createRequestBody returns null for an empty path.
     */
    private RequestBody teachBody;//教练证
    private RequestBody studentBody;//学生证
    private RequestBody backBody;//背面
    private RequestBody frontBody;//正面
    private Gson gson = new Gson();
    /**
     * Intent extra key whose int value selects PARTNER_STUDENT, PARTNER_SOCIAL or PRIVATE_TEACH.
     */
    public static final String CHOOSE_TYPE = "choose_type";//选择类型

    /**
     * Every child screen started here uses this one request code, so onActivityResult tells the
     * results apart by result code.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Extra keys for photo paths; TEACK_FILE carries the current path into both the student card
     * and the coach certificate screens, while STUDENT_FILE is only read back from results.
     */
    public static final String FRONT_FILE = "front_photo";
    public static final String BACK_FILE = "back_photo";
    public static final String STUDENT_FILE = "student_photo";
    public static final String TEACK_FILE = "teach_photo";
    public static final String PERSONAL_PHOTO = "personal_photo";//生活照片
    /**
     * Result codes the child screens answer with, matched in onActivityResult under REQUEST_CODE.
     */
    public static final int ADD_PERSONAL_PHOTO = 2;
    public static final int ADD_ID_PHOTO = 3;
    public static final int ADD_TEACH_PHOTO = 4;
    /**
     * Wheel entries built by getArray in initView; for example heights runs from "120cm" to
     * "200cm".
     */
    private String[] heights;
    private String[] weights;
    private String[] years;
    private String height;
    private String weight;

    private String idCardNum;
    private String realName;
    private String school;
    private String education;
    private String job;
    /**
     * Education ids from the server list, index-aligned with the labels in educationDialog; the
     * chosen wheel index picks the id that is stored in the draft.
     */
    private String[] educationsId;
    private String sportTime;
    private String stadium;
    private String level;
    private String mobile;
    private String qqNum;
    private String weiXinNum;
    private String contactMobile;
    private String describe;
    /**
     * Local paths of the ID card sides. They come from the draft, the download thread or
     * AuthenticationIDActivity, and the ID photo counts as added only when both are non-empty.
     */
    private String frontFile;
    private String backFile;
    private String teachFile;
    private String studentFile;
    /**
     * Local life photo paths, parsed from the draft JSON or the photo screen result. While
     * LoadThread is downloading, this is the array it fills in place, so entries can be null until
     * their downloads finish.
     */
    private String[] pathList;
    private MemberInfo memberInfo;
    /**
     * Registered in initView and unregistered in onDestroy, so those two calls must stay paired.
     */
    private MyBroadCastReceiver receiver;
    /**
     * Coordinates are held as strings. Manual stadium entry in saveInfo clears the draft copies,
     * while the map result and the broadcast fill them.
     */
    private String placeLongitude;
    private String placeLatitude;
    /**
     * The draft form shared by all handlers; saveInfo writes it to the local database, and most
     * submitted values are read back from it.
     */
    private MemberPlayerForm entity;
    //申请之前的信息 更新基本信息
    private MemberInfo memberInfoOld;
    /**
     * Server copy of the existing player record; together with memberInfoOld it seeds a new draft,
     * and it supplies the image lists that LoadThread downloads.
     */
    private MemberPlayer memberPlayer;
    /**
     * Launch extra passed unchanged as the last field of the apply request.
     */
    private String stutas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_edit_partner);
        setTitleName(getString(R.string.string_apply_be_partner));
        // Keeps the keyboard closed on entry; each field opens it explicitly through upKeyBroad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The title bar back button goes through the same exit confirmation as the hardware back
        // key in onKeyDown.
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        setRightButtonLable("提交");
        // Both the title bar submit button and the textView_commit_apply view lead to commitApply.
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitApply();
            }
        });
        initView();
    }
    /**
     * Asks for exit confirmation. Only clickTag 2 saves the draft with saveInfo and finishes; any
     * other tag leaves the form open without saving.
     */
    public void showDialog(){
        SimpleDialog dialog = new SimpleDialog(mContext);
        dialog.setTitle("你要退出申请吗？");
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                if(clickTag==2){
                    saveInfo();
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Fills the form in a fixed order: rows for chooseType first, then defaults from the logged-in
     * member, then draft values, which override those defaults where set.
     */
    public void initView() {
        // memberInfoOld and memberPlayer are null when the launcher did not pass them, and that
        // skips the server seeding below.
        Bundle bundle = getIntent().getExtras();
        memberInfoOld = (MemberInfo) bundle.getSerializable("memberInfo");
        memberPlayer = (MemberPlayer) bundle.getSerializable("memberPlayer");
        stutas = getIntent().getStringExtra("stutas");
        chooseType = getIntent().getIntExtra(CHOOSE_TYPE, 0);
        // The job row is shown by default and hidden only for campus students, who get the school
        // and student card rows instead.
        relativelayoutJob.setVisibility(View.VISIBLE);
        lineUpJob.setVisibility(View.VISIBLE);
        if (chooseType == PARTNER_STUDENT) {
            relativeLayoutSchool.setVisibility(View.VISIBLE);
            relativeLayoutStudentCard.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            relativelayoutJob.setVisibility(View.GONE);
            lineUpJob.setVisibility(View.GONE);
        } else if (chooseType == PRIVATE_TEACH) {
            grade = "2";
            setTitleName(getString(R.string.string_apply_be_teach));
            lin3.setVisibility(View.VISIBLE);
            relativelayoutCoachCertificate.setVisibility(View.VISIBLE);
            relativelayoutSportTime.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            linearlayoutStadiums.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            relativelayoutLevel.setVisibility(View.VISIBLE);
        }
        // The logged-in member supplies birthday, sex, city, mobile and profession before the
        // draft is applied.
        memberInfo = SportApplication.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(memberInfo.getBirthday())) {
            brithday = memberInfo.getBirthday();
            textViewAge.setText("" +  DateHelper.compareDateToToday(brithday, "yyyy-MM-dd", 2));
        }
        // The date picker gets the member's birthday, which is still null here when the profile
        // has none; a birthday read from the draft later does not reach this dialog.
        dateDialog = new DateDialog(mContext, brithday);
        ballDialog = new SiftButtomWindow(mContext);
        // Sex code "1" is shown as male, and any other value as female.
        if (memberInfo.getSex().equals("1")) {
            sex = "男";
        } else {
            sex = "女";
        }
        textViewSex.setText(sex);
        city = memberInfo.getCity();
        textViewCity.setText(city);
        edittextPhone.setText(memberInfo.getMobile());
        mobile = memberInfo.getMobile();
        if(!TextUtils.isEmpty(memberInfo.getProfession())){
            job = memberInfo.getProfession();
            editTextJob.setText(job);
        }


        // Listens for the address search broadcast so that a chosen place updates the stadium
        // while this screen exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.address.ok");
        receiver = new MyBroadCastReceiver();
        registerReceiver(receiver, filter);

        // Looks up the saved draft for this member id; saveInfo keeps at most one draft row in the
        // table.
        Selector selector = Selector.from(MemberPlayerForm.class);
        selector.where("mId", "=", memberInfo.getMid());
        entity = (MemberPlayerForm) DbHelper.getInstance(mContext).findFirst(selector);
        // Starting wheel values used when the draft has no height, weight or years.
        String heightIndex = "170cm";
        String weightIndex = "60kg";
        String yearIndex = "1年";
        // 第一次点进来
        if (entity == null) {
            // With no draft, an empty one is created and seeded from the server copies only when
            // both of them were passed.
            entity = new MemberPlayerForm();
            if (memberInfoOld != null && memberPlayer != null) {
                // Shows the loading view; handler message 1 from the download callbacks switches
                // back to the content view.
                showProgressView();
                entity.setRealName(memberInfoOld.getRealName());
                entity.setBirthday(memberInfoOld.getBirthday());
                entity.setHeight(memberInfoOld.getHeight() + "");
                entity.setWeight(memberInfoOld.getWeight() + "");
                entity.setProfession(memberInfoOld.getProfession());
                entity.setSchool(memberPlayer.getSchool());
                // LoadThread starts while the text fields are still being copied, and its
                // callbacks later write image paths into this same entity as downloads complete.
                LoadThread thread = new LoadThread();
                thread.start();
                entity.setIdNumber(memberPlayer.getIdNumber());
                // Grade is taken from the logged-in member, not from memberInfoOld.
                entity.setGrade(memberInfo.getGrade() + "");
                if (memberPlayer.isStudent()) {
                    entity.setIsStudent("true");
                } else {
                    entity.setIsStudent("false");
                }
                // A non-zero years value moves the years wheel; for example 5 becomes "5年".
                if (memberPlayer.getPlayYears() != 0) {
                    yearIndex = memberPlayer.getPlayYears() + "年";
                }
                entity.setPlayBallKinds(memberPlayer.getPlayBallKinds());
                entity.setPlayYears(memberPlayer.getPlayYears()+"");
                entity.setLevel(memberPlayer.getLevel());
                entity.setMobileNum(memberPlayer.getMobileNum());
                entity.setQqNum(memberPlayer.getQqNum());
                entity.setWeixinNum(memberPlayer.getWeixinNum());
                entity.setUrgentMobileNum(memberPlayer.getUrgentMobileNum());
                entity.setPlayPlace(memberPlayer.getPlayPlace());
                entity.setPlaceLongitude(memberPlayer.getPlaceLongitude() + "");
                entity.setPlaceLatitude(memberPlayer.getPlaceLatitude() + "");
                entity.setProfile(memberPlayer.getProfile());
                entity.setEducational(memberPlayer.getEducational());
            }
        }

        // The end bound is exclusive: 120 to 200 cm, 40 to 120 kg and 1 to 40 years, giving 81, 81
        // and 40 entries.
        heights =getArray(120,201,"cm");
        weights  = getArray(40,121,"kg");
        years = getArray(1,41,"年");
        // Stored values must be plain integers here because Integer.parseInt throws on anything
        // else; for example "175" gives the starting value "175cm".
        if (entity.getHeight() != null) {
            heightIndex =(Integer.parseInt(entity.getHeight()))+"cm";
        }
        if (entity.getWeight() != null) {
            weightIndex =( Integer.parseInt(entity.getWeight()))+"kg";
        }
        if (entity.getPlayYears() != null) {
            yearIndex =( Integer.parseInt(entity.getPlayYears()))+"年";
        }
        // Each wheel gets its entries and the derived label as its starting value.
        heightDialog = new SingleWheelViewDialog(mContext, heights, heightIndex);
        weightDialog = new SingleWheelViewDialog(mContext, weights, weightIndex);
        sportTimesDialog = new SingleWheelViewDialog(mContext, years, yearIndex);
        if (!TextUtils.isEmpty(entity.getRealName())) {
            edittextName.setText(entity.getRealName());
            realName = entity.getRealName();
        }
        if (!TextUtils.isEmpty(entity.getBirthday())) {
            brithday = entity.getBirthday();
            textViewAge.setText(""+DateHelper.compareDateToToday(brithday, "yyyy-MM-dd", 2));
        }
        if (!TextUtils.isEmpty(entity.getHeight())) {
            textViewHeight.setText(entity.getHeight() + "cm");
            height = entity.getHeight();
        }
        if (!TextUtils.isEmpty(entity.getWeight())) {
            textViewWeight.setText(entity.getWeight() + "kg");
            weight = entity.getWeight();
        }
        if (!TextUtils.isEmpty(entity.getProfession())) {
            editTextJob.setText(entity.getProfession());
            job = entity.getProfession();
        }
        // Maps the stored education code to its display label; a code outside these six leaves
        // education as it was before the switch.
        if(!TextUtils.isEmpty(entity.getEducational())){
            switch (entity.getEducational()){
                case "000A":
                    education = "高中以下";
                    break;
                case "000B":
                    education = "高中/中专";
                    break;
                case "000C":
                    education = "大专";
                    break;
                case "000D":
                    education = "本科";
                    break;
                case "000E":
                    education = "硕士";
                    break;
                case "000F":
                    education = "硕士以上";
                    break;
            }
            textViewEducation.setText(education);
        }
        if (!TextUtils.isEmpty(entity.getIdNumber())) {
            edittextIdCardNumber.setText(entity.getIdNumber());
            idCardNum = entity.getIdNumber();
        }
        // Ball kinds are restored only when the draft was saved for the same grade, so tags chosen
        // on a coach form do not appear on a partner form, and the reverse.
        if (!TextUtils.isEmpty(entity.getPlayBallKinds()) && entity.getGrade().equals(grade)) {
            setLoveBalls(linearlayoutBallType, entity.getPlayBallKinds());
            balls = new StringBuffer(entity.getPlayBallKinds());
        }
        if (!TextUtils.isEmpty(entity.getPlayYears())) {
            textviewSportTime.setText(entity.getPlayYears() + "年");
            sportTime = entity.getPlayYears();
        }
        if (!TextUtils.isEmpty(entity.getLevel())) {
            edittextLevel.setText(entity.getLevel());
            level = entity.getLevel();
        }
        if (!TextUtils.isEmpty(entity.getMobileNum())) {
            edittextPhone.setText(entity.getMobileNum());
            mobile = entity.getMobileNum();
        }
        if (!TextUtils.isEmpty(entity.getQqNum())) {
            textViewQq.setText(entity.getQqNum());
            qqNum = entity.getQqNum();
        }
        if (!TextUtils.isEmpty(entity.getWeixinNum())) {
            textViewWeixin.setText(entity.getWeixinNum());
            weiXinNum = entity.getWeixinNum();
        }
        if (!TextUtils.isEmpty(entity.getUrgentMobileNum())) {
            edittextEmergencyContact.setText(entity.getUrgentMobileNum());
            contactMobile = entity.getUrgentMobileNum();
        }
        // A stored stadium is shown in the text view, which makes that view the source saveInfo
        // reads from unless manual entry is chosen.
        if (!TextUtils.isEmpty(entity.getPlayPlace())) {
            textViewStadiums.setText(entity.getPlayPlace());
            textViewStadiums.setVisibility(View.VISIBLE);
            stadium = entity.getPlayPlace();
        }
        if (!TextUtils.isEmpty(entity.getPlaceLatitude())) {
            placeLatitude = entity.getPlaceLatitude();
        }
        if (!TextUtils.isEmpty(entity.getPlaceLongitude())) {
            placeLongitude = entity.getPlaceLongitude();
        }
        if (!TextUtils.isEmpty(entity.getSchool())) {
            textViewSchool.setText(entity.getSchool());
            school = entity.getSchool();
        }
        if (!TextUtils.isEmpty(entity.getProfile())) {
            editText.setText(entity.getProfile());
            describe = entity.getProfile();
        }

        // Each side path is restored on its own, but the added label needs both of them.
        if (!TextUtils.isEmpty(entity.getIdentityCardFrontImg())) {
            frontFile = entity.getIdentityCardFrontImg();
        }

        if (!TextUtils.isEmpty(entity.getIdentityCardBackImg())) {
            backFile = entity.getIdentityCardBackImg();
        }

        if (!TextUtils.isEmpty(entity.getIdentityCardFrontImg()) && !TextUtils.isEmpty(entity.getIdentityCardBackImg())) {
            textViewIdCardPhoto.setText("已添加");
            textViewIdCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
            frontFile = entity.getIdentityCardFrontImg();
            backFile = entity.getIdentityCardBackImg();
        }
        if (!TextUtils.isEmpty(entity.getCredentialsImg())) {
            textviewCoachCertificate.setText("已添加");
            textviewCoachCertificate.setTextColor(getResources().getColor(R.color.orange_important));
            teachFile = entity.getCredentialsImg();
        }
        if (!TextUtils.isEmpty(entity.getStudentCardImg())) {
            textViewStudentCardPhoto.setText("已添加");
            textViewStudentCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
            studentFile = entity.getStudentCardImg();
        }
        // Life photo paths are stored as a JSON string array and parsed back into pathList.
        if (!TextUtils.isEmpty(entity.getLifePhotoJson())) {
            Gson gson=new Gson();
            pathList = gson.fromJson(entity.getLifePhotoJson(), new TypeToken<String[]>(){}.getType());
            textviewPhoto.setText("已添加");
            textviewPhoto.setTextColor(getResources().getColor(R.color.orange_important));
        }
        // The education list is fetched last, and its callback attaches every picker listener
        // through initEvent.
        getEducational();
    }

    /**
     * Requests the sport type list with code "c" and, on success, builds index-aligned label and
     * id arrays for the education wheel.
     */
    public void getEducational() {
        //查询学历
        RequestCentre.getInstance(mContext).sportType("c", new SportCallback<SportTypeListBean>() {
            @Override
            public void getCallbackData(SportTypeListBean sportTypeListBean) {
                if (sportTypeListBean.getResult().isSuccess()) {
                    List<SportType> list = sportTypeListBean.getSportTypes();
                    String[] educations = new String[list.size()];
                    educationsId = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        educations[i] = list.get(i).getSportTypeName();
                        educationsId[i] = list.get(i).getSportTypeID();
                    }
                    // The wheel starts on the fourth label unless the draft has an education code,
                    // in which case the label mapped in initView is used.
                    String educationString = educations[3];
                    if(entity.getEducational()!=null){
                        educationString = education;
                    }
                    educationDialog = new SingleWheelViewDialog(mContext, educations,educationString);
                    // initEvent runs only after a successful response, so until then choices in
                    // the date, height, weight, years and ball pickers have no listener attached.
                    initEvent();
                }
            }
        });
    }

    /**
     * Created with the activity, so messages are handled on the main thread; download callbacks
     * post what 1 so the labels are refreshed from the fields and the draft they just wrote.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each message, including those sent before any download finishes, restores the
                // content view and derives the added labels again.
                showContentView();
                if (!TextUtils.isEmpty(frontFile) && !TextUtils.isEmpty(backFile)) {
                    textViewIdCardPhoto.setText("已添加");
                    textViewIdCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                }
                if (!TextUtils.isEmpty(teachFile)) {
                    textviewCoachCertificate.setText("已添加");
                    textviewCoachCertificate.setTextColor(getResources().getColor(R.color.orange_important));
                }
                if (!TextUtils.isEmpty(entity.getStudentCardImg())) {
                    textViewStudentCardPhoto.setText("已添加");
                    textViewStudentCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                    studentFile = entity.getStudentCardImg();
                }
                // Parsing the JSON again replaces pathList with a new array, so it no longer
                // points at the array that LoadThread fills.
                if (!TextUtils.isEmpty(entity.getLifePhotoJson())) {
                    Gson gson=new Gson();
                    pathList = gson.fromJson(entity.getLifePhotoJson(), new TypeToken<String[]>(){}.getType());
                    textviewPhoto.setText("已添加");
                    textviewPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                }
            }
        }
    };

    /**
     * Downloads the images of an existing player record to local files so they can be uploaded
     * again. run only enqueues requests; the OkHttp callbacks run later on their own threads and
     * report back through handler.
     */
    class LoadThread extends Thread {
        @Override
        public void run() {
            super.run();
            Bitmap bitmap = null;
            // Only the first student card image is fetched.
            if (memberPlayer.getStudentCardImg() != null) {
                // The local name is the large image path with slashes turned into underscores and
                // cut at the first dot; for example "a/b/c.jpg" becomes "a_b_c". A name without a
                // dot makes substring throw.
                String imgPath = memberPlayer.getStudentCardImg().get(0).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));
                // The original image URL is downloaded into the Image_player directory under that
                // name.
                downloadFile(URLHelper.getPicUrl(memberPlayer.getStudentCardImg().get(0).getImgOriginal()), new DownLoadCompListener(FileHelper.getFilePath("Image_player"), imgPath) {
                    @Override
                    public void getFile(File file) {
                        if (file != null) {
                            studentFile = file.getAbsolutePath();
                            entity.setStudentCardImg(studentFile);
                            handler.sendEmptyMessage(1);
                        }

                    }
                });
            }
            if (memberPlayer.getCredentialsImg() != null) {
                String imgPath = memberPlayer.getCredentialsImg().get(0).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));
                downloadFile(URLHelper.getPicUrl(memberPlayer.getCredentialsImg().get(0).getImgOriginal()), new DownLoadCompListener(FileHelper.getFilePath("Image_player"), imgPath) {
                    @Override
                    public void getFile(File file) {
                        if (file != null) {
                            teachFile = file.getAbsolutePath();
                            entity.setCredentialsImg(teachFile);
                            handler.sendEmptyMessage(1);
                        }

                    }
                });
            }
            // Entries 0 and 1 are read as front and back, so this list needs at least two images.
            if (memberPlayer.getIdentityCardImg() != null) {
                for (int i = 0; i < 2; i++) {
                    String fileName = memberPlayer.getIdentityCardImg().get(i).getImgLarge().replace("/", "_");
                    fileName = fileName.substring(0, fileName.indexOf("."));
                    // Copied into a final local so each callback knows which side it received.
                    final int type = i;
                    downloadFile(URLHelper.getPicUrl(memberPlayer.getIdentityCardImg().get(i).getImgOriginal()), new DownLoadCompListener(FileHelper.getFilePath("Image_player"), fileName) {
                        @Override
                        public void getFile(File file) {
                            if (file != null) {
                                if (type == 0) {
                                    frontFile = file.getAbsolutePath();
                                    entity.setIdentityCardFrontImg(frontFile);
                                } else if (type == 1) {
                                    backFile = file.getAbsolutePath();
                                    entity.setIdentityCardBackImg(backFile);
                                }
                            }
                            // Unlike the other callbacks, this one sends the message even when the
                            // file is null.
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            }
            // Life photos are capped at nine to fit the files array used for upload.
            List<UserPhoto> lifePic = memberPlayer.getLifePhotos();
            if (lifePic != null) {
                int length = lifePic.size();
                if(length>9){//最多选取9张照片上传
                    length = 9;
                }
                final String[] lifePaths = new String[length];
                // pathList points at the array the callbacks fill, so it has its final length at
                // once but holds nulls until each download arrives.
                pathList = lifePaths;
                for (int i = 0; i <length ; i++) {
                    String imgPath = memberPlayer.getLifePhotos().get(i).getImgLarge().replace("/", "_");
                    imgPath = imgPath.substring(0, imgPath.indexOf("."));
                    final int index = i;
                    downloadFile(URLHelper.getPicUrl(memberPlayer.getLifePhotos().get(i).getImgOriginal()), new DownLoadCompListener(FileHelper.getFilePath("Image_player"), imgPath) {
                        @Override
                        public void getFile(File file) {
                            if (file != null) {
                                lifePaths[index] =file.getAbsolutePath();
                                // The JSON is written once this path is known.
                                entity.setLifePhotoJson(gson.toJson(lifePaths));
                                handler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
                // Sent right after the downloads are enqueued, so when life photos exist the
                // loading view clears without waiting for them.
                handler.sendEmptyMessage(1);
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Enqueues a GET through the shared post client wrapped by ProgressHelper with no progress
     * listener; the callback, here a DownLoadCompListener, receives the response on an OkHttp
     * thread.
     */
    public void downloadFile(String url, com.squareup.okhttp.Callback callback) {
        Request request1 = new Request.Builder()
                .url(url)
                .build();
        ProgressHelper.addProgressResponseListener(ApiClient.getPostClient(true), null).newCall(request1)
                .enqueue(callback);
    }

    /**
     * 设置喜爱的球
     */
    private void setLoveBalls(ViewGroup viewGroup, String loveBallString) {
        // Old icons are cleared first so repeated calls do not stack them.
        viewGroup.removeAllViews();
        // Tags are separated by a literal pipe, escaped for the regex; for example "a|b" gives two
        // tags, and a tag missing from LoveBallsConfig is skipped.
        String[] ball = loveBallString.split("\\|");
        int length = ball.length;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(mContext);
                    // Each icon is 25dp square with an 8dp gap on its right, converted to pixels
                    // for this screen's density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 25.0F), DensityUtil.dip2px(mContext, 25.0F));
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(mContext, 8.0F), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.relativeLayout_student_card, R.id.relativeLayout_person_photo, R.id.relativeLayout_customer,
            R.id.relativeLayout_id_card_photo, R.id.relativelayout_coach_certificate,
            R.id.relativelayout_name,R.id.relativeLayout_age,R.id.relativeLayout_weight,R.id.relativeLayout_height,
            R.id.relativeLayout_job,R.id.relativeLayout_education,R.id.relativeLayout_school,R.id.relativelayout_id_card_number,
            R.id.relativelayout_sport_time,R.id.relativelayout_level,R.id.relativelayout_phone,R.id.relativelayout_qq,
            R.id.relativelayout_weixin,R.id.relativelayout_emergency_contact,R.id.linearlayout_stadiums,R.id.relativelayout_ball_type,
            R.id.relativelayout_photo,R.id.relativelayout_agreement,R.id.textView_commit_apply
    })
    void editInfo(View view) {
        // Text rows open the keyboard on their field, picker rows show their dialog, and photo
        // rows start child screens under REQUEST_CODE.
        switch (view.getId()) {
            case R.id.relativelayout_ball_type:
                if (ballDialog != null) {
                    // Coaches pick a single ball kind, and other roles may pick up to three.
                    if(chooseType==PRIVATE_TEACH) {
                        ballDialog.setSingleType(true);
                        ballDialog.initView(setLoveBall,false);
                    }else {
                        ballDialog.setChooseCount(3);
                        ballDialog.initView(setLoveBall,false);
                    }
                }
                break;
            case R.id.relativeLayout_age:
                if (dateDialog != null) {
                    dateDialog.show();
                }
                break;
            case R.id.relativelayout_name:
                upKeyBroad(edittextName);
                break;
            case R.id.relativeLayout_height:
                if (heightDialog != null) {
                    heightDialog.show();
                }
                break;
            case R.id.relativeLayout_weight:
                if (weightDialog != null) {
                    weightDialog.show();
                }
                break;
            case R.id.relativeLayout_job://工作
                upKeyBroad(editTextJob);
                break;
            case R.id.relativeLayout_education:
                // Education opens only after getEducational has filled the ids and built the
                // dialog.
                if (educationsId != null && educationDialog != null) {
                    educationDialog.show();
                }
                break;
            case R.id.relativeLayout_school:
                upKeyBroad(textViewSchool);
                break;
            case R.id.relativeLayout_student_card:
                // The student card reuses AuthenticationTeachActivity in student mode, and the
                // current path, from the field or else the draft, travels under TEACK_FILE.
                Intent intent = new Intent(mContext, AuthenticationTeachActivity.class);
                intent.putExtra("type", AuthenticationTeachActivity.student);
                if (TextUtils.isEmpty(studentFile)) {
                    intent.putExtra(TEACK_FILE, entity.getStudentCardImg());
                } else {
                    intent.putExtra(TEACK_FILE, studentFile);
                }
                intent.putExtra("show_way", 1);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.relativelayout_id_card_number://身份证
                upKeyBroad(edittextIdCardNumber);
                break;
            case R.id.relativeLayout_id_card_photo:
                Intent intent1 = new Intent(mContext, AuthenticationIDActivity.class);
                // Each side falls back to the draft path when its field is empty.
                if (TextUtils.isEmpty(frontFile)) {
                    intent1.putExtra(FRONT_FILE, entity.getIdentityCardFrontImg());
                } else {
                    intent1.putExtra(FRONT_FILE, frontFile);
                }
                if (TextUtils.isEmpty(backFile)) {
                    intent1.putExtra(BACK_FILE, entity.getIdentityCardBackImg());
                } else {
                    intent1.putExtra(BACK_FILE, backFile);
                }
                intent1.putExtra("show_way", AuthenticationIDActivity.LOCAT);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.relativelayout_sport_time:
                if (sportTimesDialog != null) {
                    sportTimesDialog.show();
                }
                break;
            case R.id.relativelayout_coach_certificate://教练证
                Intent intent3 = new Intent(mContext, AuthenticationTeachActivity.class);
                intent3.putExtra("type", AuthenticationTeachActivity.teach);
                if (TextUtils.isEmpty(teachFile)) {
                    intent3.putExtra(TEACK_FILE, entity.getCredentialsImg());
                } else {
                    intent3.putExtra(TEACK_FILE, teachFile);
                }
                intent3.putExtra("show_way", 1);
                startActivityForResult(intent3, REQUEST_CODE);
                break;
            case R.id.relativelayout_level:
                upKeyBroad(edittextLevel);
                break;
            case R.id.relativelayout_phone:
                upKeyBroad(edittextPhone);
                break;
            case R.id.relativelayout_qq:
                upKeyBroad(textViewQq);
                break;
            case R.id.relativelayout_weixin:
                upKeyBroad(textViewWeixin);
                break;
            case R.id.relativelayout_emergency_contact:
                upKeyBroad(edittextEmergencyContact);
                break;
            case R.id.linearlayout_stadiums://驻地场馆
                editStadiums();
                break;
            case R.id.relativelayout_photo://生活照
                // The current paths go to the photo screen as a JSON array; a null pathList is
                // written by Gson as JSON null.
                Intent intent4 = new Intent(mContext, AddPersonalPhotoActivity.class);
                Gson gson=new Gson();
                String img=gson.toJson(pathList);
                intent4.putExtra(PERSONAL_PHOTO, img);
                startActivityForResult(intent4,REQUEST_CODE);
                break;
            case R.id.relativelayout_agreement:
                Intent intent5 = new Intent(mContext, WebViewActivity.class);
                // Both branches pass the same page and title, so the grade does not change what
                // opens.
                if(grade.equals("1")) {
                    intent5.putExtra("url_path", "http://www.sportsapp.example/player_agreement.html");
                    intent5.putExtra("web_title","陪练协议");
                }else {//2是私人教练
                    intent5.putExtra("url_path", "http://www.sportsapp.example/player_agreement.html");
                    intent5.putExtra("web_title", "陪练协议");
                }
                startActivity(intent5);
                break;
        }
    }

    /**
     * Offers manual entry or map picking. Manual entry shows the edit box, which saveInfo then
     * reads as a stadium without coordinates; map picking shows the text view that
     * onActivityResult fills.
     */
    public void editStadiums(){
        final List<String> list = new ArrayList<String>();
        list.add("手动输入场馆名称");
        list.add("地图选择");
        final ListButtomDialog dialog = new ListButtomDialog(mContext);
        dialog.setList(list);
        dialog.show();
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    edittextStadiums.setVisibility(View.VISIBLE);
                    textViewStadiums.setVisibility(View.GONE);
                    upKeyBroad(edittextStadiums);
                }else if(position==1){
                    // The map screen answers with RESULT_OK, handled in onActivityResult.
                    Intent intent = new Intent(mContext,MapPositionActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                    edittextStadiums.setVisibility(View.GONE);
                    textViewStadiums.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All child screens share REQUEST_CODE, so the branch is picked by result code: life
        // photos, ID card, certificate or student card, and RESULT_OK from the map.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == ADD_PERSONAL_PHOTO) {
                // An empty result means the photos were all removed, so the label and the draft
                // JSON are reset.
                String imgs = data.getStringExtra(PERSONAL_PHOTO);
                if(!TextUtils.isEmpty(imgs)){
                    textviewPhoto.setText("已添加");
                    textviewPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                    pathList = gson.fromJson(imgs, new TypeToken<String[]>(){}.getType());
                    entity.setLifePhotoJson(imgs);
                }else {
                    textviewPhoto.setText("未添加");
                    entity.setLifePhotoJson("");
                    textviewPhoto.setTextColor(getResources().getColor(R.color.gray_ad));
                }
            } else if (resultCode == ADD_ID_PHOTO) {
                // Both sides are read back; if either is missing, both are cleared in the draft,
                // while the fields keep what was returned.
                frontFile = data.getStringExtra(FRONT_FILE);
                backFile = data.getStringExtra(BACK_FILE);
                if (!TextUtils.isEmpty(frontFile) && !TextUtils.isEmpty(backFile)) {
                    textViewIdCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                    textViewIdCardPhoto.setText("已添加");
                    entity.setIdentityCardFrontImg(frontFile);
                    entity.setIdentityCardBackImg(backFile);
                } else {
                    entity.setIdentityCardFrontImg("");
                    entity.setIdentityCardBackImg("");
                    textViewIdCardPhoto.setTextColor(getResources().getColor(R.color.gray_ad));
                    textViewIdCardPhoto.setText("未添加");
                }
            } else if (resultCode == ADD_TEACH_PHOTO) {
                // Both the student and the certificate paths are overwritten from this result, so
                // an extra missing from it clears that path and its label.
                studentFile = data.getStringExtra(STUDENT_FILE);
                teachFile = data.getStringExtra(TEACK_FILE);
                if (!TextUtils.isEmpty(teachFile)) {
                    textviewCoachCertificate.setTextColor(getResources().getColor(R.color.orange_important));
                    textviewCoachCertificate.setText("已添加");
                    entity.setCredentialsImg(teachFile);
                } else {
                    textviewCoachCertificate.setText("未添加");
                    textviewCoachCertificate.setTextColor(getResources().getColor(R.color.gray_ad));
                    entity.setCredentialsImg("");
                }
                if (!TextUtils.isEmpty(studentFile)) {
                    textViewStudentCardPhoto.setTextColor(getResources().getColor(R.color.orange_important));
                    textViewStudentCardPhoto.setText("已添加");
                    entity.setStudentCardImg(studentFile);
                } else {
                    textViewStudentCardPhoto.setText("未添加");
                    textViewStudentCardPhoto.setTextColor(getResources().getColor(R.color.gray_ad));
                    entity.setStudentCardImg("");
                }
            }else if(resultCode==Activity.RESULT_OK) {
                // Missing coordinates default to 0.0 and are stored as the string "0.0"; the name
                // is only shown here, and saveInfo later saves it from the text view.
                stadium = data.getStringExtra("result_name");
                placeLatitude = data.getDoubleExtra("result_lat",0.0)+"";
                placeLongitude = data.getDoubleExtra("result_lng",0.0)+"";
                textViewStadiums.setText(stadium);
                entity.setPlaceLatitude(placeLatitude);
                entity.setPlaceLongitude(placeLongitude);
            }
        }
    }

    @OnClick(R.id.textView_commit_apply)
    void commitApply() {//提交申请
        // The draft is saved before validation, so a rejected submit still keeps the user's input.
        saveInfo();
        // Checks run in screen order and stop at the first failure with a toast naming the missing
        // field.
        if(TextUtils.isEmpty(realName)){
            showShortToastMessage("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            showShortToastMessage("请选择身高");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            showShortToastMessage("请选择体重");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            showShortToastMessage("请选择学历");
            return;
        }
        if (chooseType == PARTNER_STUDENT) {//校园陪练
            if (TextUtils.isEmpty(school)) {
                showShortToastMessage("请填写学校");
                return;
            }
            if (chooseType == PARTNER_STUDENT &&
                    TextUtils.isEmpty(entity.getStudentCardImg())) {
                showShortToastMessage("请上传学生证照片");
                return;
            }
        }
        if (TextUtils.isEmpty(idCardNum)) {
            showShortToastMessage("请填写身份证号码");
            return;
        }
        // CharsetUtils.isIdCard checks the format once the number is known to be non-empty.
        if(!CharsetUtils.isIdCard(idCardNum)){
            showShortToastMessage("请填写有效身份证号码");
            return;
        }

        if (TextUtils.isEmpty(frontFile) || TextUtils.isEmpty(backFile)) {
            showShortToastMessage("请上传身份证照片");
            return;
        }

        // balls comes from a restored draft or the ball picker; TextUtils.isEmpty takes the
        // StringBuffer as a CharSequence and counts null as empty.
        if(TextUtils.isEmpty(balls)){
            showShortToastMessage("请选择球类");
            return;
        }


        // Coach-only requirements follow: years, certificate image, level and stadium.
        if (chooseType == PRIVATE_TEACH &&
                TextUtils.isEmpty(sportTime)) {
            showShortToastMessage("请选择执教年限");
            return;
        }
        if (chooseType == PRIVATE_TEACH &&
                TextUtils.isEmpty(entity.getCredentialsImg())) {
            showShortToastMessage("请上传教练证书");
            return;
        }
        if (chooseType == PRIVATE_TEACH &&
                TextUtils.isEmpty(level)) {
            showShortToastMessage("请填写教练级别");
            return;
        }
        if (chooseType == PRIVATE_TEACH && TextUtils.isEmpty(stadium)) {
            showShortToastMessage("请填写驻地场馆");
            return;
        }
        // Mobile, QQ and emergency number are optional but must be valid when present; saveInfo
        // has already put the profile mobile in place of an empty phone box.
        if(!TextUtils.isEmpty(mobile)&&!CharsetUtils.isMobileNO(mobile)){
            showShortToastMessage("请填写有效的手机号码");
            return;
        }
        if(!TextUtils.isEmpty(qqNum)&&!CharsetUtils.isqqNum(qqNum)){
            showShortToastMessage("请填写有效的QQ");
            return;
        }
        if(!TextUtils.isEmpty(contactMobile)&&!CharsetUtils.isMobileNO(contactMobile)){
            showShortToastMessage("请填写有效的紧急联系人手机号码");
            return;
        }
        // At least three life photos are needed; a list still being downloaded counts all its
        // slots, null entries included.
        if(pathList==null||pathList.length<3) {
            showShortToastMessage("至少上传3张生活照片/获奖照片");
            return;
        }
        // An empty profile text only shows a toast, and the request is sent only in the else
        // branch.
        if(TextUtils.isEmpty(describe)){
            showShortToastMessage("请填写个人简介");
        }else {
            // Both submit controls are disabled during the request and enabled again only on a
            // failed result.
            textViewCommitApply.setEnabled(false);
            getRightButton().setEnabled(false);
            LoadingDialog.show(mContext, "提交中");
            // getFile builds the multipart bodies from the current paths just before they are
            // passed in.
            getFile();
            // Field values and draft values are mixed here; saveInfo has just copied the edited
            // text into the draft, so for those fields both agree.
            RequestCentre.getInstance().apply(files[0], files[1], files[2], files[3], files[4], files[5], files[6], files[7], files[8],
                    teachBody, studentBody, frontBody, backBody, grade
                    , realName
                    , height, weight, brithday, job,
                    entity.getIsStudent(),
                    entity.getIdNumber(),
                    stadium, entity.getPlaceLatitude(),
                    entity.getPlaceLongitude(), entity.getPlayBallKinds(),
                    entity.getPlayYears(),
                    entity.getLevel(),
                    entity.getUnitPrice(),
                    entity.getEducational(),
                    entity.getSchool(),
                    describe,
                    entity.getShortIntro(),
                    entity.getMobileNum(),
                    entity.getQqNum(),
                    entity.getWeixinNum(),
                    entity.getUrgentMobileNum(),
                    stutas,
                    new SportCallback<MemberPlayerBean>() {
                        @Override
                        public void getCallbackData(MemberPlayerBean memberPlayerBean) {
                            if (memberPlayerBean.getResult().isSuccess()) {
                                // On success the draft is deleted and the screen finishes.
                                intentSetResult();
                            } else {
                                textViewCommitApply.setEnabled(true);
                                getRightButton().setEnabled(true);
                                showShortToastMessage(memberPlayerBean.getResult().getErrorMsg());
                            }
                            // The loading dialog is dismissed on both outcomes.
                            LoadingDialog.dissmis();
                        }
                    });
        }
    }

    /**
     * Maps pathList[i] to files[i], so pathList must hold no more than 9 entries or this throws
     * ArrayIndexOutOfBoundsException. Slots past pathList are left empty, also on a new submit.
     */
    public void getFile() {
        files = new RequestBody[files.length];
        for (int i = 0; i < pathList.length; i++) {
            files[i] = createRequestBody(pathList[i]);
        }
        frontBody = createRequestBody(frontFile);
        backBody = createRequestBody(backFile);
        teachBody = createRequestBody(teachFile);
        studentBody = createRequestBody(studentFile);
    }

    public RequestBody createRequestBody(String filePath) {
        RequestBody requestBody = null;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            requestBody =
                    RequestBody.create(MediaType.parse("image/*"), file);
        }
        return requestBody;
    }

    /**
     * Deletes every saved draft row, not only this member's, and returns result code
     * PARTNER_SOCIAL, which is 2, to the caller.
     */
    public void intentSetResult() {
        DbHelper.getInstance(mContext).deleteAll(MemberPlayerForm.class);
        Intent intent = new Intent();
        setResult(PARTNER_SOCIAL, intent);
        finish();
    }

    /**
     * Makes the field focusable, moves focus to it and asks the input method to show the keyboard.
     */
    public void upKeyBroad(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Attaches the picker listeners; it calls educationDialog directly, so it must run after
     * getEducational has built that dialog.
     */
    public void initEvent() {
        dateDialog.setOnChooseDateLinstener(new DateDialog.OnChooseDateLinstener() {
            @Override
            public void onChooseDate(final String dateString) {
                // The birthday goes to both the field and the draft, and the age label is derived
                // again from the chosen date.
                brithday = dateString;
                entity.setBirthday(brithday);
                textViewAge.setText("" + DateHelper.compareDateToToday(dateString, "yyyy-MM-dd", 2));
            }
        });
        // One listener serves all four wheels and tells them apart by dialog identity.
        SingleWheelViewDialog.OnChooseTypeLinstener chooseLinstener = new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog,String text,int index) {
                if (educationDialog == dialog) {//设置教育水平
                    textViewEducation.setText(text);
                    // Education stores the server id at the wheel index, not the label; for
                    // example index 3 stores educationsId[3].
                    education = educationsId[index];
                    entity.setEducational(education);
                } else if (heightDialog == dialog) {//设置身高
                    textViewHeight.setText(text);

                    // The unit is stripped so only the number is kept; for example "175cm" stores
                    // "175", the form that initView parses back.
                    height = text.replace("cm","");
                    entity.setHeight(height);
                } else if (weightDialog == dialog) {//设置体重
                    textViewWeight.setText(text);

                    weight = text.replace("kg","");
                    entity.setWeight(weight);
                } else if (sportTimesDialog == dialog) {//运动年限
                    textviewSportTime.setText(text);
                    sportTime = text.replace("年","");
                    entity.setPlayYears(sportTime);
                }
            }
        };
        educationDialog.setOnChooseTypeLinstener(chooseLinstener);
        heightDialog.setOnChooseTypeLinstener(chooseLinstener);
        weightDialog.setOnChooseTypeLinstener(chooseLinstener);
        sportTimesDialog.setOnChooseTypeLinstener(chooseLinstener);
        ballDialog.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
            @Override
            public void getChooseBallTag(Set<LoveBallsBean> chooseList) {
                // A null choice list leaves the previous selection untouched.
                if (chooseList != null) {
                    setLoveBall.clear();
                    setLoveBall.addAll(chooseList);
                    // Tags are joined with a pipe between entries and none at the end, in HashSet
                    // iteration order; for example tags a and b give "a|b".
                    balls = new StringBuffer();
                    for(Iterator<LoveBallsBean> iterator = setLoveBall.iterator();iterator.hasNext();){
                        LoveBallsBean loveBallsBean = iterator.next();
                        balls.append(loveBallsBean.getTag());
                        if(iterator.hasNext()){
                            balls.append("|");
                        }
                    }
                    entity.setPlayBallKinds(balls.toString());
                    setLoveBallView();
                }
            }
        });
    }

    /**
     * Redraws the icons from setLoveBall; getBallTypeImageView returns null for a tag missing from
     * LoveBallsConfig.
     */
    public void setLoveBallView() {
        linearlayoutBallType.removeAllViews();
        for (LoveBallsBean loveBallsBean : setLoveBall) {
            linearlayoutBallType.addView(getBallTypeImageView(loveBallsBean));
        }
    }

    public ImageView getBallTypeImageView(LoveBallsBean chooseItem) {
        ImageView imageView = null;
        if (LoveBallsConfig.getData().get(chooseItem.getTag()) != null) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 25.0F), DensityUtil.dip2px(this, 25.0F));
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 8.0F), 0);
            imageView.setImageResource(LoveBallsConfig.getData().get(chooseItem.getTag()));
            imageView.setLayoutParams(layoutParams);
        }
        return imageView;
    }

    /**
     * 实现返回，数据库存储个人资料
     *
     * @param keyCode
     * @param evnet
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evnet) {
        // The back key opens the exit confirmation and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, evnet);
    }

    /**
     * Builds labels from start up to end minus one; for example getArray(1,41,"年") gives "1年" to
     * "40年". End equal to start gives an empty array, and end below start throws
     * NegativeArraySizeException.
     */
    public String[] getArray(int start,int end,String suffix){
        String[] intArrays = new String[end-start];
        for(int i=0;i<intArrays.length;i++){
            intArrays[i] = (start+i)+suffix;
        }
        return intArrays;
    }

    /**
     * Pipe-joined ball tags, set from the draft or the ball picker and null until one of them
     * runs.
     */
    private StringBuffer balls;
    /**
     * Copies the edit boxes into the fields, so empty boxes become empty strings rather than null.
     */
    void getText(){
        realName = edittextName.getText().toString();
        school = textViewSchool.getText().toString();
        idCardNum = edittextIdCardNumber.getText().toString();
        mobile = edittextPhone.getText().toString();
        qqNum = textViewQq.getText().toString();
        weiXinNum = textViewWeixin.getText().toString();
        contactMobile = edittextEmergencyContact.getText().toString();
        describe = editText.getText().toString();
        job = editTextJob.getText().toString();
        level = edittextLevel.getText().toString();
    }

    /**
     * Collects the current form into the draft and stores it; it is called on a confirmed exit and
     * at the start of every submit.
     */
    public void saveInfo(){
        getText();
        // A visible edit box means manual entry, so the draft coordinates are cleared because a
        // typed name has none; otherwise the text view holds the map or broadcast result.
        if(edittextStadiums.getVisibility() == View.VISIBLE){
            entity.setPlaceLongitude("");
            entity.setPlaceLatitude("");
            stadium = edittextStadiums.getText().toString();
        }else {
            stadium = textViewStadiums.getText().toString();
        }

        // Grade and student flag follow chooseType: coach gets "2" and false, campus student "1"
        // and true, any other value "1" and false.
        if (chooseType == PRIVATE_TEACH) {
            entity.setGrade("2");
            entity.setIsStudent("false");
        } else if (chooseType == PARTNER_STUDENT) {
            entity.setGrade("1");
            entity.setIsStudent("true");
        } else {
            entity.setGrade("1");
            entity.setIsStudent("false");
        }

        // An empty phone box falls back to the profile mobile.
        if(TextUtils.isEmpty(mobile)){
            mobile = memberInfo.getMobile();
        }

        entity.setRealName(realName);
        entity.setProfession(job);
        entity.setIdNumber(idCardNum);
        entity.setLevel(level);
        entity.setSchool(school);
        entity.setMobileNum(mobile);
        entity.setQqNum(qqNum);
        entity.setWeixinNum(weiXinNum);
        entity.setUrgentMobileNum(contactMobile);
        entity.setProfile(describe);
        // The member id is what initView matches when it looks up the draft again.
        entity.setmId(memberInfo.getMid());
        entity.setPlayPlace(stadium);

        // Running deleteAll before save keeps a single draft row, which initView then finds by
        // mId.
        DbHelper.getInstance(mContext).deleteAll(MemberPlayerForm.class);
        DbHelper.getInstance(mContext).save(entity);
    }

    /**
     * Handles the address search broadcast, whose extra is PoiInfo JSON; its name and location
     * become the stadium and the coordinates.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("search.address.ok")) {
                String add = intent.getStringExtra("address");
                if (!TextUtils.isEmpty(add)) {
                    Gson gson = new Gson();
                    PoiInfo poiInfo = gson.fromJson(add, PoiInfo.class);

                    // Coordinates are kept as decimal strings and written to the draft, while the
                    // name is written to both the text view and the draft.
                    placeLatitude = poiInfo.location.latitude + "";
                    placeLongitude = poiInfo.location.longitude + "";
                    stadium = poiInfo.name;
                    textViewStadiums.setText(stadium);
                    entity.setPlaceLatitude(placeLatitude);
                    entity.setPlaceLongitude(placeLongitude);
                    entity.setPlayPlace(stadium);
                }
            }
        }
    }
}
