/*
 * Profile step of registration: it collects avatar, nickname, sex, city and favourite ball types,
 * then registers with the credentials from the launching intent. onCreate reads those extras,
 * wires the pickers in initView, and then prefills from third-party user info when present. Picker
 * callbacks and onActivityResult fill userSex, cityIdString, setLoveBall and fileToSend.
 * submitData checks these in order, joins the ball tags and sends the register request. On success
 * the member info is saved, IM/JPush login starts and the location is refreshed.
 */
package cn.galbezo.sports.activity.login_register;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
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
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.StringUtils;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @deprecated 已废弃
 */
@Deprecated
public class EditMaterialActivity extends BaseSignActivity {
    /**
     * These fields are filled by EditMaterialActivity$$ViewInjector when ButterKnife.inject runs
     * in onCreate.
     */
    @InjectView(R.id.relativelayout_background)
    RelativeLayout relativelayoutBackground;
    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_head_portrait)
    TextView textviewHeadPortrait;
    @InjectView(R.id.edittext_nickname)
    EditText edittextNickname;
    @InjectView(R.id.radiogroup_sex)
    RadioGroup radiogroupSex;
    @InjectView(R.id.textview_context_address)
    TextView textviewContextAddress;
    @InjectView(R.id.layout_ball_type)
    LinearLayout layoutBallType;
    @InjectView(R.id.textview_next_btn)
    TextView textviewNextBtn;
    @InjectView(R.id.relativelayout_ball_type)
    RelativeLayout relativelayoutBallType;
    private PictureChooseWindow pictureChooseWindow;
    private SiftButtomWindow siftButtomWindow;
    //设置多个球种
    private Set<LoveBallsBean> setLoveBall = new HashSet<>();

    private String userName;

    private String userPassword;

    private String smsCode;

    /**
     * Holds "1" or "2", set only by the sex radio listener; while null, submitData refuses to
     * send.
     */
    private String userSex;

    private String mBallTag;

    private String cityIdString;//城市信息：显示名称|城市ID

    private ShareUserEntity thirdUserInfo;

    private String platformType;

    private String openId;

    private ChooseCityWindow cityChooseWindow;

    /**
     * Null until onActivityResult gets a picked picture. A prefilled third-party avatar does not
     * set it, so submitData still asks for a photo.
     */
    private RequestBody fileToSend;

    /**
     * A weighted length budget: a Chinese character counts 2 and any other character counts 1.
     */
    private int MAX_LENGTH = 32;

    @Override
    @TargetApi(16)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_edit_material);

        // Must come after setTitleContentView, because the injected ids exist only once the layout
        // is set.
        ButterKnife.inject(this);

        // Hides the quit icon and its label; the back icon stays visible.
        setRigthButtonEnable(false);
        setTitleName("填写个人资料");

        userName = getIntentStringValue("user_name");
        userPassword = getIntentStringValue("user_password");
        smsCode = getIntentStringValue("user_code");

        openId = getIntentStringValue("open_id");

        platformType = getIntentStringValue("platform_type");
        //获取第三方平台的用户数据
        thirdUserInfo = (ShareUserEntity) getIntent().getSerializableExtra("third_user_info");

        // initView runs before setDataToView so the sex listener is already attached when the
        // prefill checks a radio button, and that check sets userSex.
        initView();

        setDataToView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; repeats while the key is held fall to the
        // superclass. The press is consumed so a confirm dialog appears instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void doBack() {
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("你要退出注册吗？");
        simpleDialog.setRightText("退出");
        simpleDialog.show();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                // 2: right button
                if (clickTag == 2) {
                    finish();
                }
            }
        });
    }

    public void setDataToView() {
        if (thirdUserInfo != null) {
            ShareUserEntity shareUserInfo = thirdUserInfo;
            edittextNickname.setText(shareUserInfo.getUserNickName());
            // Third-party sex "1" checks the man button and "2" the other one. Any other value
            // leaves the group unchecked and userSex null.
            if ("1".equals(shareUserInfo.getUserSex())) {
                radiogroupSex.check(R.id.radiogroup_man);
            } else if ("2".equals(shareUserInfo.getUserSex())) {
                radiogroupSex.check(R.id.radiogroup_weman);
            }
            GlideHelper.loadCircleImage(mContext, shareUserInfo.getUserHeardImg(), imageviewHeadPortrait);
        }
    }

    void initView() {
        //设置头像的选择框
        pictureChooseWindow = new PictureChooseWindow(this);
        //选择城市的选择框
        cityChooseWindow = new ChooseCityWindow(this, null);

        siftButtomWindow = new SiftButtomWindow(mContext);

        //设置裁剪的样式
        pictureChooseWindow.setCropStaus(PictureChooseWindow.PICTURE_CROP_TYPE.Crop_circle);

        cityChooseWindow.setOnChooseAddressListener(new ChooseCityWindow.OnChooseAddressListener() {
            @Override
            public void getAddress(String addressAll, String addressID) {
                //显示的名字
                textviewContextAddress.setText(addressAll);
                // For example, addressAll "A City" with addressID "17" gives "A City|17", which is
                // sent as-is in the register request.
                cityIdString = addressAll + "|" + addressID;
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
                // This toast also appears when setDataToView checks a button programmatically.
                showShortToastMessage("编辑性别后不可以修改");
            }
        });

        siftButtomWindow.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
            @Override
            public void getChooseBallTag(Set<LoveBallsBean> selectLoveBalls) {
                // A null selection keeps the previous balls. Otherwise the whole set is replaced
                // and the icon row is rebuilt.
                if (selectLoveBalls != null) {
                    setLoveBall.clear();
                    setLoveBall.addAll(selectLoveBalls);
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
                //昵称监听
                int nameLength = 0;
                String editable = edittextNickname.getText().toString();
                if (s != null) {
                    for (int i = 0; i < editable.length(); i++) {
                        if (StringUtils.isChinese(editable.charAt(i))) {   //如果是中文，另当别论
                            nameLength += 2;
                        } else {
                            nameLength++;
                        }
                        if (nameLength > MAX_LENGTH) {
                            edittextNickname.setText(editable.subSequence(0, i));
                            Editable etable = edittextNickname.getText();
                            Selection.setSelection(etable, etable.length());
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置头像
     *
     * @param view
     */
    @OnClick({R.id.imageview_head_portrait, R.id.textview_head_portrait})
    void setHeadPortrait(View view) {
        // The chosen picture comes back through onActivityResult, not through this call.
        pictureChooseWindow.show();
    }

    /**
     * 设置城市
     *
     * @param view
     */
    @OnClick({R.id.textview_context_address})
    void setCityInfo(View view) {
        cityChooseWindow.show();
    }

    @OnClick({R.id.layout_ball_type, R.id.relativelayout_ball_type})
    void setBallType(View view) {
        // Hands over the current selection set. The window reports its choice through the listener
        // set in initView.
        siftButtomWindow.initView(setLoveBall, false);
    }

    @OnClick(R.id.textview_next_btn)
    void submitData(View view) {
        String name = edittextNickname.getText().toString();

        // The fields are checked in a fixed order: avatar, nickname, sex, city, ball types. Only
        // the first missing one is reported.
        if (fileToSend == null) {
            showShortToastMessage("请设置头像");
            return;
        }

        if (name == null || "".equals(name)) {
            showShortToastMessage("请填写昵称");
            return;
        }

        if (userSex == null || "".equals(userSex)) {
            showShortToastMessage("请选择性别");
            return;
        }

        if (cityIdString == null || "".equals(cityIdString)) {
            showShortToastMessage("请选择城市");
            return;
        }

        if (setLoveBall.size() == 0) {
            showShortToastMessage("请选择喜欢的球类运动");
            return;
        }

        // Tags are joined with "|", for example "a|b". The order follows HashSet iteration, not
        // the order the user picked them.
        StringBuffer sb = new StringBuffer();
        for (Iterator it = setLoveBall.iterator(); it.hasNext(); ) {
            Object obj = it.next();
            LoveBallsBean loveBallsBean = (LoveBallsBean) obj;
            sb.append(loveBallsBean.getTag());
            if (it.hasNext()) {
                sb.append("|");
            }
        }
        // This is the nickname from the third-party platform, sent alongside the edited name; it
        // is null for plain registrations.
        String nickName = null;
        if (thirdUserInfo != null) {
            ShareUserEntity shareUserInfo = thirdUserInfo;
            nickName = shareUserInfo.getUserNickName();
        }
        // Dismissed in the callback whether registration succeeds or not.
        LoadingDialog.show(mContext, "注册中...");
        RequestCentre.getInstance(EditMaterialActivity.this).register(userName, name, userPassword,
                userSex, sb.toString(), cityIdString, "", smsCode, fileToSend, platformType, openId, "", nickName,
                new SportCallback<MemberInfoBean>() {

                    @Override
                    public void getCallbackData(MemberInfoBean memberInfoBean) {
                        // Success needs both a successful result and non-null member info;
                        // anything else shows the server's error message.
                        if (memberInfoBean.getResult().isSuccess() && memberInfoBean.getMemberInfo() != null) {
                            UserLoginController.getInstance().saveUseInfo(memberInfoBean);

                            //登录聊天
                            loginJpushIM(memberInfoBean.getMemberInfo().getMid(),
                                    memberInfoBean.getPushAccount().getPushPassWord());
                            //更新定位
                            SportApplication.getInstance().updateLocation();
                        } else {
                            showShortToastMessage(memberInfoBean.getResult().getErrorMsg());
                        }
                        LoadingDialog.dissmis();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // pictureChooseWindow turns the activity result into file paths. Only the first path is
        // used, and a null or empty list leaves fileToSend unchanged.
        List<String> mList = pictureChooseWindow.getFilePath(requestCode, resultCode, data);
        if (mList != null) {
            if (mList.size() > 0) {
                //获取文件的path地址
                String filePath = mList.get(0);

                File file = new File(filePath);
                fileToSend = RequestBody.create(MediaType.parse("image/*"), file);

                // The preview is decoded sampled to about 90dp square, which keeps memory low for
                // large photos.
                imageviewHeadPortrait.setImageBitmap(FileHelper.decodeSampledBitmapFromFile(filePath,
                        DensityUtil.dip2px(mContext, 90), DensityUtil.dip2px(mContext, 90)));
            }
        }
    }


    /**
     * 获取球种控件
     *
     * @param chooseItem
     */
    public ImageView getBallTypeImageView(LoveBallsBean chooseItem) {
        // Returns null when the ball's tag has no icon in LoveBallsConfig; otherwise it returns a
        // 25dp square icon with an 8dp right margin.
        ImageView iv_iconImageView = null;

        if (LoveBallsConfig.getData().get(chooseItem.getTag()) != null) {
            iv_iconImageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(this, 25), DensityUtil.dip2px(this, 25));
            lp.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);
            iv_iconImageView.setImageResource(LoveBallsConfig.getData().get(chooseItem.getTag()));
            iv_iconImageView.setLayoutParams(lp);
        }

        return iv_iconImageView;
    }


    /**
     * 显示控件
     */
    public void setLoveBallView() {
        // The row is rebuilt from scratch on each change, so removed balls lose their icons.
        layoutBallType.removeAllViews();

        for (LoveBallsBean loveBallsBean : setLoveBall) {
            layoutBallType.addView(getBallTypeImageView(loveBallsBean));
        }
    }

    @Override
    public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
        // BaseSignActivity.onCreate passes this to UserLoginController, marking this screen as
        // part of the register flow.
        return UserLoginController.LOGIN_ACTION_STATIC.register;
    }
}
