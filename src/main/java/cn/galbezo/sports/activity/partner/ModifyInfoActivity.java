/*
 * Lets a member edit their player profile. It fetches the member info and player record, fills the
 * form, and on save posts the edited fields with up to nine photo bodies. It then caches the
 * returned records and closes with RESULT_OK. Control runs from onCreate into initData's request,
 * whose success callback calls initView (fills views, builds dialogs) and then initEvent (attaches
 * dialog listeners); initEvent needs the dialogs initView creates. Dialog callbacks and
 * onActivityResult write the String fields the save button sends. The photo path list is shared by
 * initView, LoadThread, the adapter, onActivityResult and getFile.
 */
package cn.galbezo.sports.activity.partner;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.AddImageTableAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ChooseCityWindow;
import cn.galbezo.sports.dialog.DateDialog;
import cn.galbezo.sports.dialog.EditInfoDialog;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SingleWheelViewDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.ApiClient;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.coreprogress.helper.ProgressHelper;
import com.coreprogress.listener.DownLoadCompListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModifyInfoActivity extends SportsBaseActivity {
    /**
     * The adapter is given this same list object. initView fills it with one placeholder per photo
     * and LoadThread replaces those with downloaded file paths. onActivityResult appends newly
     * picked paths, and getFile reads it by position when saving.
     */
    private ArrayList<String> list = new ArrayList<>();
    @InjectView(R.id.textView_name)
    TextView textViewName;
    @InjectView(R.id.relativelayout_name)
    RelativeLayout relativelayoutName;
    @InjectView(R.id.textView_sex)
    TextView textViewSex;
    @InjectView(R.id.relativelayout_sex)
    RelativeLayout relativelayoutSex;
    @InjectView(R.id.textView_age)
    TextView textViewAge;
    @InjectView(R.id.relativeLayout_age)
    RelativeLayout relativeLayoutAge;
    @InjectView(R.id.textView_city)
    TextView textViewCity;
    @InjectView(R.id.relativeLayout_city)
    RelativeLayout relativeLayoutCity;
    @InjectView(R.id.textView_teach_years)
    TextView textViewTeachYears;
    @InjectView(R.id.relativeLayout_teach_years)
    RelativeLayout relativeLayoutTeachYears;
    @InjectView(R.id.textView_teach_level)
    TextView textViewTeachLevel;
    @InjectView(R.id.relativeLayout_teach_level)
    RelativeLayout relativeLayoutTeachLevel;
    @InjectView(R.id.textView_teach_way)
    TextView textViewTeachWay;
    @InjectView(R.id.relativeLayout_teach_way)
    RelativeLayout relativeLayoutTeachWay;
    @InjectView(R.id.textView_height)
    TextView textViewHeight;
    @InjectView(R.id.relativeLayout_height)
    RelativeLayout relativeLayoutHeight;
    @InjectView(R.id.textView_weight)
    TextView textViewWeight;
    @InjectView(R.id.relativeLayout_weight)
    RelativeLayout relativeLayoutWeight;
    @InjectView(R.id.linearlayout_loveball)
    LinearLayout linearlayoutLoveball;
    @InjectView(R.id.relativeLayout_loveBalls)
    RelativeLayout relativeLayoutLoveBalls;
    @InjectView(R.id.relativelayout_station)
    RelativeLayout relativelayoutStation;
    @InjectView(R.id.relativelayout_player_address)
    RelativeLayout relativeLayoutPlayerAddress;
    @InjectView(R.id.relativelayout_experience)
    RelativeLayout relativeLayoutExperience;
    @InjectView(R.id.tableview_pic_content)
    TableView tableviewPicContent;
    @InjectView(R.id.linearlayout_station)
    LinearLayout linearlayoutStation;
    @InjectView(R.id.linearlayout_player_address)
    LinearLayout linearlayoutPlayerAddress;
    @InjectView(R.id.editText_experience)
    EditText editTextExperience;
    @InjectView(R.id.textView_control)
    TextView textViewControl;

    @InjectView(R.id.textView_playarea)
    TextView textViewPlayerArea;
    @InjectView(R.id.textView_station)
    TextView textViewStation;
    @InjectView(R.id.line1)
    ImageView line1;
    @InjectView(R.id.line2)
    ImageView line2;
    @InjectView(R.id.line3)
    ImageView line3;
    @InjectView(R.id.relativelayout_sign)
    RelativeLayout relativeLayoutSign;
    @InjectView(R.id.textView_sign)
    TextView textViewSign;
    /**
     * Pickers are built in initView and wired in initEvent, so all are null until the member info
     * request succeeds.
     */
    private DateDialog dateDialog;
    private EditInfoDialog nameDialog;
    private SiftButtomWindow ballDialog;
    private ChooseCityWindow cityChooseWindow;
    private SingleWheelViewDialog heightDialog;
    private SingleWheelViewDialog weightDialog;
    private SingleWheelViewDialog sportTimesDialog;
    /**
     * 记录控件内容
     */
    private String ball;
    /**
     * Each holds a value the user changed on this screen and stays null until its dialog or child
     * screen reports one. The save button passes them to editPlayerInfo as they are, so untouched
     * entries go out as null. age holds the picked date string, not the displayed number.
     */
    private String name;
    private String age;
    private String city;
    private String weight;
    private String height;
    private String playYears;
    private String content;
    private String shortInfo;
    private String hasPlace;
    private String hasDevice;
    /**
     * Wheel entries built by getArray in initView, each a number with its unit appended.
     */
    private String[] weights;
    private String[] heights;
    private String[] years;
    /**
     * Selected ball kinds. A HashSet's iteration order is unspecified, so the icon order and the
     * joined ball string need not follow the order the server sent.
     */
    private Set<LoveBallsBean> setLoveBall = new HashSet<>();
    /**
     * Set by initData and read by initView, doClick and LoadThread. The player-address click
     * replaces memberPlayer with the application's copy.
     */
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;

    /**
     * place, lat and lon come from the result code 4 reply; address comes from the result code 5
     * reply.
     */
    private String place;
    private String lat;
    private String lon;
    private String address;

    private AddImageTableAdapter adapter;
    @InjectView(R.id.imageView_private_equipment)
    ImageView imageViewPrivateEquipment;
    @InjectView(R.id.imageView_provide_place)
    ImageView imageViewProvidePlace;
    @InjectView(R.id.imageView_get_place)
    ImageView imageViewGetPlace;
    @InjectView(R.id.imageView_equipment)
    ImageView imageViewEquipment;
    /**
     * One slot per file argument of editPlayerInfo. getFile replaces the array on each save.
     */
    private RequestBody[] files = new RequestBody[9];

    private String[] pathList;
    /**
     * Created with the activity on the main thread, so it handles messages there. Any message,
     * including the empty one LoadThread sends after each download, refreshes the adapter when
     * photos exist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_modify_info);
        setTitleName("编辑资料");
        setRightButtonLable("保存");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog covers the screen until the callback dismisses it, on success
                // or failure.
                LoadingDialog.show(mContext, "修改中...");
                // File bodies are rebuilt before the request so it carries the current photo list.
                getFile();
                // Arguments are positional: nine file bodies, then the edited fields, with empty
                // strings fixed in three places. Fields the user never touched are passed as null.
                RequestCentre.getInstance().editPlayerInfo(files[0], files[1], files[2], files[3], files[4], files[5],
                        files[6], files[7], files[8], name, height, weight, age
                        , city, place, lat, lon, ball, playYears, content, "", "", address, shortInfo
                        , hasPlace, hasDevice, "", new SportCallback<PlayerInfoBean>() {
                            @Override
                            public void getCallbackData(PlayerInfoBean playerInfoBean) {
                                // On success the cached user info is cleared and the returned
                                // player and member records are stored in SharedPreferences, so
                                // other screens read the new values. RESULT_OK tells the caller
                                // that the profile changed.
                                if (playerInfoBean.getResult().isSuccess()) {
                                    SportApplication.getInstance().cleanUserInfo();
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberPlayer());
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(playerInfoBean.getMemberInfo());
                                    LoadingDialog.dissmis(true);
                                    Intent intent = new Intent();
                                    ModifyInfoActivity.this.setResult(RESULT_OK, intent);
                                    ModifyInfoActivity.this.finish();
                                } else {
                                    LoadingDialog.dissmis();
                                    showShortToastMessage(playerInfoBean.getResult().getErrorMsg());
                                }
                            }
                        });
            }
        });
        // The fetch starts after the save button is wired; the form is filled only inside the
        // request callback.
        initData();
    }

    public void initData() {
        // The progress view stays until both memberInfo and memberPlayer arrive. On a failed
        // result or a missing part the form is never shown and no dialogs are built.
        showProgressView();
        RequestCentre.getInstance(mContext).getMemberInfo(SportApplication.getInstance().getUserMid(), new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {
                if (memberInfoBean.getResult().isSuccess()) {
                    memberInfo = memberInfoBean.getMemberInfo();
                    memberPlayer = memberInfoBean.getMemberPlayer();
                    if (memberInfo != null && memberPlayer != null) {
                        initView();
                        initEvent();
                        showContentView();
                    }

                }
            }
        });
    }

    /**
     * 获取File
     */
    public void getFile() {

        // Empty or null paths produce a null body, which is passed through as an absent file.
        // Slots past the list are left empty, also on a new save.
        files = new RequestBody[files.length];
        // Position i in list becomes slot i, the (i+1)th file argument of editPlayerInfo. For
        // example, a list of three paths fills files[0] to files[2].
        for (int i = 0; i < list.size(); i++) {
            files[i] = createRequestBody(list.get(i));
        }
    }

    public RequestBody createRequestBody(String filePath) {
        RequestBody body = null;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            body = RequestBody.create(MediaType.parse("image/*"), file);
        }
        return body;
    }

    /**
     * Must run after injection and after memberInfo and memberPlayer are set. It also builds every
     * dialog that initEvent and doClick use.
     */
    public void initView() {
        //添加个人资料
        textViewName.setText(memberInfo.getRealName());
        String sex;
        // Only the code "1" maps to 男; any other value, including an empty string, shows 女.
        if (memberInfo.getSex().equals("1")) {
            sex = "男";
        } else {
            sex = "女";
        }
        textViewSex.setText(sex);
        // Age shows what DateHelper.compareDateToToday returns for the birthday, with the
        // yyyy-MM-dd pattern and 2 as the last argument. Without a birthday the layout's own text
        // is kept.
        if (!TextUtils.isEmpty(memberInfo.getBirthday())) {
            textViewAge.setText("" + DateHelper.compareDateToToday(memberInfo.getBirthday(), "yyyy-MM-dd", 2));
        }
        // The unit is appended to whatever the server holds, e.g. 175 gives 175cm. The same
        // strings are built again below as the wheels' starting selection.
        textViewHeight.setText(memberInfo.getHeight() + "cm");
        textViewWeight.setText(memberInfo.getWeight() + "kg");
        textViewCity.setText(memberInfo.getCity());
        // content is kept so the experience editor receives the current text. The field is
        // disabled because editing goes through EditExperienceActivity.
        content = memberPlayer.getProfile();
        editTextExperience.setText(content);
        editTextExperience.setEnabled(false);
        // Grade 2 shows the teaching rows, separator lines and station section; every other grade
        // shows only the player address section.
        if (memberInfo.getGrade() == 2) {
            textViewTeachYears.setText(memberPlayer.getPlayYears() + "年");
            textViewTeachLevel.setText(memberPlayer.getLevel());
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            relativeLayoutTeachLevel.setVisibility(View.VISIBLE);
            relativeLayoutTeachWay.setVisibility(View.VISIBLE);
            relativeLayoutTeachYears.setVisibility(View.VISIBLE);
            linearlayoutStation.setVisibility(View.VISIBLE);
        } else {
            linearlayoutPlayerAddress.setVisibility(View.VISIBLE);
        }
        textViewControl.setVisibility(View.GONE);
        // split takes a regex, so the bar is escaped; e.g. "a|b" yields two tags. Tags for which
        // getLoveBallBean returns null are skipped.
        String[] ball = memberPlayer.getPlayBallKinds().split("\\|");
        if (ball.length > 0) {
            for (int i = 0; i < ball.length; i++) {
                LoveBallsBean loveBallBean = LoveBallsConfig.getLoveBallBean(ball[i]);
                if (loveBallBean != null) {
                    setLoveBall.add(loveBallBean);
                }
            }
        }
        setLoveBallView();

        // One placeholder per photo lets the adapter show the right number of cells at once.
        // LoadThread clears these and adds real paths as downloads finish. No adapter is made when
        // there are no photos.
        if (memberPlayer.getLifePhotos() != null && memberPlayer.getLifePhotos().size() > 0) {
            for (int i = 0; i < memberPlayer.getLifePhotos().size(); i++) {
                list.add("cccc");
            }
            adapter = new AddImageTableAdapter(mContext, list);
            tableviewPicContent.setAdapter(adapter);
            new LoadThread().start();
        }

        // Dialogs are created here rather than in onCreate because they need loaded values such as
        // the birthday and current height.
        nameDialog = new EditInfoDialog(mContext);
        nameDialog.setTitle("修改名字");
        nameDialog.setCheckMessage("请输入你的真实姓名");

        dateDialog = new DateDialog(mContext, memberInfo.getBirthday());
        // Starting selections, formatted like the wheel entries so they can match. With 0 play
        // years yearIndex stays empty, which matches none of 1年 to 40年.
        String heightIndex = memberInfo.getHeight() + "cm";
        String weightIndex = memberInfo.getWeight() + "kg";
        String yearIndex = "";
        if (memberPlayer.getPlayYears() != 0) {
            yearIndex = memberPlayer.getPlayYears() + "年";
        }
        // getArray's end is exclusive: heights run from 120cm to 200cm (81 entries), weights from
        // 40kg to 120kg (81) and years from 1年 to 40年 (40).
        heights = getArray(120, 201, "cm");
        weights = getArray(40, 121, "kg");
        years = getArray(1, 41, "年");
        heightDialog = new SingleWheelViewDialog(mContext, heights, heightIndex);
        weightDialog = new SingleWheelViewDialog(mContext, weights, weightIndex);
        sportTimesDialog = new SingleWheelViewDialog(mContext, years, yearIndex);
        ballDialog = new SiftButtomWindow(mContext);
        // Spaces in the stored city become '-', e.g. "A B" becomes "A-B", before it is given to
        // ChooseCityWindow as its start value.
        String city = memberInfo.getCity().replace(" ", "-");
        cityChooseWindow = new ChooseCityWindow(mContext, city);
        if (!TextUtils.isEmpty(memberPlayer.getShortIntro())) {
            textViewSign.setText(memberPlayer.getShortIntro());
        } else {
            textViewSign.setText("您还没有编辑个性签名");
        }
        textViewStation.setText(memberPlayer.getPlayPlace());

        // The '|' separated areas are shown with a space after each part, e.g. "X|Y" shows "X Y ".
        // An empty value shows the 暂无选择 text.
        if (!TextUtils.isEmpty(memberPlayer.getPlayArea())) {
            String[] areas = memberPlayer.getPlayArea().split("\\|");
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : areas) {
                stringBuffer.append(s + " ");
            }
            textViewPlayerArea.setText(stringBuffer.toString());
        } else {
            textViewPlayerArea.setText("暂无选择");
        }

        // The provide-place flag drives both place icons and the provide-device flag both
        // equipment icons; onActivityResult later changes them separately.
        if (memberPlayer.getProvidePlace()) {
            imageViewGetPlace.setImageResource(R.mipmap.icon_cricel_yes);
            imageViewProvidePlace.setImageResource(R.mipmap.icon_cricel_yes);
        } else {
            imageViewGetPlace.setImageResource(R.mipmap.icon_cricel_wrong);
            imageViewProvidePlace.setImageResource(R.mipmap.icon_cricel_wrong);
        }

        if (memberPlayer.getProvideDevice()) {
            imageViewEquipment.setImageResource(R.mipmap.icon_cricel_yes);
            imageViewPrivateEquipment.setImageResource(R.mipmap.icon_cricel_yes);
        } else {
            imageViewEquipment.setImageResource(R.mipmap.icon_cricel_wrong);
            imageViewPrivateEquipment.setImageResource(R.mipmap.icon_cricel_wrong);
        }
    }

    /**
     * The ids listed here are the ones the injector wires to this method; every click arrives in
     * this switch, keyed on the view id.
     */
    @OnClick({R.id.relativeLayout_age, R.id.relativeLayout_loveBalls, R.id.relativelayout_name, R.id.relativeLayout_height,
            R.id.relativeLayout_weight, R.id.relativeLayout_city, R.id.relativelayout_sign, R.id.relativelayout_player_address,
            R.id.relativelayout_experience, R.id.relativelayout_station, R.id.relativeLayout_teach_years})
    void doClick(View v) {
        switch (v.getId()) {
            case R.id.relativelayout_name:
                // The dialog opens with the name currently shown, which may be an unsaved edit.
                nameDialog.setContent(textViewName.getText().toString());
                nameDialog.show();
                break;
            case R.id.relativeLayout_age:
                dateDialog.show();
                break;
            case R.id.relativeLayout_loveBalls:
                if (ballDialog != null) {
                    // Grade 2 members pick a single ball kind, others up to three; the picker
                    // starts from the current selection.
                    if (memberInfo.getGrade() == 2) {
                        ballDialog.setSingleType(true);
                        ballDialog.initView(setLoveBall, false);
                    } else {
                        ballDialog.setChooseCount(3);
                        ballDialog.initView(setLoveBall, false);
                    }

                }
                break;
            case R.id.relativeLayout_height:
                heightDialog.show();
                break;
            case R.id.relativeLayout_weight:
                weightDialog.show();
                break;
            case R.id.relativeLayout_teach_years:
                sportTimesDialog.show();
                break;
            case R.id.relativeLayout_city:
                cityChooseWindow.show();
                break;
            // All child screens use request code 1; onActivityResult tells them apart by the
            // result code each returns.
            case R.id.relativelayout_sign:
                Intent intent = new Intent(mContext, EditSignActivity.class);
                intent.putExtra("content", memberPlayer.getShortIntro());
                startActivityForResult(intent, 1);
                break;
            case R.id.relativelayout_station:
                intent = new Intent();
                intent.setClass(mContext, AssignAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.relativelayout_player_address:
                Intent intent2 = new Intent(mContext, PlayerAddressActivity.class);
                // memberPlayer is replaced by the application's copy, so later reads, such as the
                // sign intent, use that object.
                memberPlayer = SportApplication.getInstance().getMemberPlayer();
                intent2.putExtra("player_area", memberPlayer.getPlayArea());
                intent2.putExtra("ProvideDevice", memberPlayer.getProvideDevice());
                intent2.putExtra("ProvidePlace", memberPlayer.getProvidePlace());
                startActivityForResult(intent2, 1);
                break;
            case R.id.relativelayout_experience:
                intent2 = new Intent(mContext, EditExperienceActivity.class);
                // Passes content, which onActivityResult keeps in step with the latest returned
                // experience text.
                intent2.putExtra("content", content);
                startActivityForResult(intent2, 1);
                break;
            default:
                break;

        }
    }

    /**
     * Each listener updates the shown text and the field that save sends. This method must run
     * after initView has built the dialogs.
     */
    public void initEvent() {
        nameDialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {
            @Override
            public void getEditContent(String editContent) {
                textViewName.setText(editContent);
                name = editContent;
            }
        });

        dateDialog.setOnChooseDateLinstener(new DateDialog.OnChooseDateLinstener() {
            @Override
            public void onChooseDate(String dateString) {
                // age keeps the picked date string while the view shows the computed value.
                age = dateString;
                textViewAge.setText("" + DateHelper.compareDateToToday(dateString, "yyyy-MM-dd", 2));
            }
        });

        ballDialog.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
            @Override
            public void getChooseBallTag(Set<LoveBallsBean> chooseList) {
                // A null choice leaves the current selection untouched.
                if (chooseList != null) {
                    setLoveBall.clear();
                    setLoveBall.addAll(chooseList);
                    // Tags are joined with '|' and no trailing bar, e.g. tags a and b give "a|b".
                    // Their order follows the set's iteration.
                    StringBuffer balls = new StringBuffer();
                    Iterator<LoveBallsBean> it = setLoveBall.iterator();
                    while (it.hasNext()) {
                        LoveBallsBean loveBallsBean = it.next();
                        balls.append(loveBallsBean.getTag());
                        if (it.hasNext()) {
                            balls.append("|");
                        }
                    }
                    ball = balls.toString();
                    setLoveBallView();
                }
            }
        });

        heightDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                // The unit is stripped for the request, e.g. 175cm becomes 175.
                height = chooseString.replace("cm", "");
                textViewHeight.setText(chooseString);
            }
        });

        weightDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                // The unit is stripped for the request, e.g. 60kg becomes 60.
                weight = chooseString.replace("kg", "");
                textViewWeight.setText(chooseString);
            }
        });

        sportTimesDialog.setOnChooseTypeLinstener(new SingleWheelViewDialog.OnChooseTypeLinstener() {
            @Override
            public void onChooseType(Dialog dialog, String chooseString, int position) {
                // The unit is stripped for the request, e.g. 5年 becomes 5.
                playYears = chooseString.replace("年", "");
                textViewTeachYears.setText(chooseString);
            }
        });

        cityChooseWindow.setOnChooseAddressListener(new ChooseCityWindow.OnChooseAddressListener() {
            @Override
            public void getAddress(String displayText, String value) {
                // The display text, not the value argument, becomes the city that save sends.
                textViewCity.setText(displayText);
                city = displayText;
            }
        });
    }

    /**
     * 设置球种类
     */
    public void setLoveBallView() {
        // Old icons are removed first; otherwise each new selection would pile onto the previous
        // icons. One icon is added per selected kind.
        linearlayoutLoveball.removeAllViews();
        for (LoveBallsBean loveBallsBean : setLoveBall) {
            linearlayoutLoveball.addView(getBallTypeImageView(loveBallsBean));
        }
    }

    /**
     * 根据喜爱球的类型获取图标
     */
    public ImageView getBallTypeImageView(LoveBallsBean chooseItem) {
        // Returns null when LoveBallsConfig has no icon for the tag. Otherwise it returns a 25dp
        // square icon with an 8dp right margin, converted to pixels for this screen.
        ImageView view = null;
        if (LoveBallsConfig.getData().get(chooseItem.getTag()) != null) {
            view = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 25));
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);
            view.setImageResource(LoveBallsConfig.getData().get(chooseItem.getTag()));
            view.setLayoutParams(layoutParams);
        }
        return view;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 brings back experience text, 3 the signature, 4 the station with
        // coordinates and 5 the player areas; each also requires request code 1.
        if (requestCode == 1 && resultCode == 2) {
            content = data.getStringExtra("content");
            editTextExperience.setText(content);
        }

        if (requestCode == 1 && resultCode == 3) {
            shortInfo = data.getStringExtra("content");
            textViewSign.setText(shortInfo);
        }

        // providePlace and provideEquipment arrive as strings, and only "true" or "false" change
        // the icons. This reply updates the provide-place icon and both equipment icons.
        if (requestCode == 1 && resultCode == 4) {
            if (data != null) {
                place = data.getStringExtra("address");
                lat = data.getStringExtra("placeLatitude");
                lon = data.getStringExtra("placeLongitude");
                hasPlace = data.getStringExtra("providePlace");
                hasDevice = data.getStringExtra("provideEquipment");
                if (hasPlace.equals("true")) {
                    imageViewProvidePlace.setImageResource(R.mipmap.icon_cricel_yes);
                } else if (hasPlace.equals("false")) {
                    imageViewProvidePlace.setImageResource(R.mipmap.icon_cricel_wrong);
                }

                if (hasDevice.equals("true")) {
                    imageViewEquipment.setImageResource(R.mipmap.icon_cricel_yes);
                    imageViewPrivateEquipment.setImageResource(R.mipmap.icon_cricel_yes);
                } else if (hasDevice.equals("false")) {
                    imageViewEquipment.setImageResource(R.mipmap.icon_cricel_wrong);
                    imageViewPrivateEquipment.setImageResource(R.mipmap.icon_cricel_wrong);
                }
                textViewStation.setText(place);
            }
        }

        // The player-address reply writes the same hasPlace and hasDevice fields as code 4, so
        // whichever screen replied last decides what save sends. Here only the get-place icon and
        // one equipment icon change.
        if (requestCode == 1 && resultCode == 5) {
            address = data.getStringExtra("address");
            hasPlace = data.getStringExtra("providePlace");
            hasDevice = data.getStringExtra("provideEquipment");
            if (hasPlace.equals("true")) {
                imageViewGetPlace.setImageResource(R.mipmap.icon_cricel_yes);
            } else if (hasPlace.equals("false")) {
                imageViewGetPlace.setImageResource(R.mipmap.icon_cricel_wrong);
            }
            if (hasDevice.equals("true")) {
                imageViewEquipment.setImageResource(R.mipmap.icon_cricel_yes);
            } else if (hasDevice.equals("false")) {
                imageViewEquipment.setImageResource(R.mipmap.icon_cricel_wrong);
            }
            // Shown the same way as in initView, e.g. "X|Y" becomes "X Y ".
            if (!TextUtils.isEmpty(address)) {
                String[] areas = address.split("\\|");
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : areas) {
                    stringBuffer.append(s + " ");
                }
                textViewPlayerArea.setText(stringBuffer.toString());
            } else {
                textViewPlayerArea.setText("暂无选择");
            }
        }

        // 只有存在生活照时才创建了适配器
        if (adapter != null) {
            // Every result is also offered to the adapter's picture window, which returns the
            // paths of any newly picked images. These are appended after the existing entries.
            List<String> filePaths = adapter.getPictureChooseWindow().getFilePath(requestCode, resultCode, data);
            if (filePaths != null && filePaths.size() > 0) {
                list.addAll(filePaths);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns end - start strings. start + i is added as an int before the suffix is joined, e.g.
     * start 120, i 3 and cm give 123cm.
     */
    public String[] getArray(int start, int end, String suffix) {
        String[] intArrays = new String[end - start];
        for (int i = 0; i < intArrays.length; i++) {
            intArrays[i] = start + i + suffix;
        }
        return intArrays;
    }


    /**
     * Runs off the main thread. It has list cleared (dropping the entries added per photo in
     * initView) and refilled with downloaded file paths as each download completes, both on the
     * main thread.
     */
    class LoadThread extends Thread {

        /**
         * Loop counter kept as a field; the download callbacks capture finalImgPath and do not
         * read it.
         */
        int i = 0;

        @Override
        public void run() {
            super.run();
            // The adapter reads list on the main thread, so list is only changed there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This clear is queued before any add below, so the placeholders are gone
                    // before the first real path arrives.
                    list.clear();
                }
            });
            Bitmap bitmap = null;
            List<UserPhoto> lifePic = memberPlayer.getLifePhotos();
            // Without photos the thread ends after queuing the clear, which leaves list empty.
            if (lifePic == null) {
                return;
            }
            // At most nine photos are fetched, one per file slot; e.g. 12 photos give 9 downloads.
            int length = lifePic.size() > 9 ? 9 : lifePic.size();
            pathList = new String[length];
            for (i = 0; i < length; i++) {
                // The local file name is the large image path with '/' turned into '_' and cut at
                // the first '.', e.g. a/b.jpg becomes a_b. The original image is what gets
                // downloaded.
                String imgPath = memberPlayer.getLifePhotos().get(i).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));
                final String finalImgPath = imgPath;
                // Downloads are queued without waiting, so they can finish in any order, and list
                // receives paths in completion order, not photo order.
                downloadFile(URLHelper.getPicUrl(memberPlayer.getLifePhotos().get(i).getImgOriginal()), new DownLoadCompListener(FileHelper.getFilePath("Image_player"), finalImgPath) {
                    @Override
                    public void getFile(final File file) {
                        // This runs on an OkHttp worker thread. The add and the adapter refresh
                        // are therefore posted to the main-thread handler instead of being done
                        // here, after the clear above. A failed download gives no file.
                        if (file != null) handler.post(new Runnable() {
                            @Override
                            public void run() {
                                list.add(file.getAbsolutePath());
                            }
                        });
                        // The refresh message is sent even when the download gave no file. post
                        // and sendMessage share the main queue, so the add runs before the
                        // refresh.
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                });
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 下载文件
     *
     * @param url
     * @param compListener   下载监听器
     */
    public void downloadFile(String url, Callback compListener) {
        // Builds a plain GET request for url.
        Request request = new Request.Builder()
                .url(url)
                .build();
        // The client from ApiClient.getPostClient(true) is wrapped by ProgressHelper with no
        // progress listener.
        OkHttpClient okHttpClient = ProgressHelper.addProgressResponseListener(ApiClient.getPostClient(true), null);
        Call call = okHttpClient.newCall(request);//耗时的方法写在子线程
        // enqueue returns at once; compListener runs on an OkHttp worker thread when the response
        // or a failure arrives.
        call.enqueue(compListener);
    }


    /**
     * Rebuilds viewGroup's icons from a '|' separated tag string such as "a|b". Tags without an
     * icon in LoveBallsConfig are skipped, so no view is created for them.
     */
    private void setLoveBalls(ViewGroup viewGroup, String loveBallString) {
        viewGroup.removeAllViews();
        String[] ball = loveBallString.split("\\|");
        int length = ball.length;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 25));
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }
}
