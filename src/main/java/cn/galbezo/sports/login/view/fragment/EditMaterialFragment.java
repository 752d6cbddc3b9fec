/*
 * Collects a new member's profile (avatar, nickname, sex, city and favourite ball types) and sends
 * it as a registration request. Credentials, the SMS code and optional third-party login data
 * arrive in the fragment arguments. onCreateView binds the widgets, reads those arguments, builds
 * the picker windows in initView and then pre-fills from the third-party profile in setDataToView.
 * Picker callbacks and listeners fill the shared fields fileToSend, userSex, cityIdString and
 * setLoveBall, which submitData checks in turn before sending one register call. On success the
 * member info is saved, the IM account is logged in, push is bound and the host activity is
 * finished.
 */
package cn.galbezo.sports.login.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ChooseCityWindow;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.GlideCircleTransform;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.IMHelper;
import cn.galbezo.sports.util.StringUtils;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EditMaterialFragment extends BaseFragment {
    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_head_portrait)
    TextView textviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    TextView textviewNickname;
    @InjectView(R.id.edittext_nickname)
    EditText edittextNickname;
    @InjectView(R.id.relativelayout_nickname)
    RelativeLayout relativelayoutNickname;
    @InjectView(R.id.textview_sex)
    TextView textviewSex;
    @InjectView(R.id.radiogroup_man)
    RadioButton radiogroupMan;
    @InjectView(R.id.radiogroup_weman)
    RadioButton radiogroupWeman;
    @InjectView(R.id.radiogroup_sex)
    RadioGroup radiogroupSex;
    @InjectView(R.id.relativelayout_sex)
    RelativeLayout relativelayoutSex;
    @InjectView(R.id.textview_address)
    TextView textviewAddress;
    @InjectView(R.id.textview_context_address)
    TextView textviewContextAddress;
    @InjectView(R.id.relativelayout_address)
    RelativeLayout relativelayoutAddress;
    @InjectView(R.id.textview_ball_type)
    TextView textviewBallType;
    @InjectView(R.id.layout_ball_type)
    LinearLayout layoutBallType;
    @InjectView(R.id.relativelayout_ball_type)
    RelativeLayout relativelayoutBallType;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;

    @InjectView(R.id.textview_title)
    TextView textviewTitle;
    @InjectView(R.id.imageview_back)
    ImageView imageviewBack;
    @InjectView(R.id.imageview_quit)
    ImageView imageviewQuit;

    private PictureChooseWindow pictureChooseWindow;
    private ChooseCityWindow cityChooseWindow;
    private SiftButtomWindow siftButtomWindow;

    private String userName;
    private String userPassword;
    private String smsCode;
    private String userSex;
    private String openId;
    private String platformType;
    private ShareUserEntity thirdUserInfo;

    private String mBallTag;

    /**
     * Holds the current favourite-ball selection. The chooser listener replaces its contents in
     * place, and submitData joins its tags.
     */
    private Set<LoveBallsBean> setLoveBall = new HashSet<>();

    /**
     * The avatar upload body comes either from the third-party avatar saved to disk or from a
     * picked image. submitData refuses to send while it is null.
     */
    private RequestBody fileToSend;
    /**
     * Stored as the address text, a bar, then the city id. It stays null until a city is chosen.
     */
    private String cityIdString;
    private int MAX_LENGTH = 32; //按中文来算.最多为16
    /**
     * Inflated once in onCreate and returned by every onCreateView.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once per fragment instance with no parent, so onCreateView reuses this same
        // tree instead of inflating through its inflater.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_edit_material, null);
    }

    @OnClick(R.id.imageview_back)
    void back(){
        // Pops this fragment synchronously, so the previous step shows at once.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before the visibility and title calls below, which dereference bound
        // fields.
        ButterKnife.inject(this, rootView);
        Bundle savedData = getArguments();
        imageviewQuit.setVisibility(View.GONE);
        rootView.findViewById(R.id.textview_quit_word).setVisibility(View.GONE);
        textviewTitle.setText("填写个人资料");
        // Without arguments, every credential field stays null and is passed to register as null.
        if(savedData != null){
            userName = savedData.getString("user_name");
            userPassword = savedData.getString("user_password");
            smsCode = savedData.getString("user_code");
            openId = savedData.getString("open_id");
            platformType = savedData.getString("platform_type");
            thirdUserInfo = (ShareUserEntity) savedData.getSerializable("third_user_info");
        }
        // initView must run before setDataToView. Checking a radio button there fires the listener
        // installed in initView, and that listener is what sets userSex.
        initView();
        setDataToView();
        return rootView;
    }

    /**
     * Asks the user to confirm. Only a click reported with tag 2 finishes the host activity; any
     * other tag leaves the form open.
     */
    void doBack(){
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.setTitle("你要退出注册吗？");
        dialog.setRightText("退出");
        dialog.show();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                if(clickTag == 2){
                    finishActivity(true);
                }
            }
        });
    }

    public void setDataToView(){
        // Only third-party sign-ups are pre-filled. Otherwise every field starts empty.
        if(thirdUserInfo != null){
            edittextNickname.setText(thirdUserInfo.getUserNickName());
            // Code "1" checks radiogroup_man and "2" checks radiogroup_weman. Any other value
            // leaves both unchecked and userSex null until the user picks one.
            if("1".equals(thirdUserInfo.getUserSex())){
                radiogroupSex.check(R.id.radiogroup_man);
            }else if("2".equals(thirdUserInfo.getUserSex())){
                radiogroupSex.check(R.id.radiogroup_weman);
            }
            // The remote avatar is fetched as a bitmap and written to a timestamped file, so it
            // uploads the same way as a picked image. The round preview is then loaded from that
            // local file, not from the URL.
            Glide.with(activity).load(thirdUserInfo.getUserHeardImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    if(resource != null){
                        File file = FileHelper.saveBitmap(resource, "galbezo", "header_" + System.currentTimeMillis() + ".jpg");
                        fileToSend = RequestBody.create(MediaType.parse("image/*"), file);
                        Glide.with(activity)
                                .load(file)
                                .centerCrop()
                                .crossFade()
                                .placeholder(R.mipmap.icon_default_head_portrait)
                                .bitmapTransform(new GlideCircleTransform(activity))
                                .into(imageviewHeadPortrait);
                    }
                }
            });
        }
    }

    void initView() {
        pictureChooseWindow = new PictureChooseWindow(activity);
        cityChooseWindow = new ChooseCityWindow(activity, null);
        siftButtomWindow = new SiftButtomWindow(activity);

        pictureChooseWindow.setCropStaus(PictureChooseWindow.PICTURE_CROP_TYPE.Crop_circle);
        cityChooseWindow.setOnChooseAddressListener(new ChooseCityWindow.OnChooseAddressListener() {
            @Override
            public void getAddress(String addressString, String cityId) {
                textviewContextAddress.setText(addressString);
                // For example, address "A" with id "7" gives "A|7", which is the form register
                // receives.
                cityIdString = addressString + "|" + cityId;
            }
        });
        radiogroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiogroup_man) {
                    userSex = "1";
                } else if (checkedId == R.id.radiogroup_weman) {
                    userSex = "2";
                }
                // The toast appears on every change, including the programmatic check made by
                // setDataToView.
                ToastUtil.getInstance().showShort("编辑性别后不可以修改");
            }
        });
        siftButtomWindow.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
            @Override
            public void getChooseBallTag(Set<LoveBallsBean> setLoveBall) {
                if (setLoveBall != null) {
                    // The result is copied into the existing set instead of replacing the
                    // reference, because setBallType hands this same set back to the window. A
                    // null result keeps the previous choice.
                    EditMaterialFragment.this.setLoveBall.clear();
                    EditMaterialFragment.this.setLoveBall.addAll(setLoveBall);
                    setLoveBallView();
                }
            }
        });
        edittextNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts width units: each Chinese character adds 2 and any other character adds
                // 1. The text is cut just before the first character that pushes the total past
                // MAX_LENGTH. For example, 15 Chinese characters (30) plus "ab" makes 32 and
                // stays; a further "c" makes 33 and is removed.
                String editableText = edittextNickname.getText().toString();
                int count = 0;
                if (s != null) {
                    for (int i = 0; i < editableText.length(); i++) {
                        if (StringUtils.isChinese(editableText.charAt(i))) {
                            count = count + 2;
                        } else {
                            count = count + 1;
                        }
                        if (count > MAX_LENGTH) {
                            // setText re-enters this watcher. The trimmed text is within the
                            // limit, so the second pass ends without calling setText again.
                            edittextNickname.setText(editableText.subSequence(0, i));
                            Editable eable = edittextNickname.getText();
                            // setText moves the cursor, so it is put back at the end to let typing
                            // continue.
                            Selection.setSelection(eable, eable.length());
                            break;
                        }
                    }
                }
            }
        });
    }

    @OnClick({
            R.id.textview_head_portrait,
            R.id.imageview_head_portrait
    })
    void setHeadPortrait(View imageview) {
        // The chosen image comes back later through onActivityResult, not from this call.
        pictureChooseWindow.show();
    }

    @OnClick(R.id.textview_context_address)
    void setCityInfo(View imageview) {
        cityChooseWindow.show();
    }

    @OnClick({
            R.id.relativelayout_ball_type,
            R.id.layout_ball_type
    })
    void setBallType(View imageview) {
        // Passes the current selection to the window. The new choice returns through the listener
        // registered in initView.
        siftButtomWindow.initView(setLoveBall, false);

    }

    @OnClick(R.id.textview_next_btn)
    void submitData(View imageview) {
        String nickName = edittextNickname.getText().toString();
        // Checks run in this order and only the first missing item is reported: avatar, nickname,
        // sex, city, then ball types.
        if(fileToSend == null){
            ToastUtil.getInstance().showShort("请设置头像");
        }else if(nickName == null || "".equals(nickName)){
            ToastUtil.getInstance().showShort("请填写昵称");
        }else if(userSex == null || "".equals(userSex)){
            ToastUtil.getInstance().showShort("请选择性别");
        }else if(cityIdString == null || "".equals(cityIdString)){
            ToastUtil.getInstance().showShort("请选择城市");
        }else if(setLoveBall.size() == 0){
            ToastUtil.getInstance().showShort("请选择喜欢的球类运动");
        }else{
            // Tags are joined with "|", so tags "1" and "3" give "1|3". HashSet iteration means
            // their order is not fixed.
            StringBuffer loveTags = new StringBuffer();
            Iterator<LoveBallsBean> it = setLoveBall.iterator();
            while(it.hasNext()){
                LoveBallsBean loveBallsBean = it.next();
                loveTags.append(loveBallsBean.getTag());
                if(it.hasNext()){
                    loveTags.append("|");
                }
            }
            // The third-party nickname is sent alongside the edited one. It stays null for
            // non-third-party sign-ups.
            String nickName2 = null;
            if(thirdUserInfo != null){
                nickName2 = thirdUserInfo.getUserNickName();
            }
            LoadingDialog.show("注册中...");
            RequestCentre.getInstance().register(
                    userName,
                    nickName,
                    userPassword,
                    userSex,
                    loveTags.toString(),
                    cityIdString,
                    "",
                    smsCode,
                    fileToSend,
                    platformType,
                    openId,
                    "",
                    nickName2,
                    new SportCallback<MemberInfoBean>() {
                        @Override
                        public void getCallbackData(MemberInfoBean bean) {
                            // Success needs both a success result and non-null member info. On
                            // failure the server message is shown and the form stays open for
                            // another try. The loading dialog is dismissed in both cases.
                            if(bean.getResult().isSuccess() && bean.getMemberInfo() != null){
                                UserLoginController.getInstance().saveUseInfo(bean);
                                loginJpushIM(bean.getMemberInfo().getMid(), bean.getPushAccount().getPushPassWord());
                                finishActivity(true);
                            }else{
                                ToastUtil.getInstance().showShort(bean.getResult().getErrorMsg());
                            }
                            LoadingDialog.dissmis(true);
                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the picture window. Only a non-empty path list is
        // acted on, and only its first path is used.
        List<String> pathList = pictureChooseWindow.getFilePath(requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            String imagePath = pathList.get(0);
            File file = new File(imagePath);
            fileToSend = RequestBody.create(MediaType.parse("image/*"), file);
            // fileToSend now points at the picked file, replacing any third-party avatar.
            GlideHelper.loadCircleImage(getActivity(), imagePath, imageviewHeadPortrait);
        }
    }

    public ImageView getBallTypeImageView(LoveBallsBean loveBallsBean) {
        ImageView imageView = null;
        // A tag with no icon in LoveBallsConfig yields null. Otherwise the icon is 25dp square
        // with an 8dp right margin, so icons sit spaced in a row.
        if (LoveBallsConfig.getData().get(loveBallsBean.getTag()) != null) {
            imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(activity, 25),
                    DensityUtil.dip2px(activity, 25));
            params.setMargins(0, 0, DensityUtil.dip2px(activity, 8), 0);
            imageView.setImageResource(LoveBallsConfig.getData().get(loveBallsBean.getTag()));
            imageView.setLayoutParams(params);
        }
        return imageView;
    }

    public void setLoveBallView() {
        // The row is cleared first, so it mirrors the current set exactly instead of piling up
        // icons from earlier choices.
        layoutBallType.removeAllViews();
        for (LoveBallsBean loveBallsBean : setLoveBall) {
            ImageView imageView = getBallTypeImageView(loveBallsBean);
            layoutBallType.addView(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound widgets once the view is gone. rootView itself is kept, and the next
        // onCreateView injects into it again.
        ButterKnife.reset(this);
    }

    @Override
    public void loginJpushIM(String mId, String imPw) {
        // The handler runs when the IM login reports back, whatever msg.what is. It then refreshes
        // the location and finishes the activity.
        IMHelper.loginToIMWithRegister(mId, imPw, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.e("", "push----login--->" + msg.what + "    " + (String) msg.obj);
                SportApplication.getInstance().updateLocation();
                finishActivity(true);
            }
        });
        // Push binding starts right away with the member id, without waiting for the IM login
        // result.
        SportApplication.getInstance().bindJPush(mId);
    }
}
