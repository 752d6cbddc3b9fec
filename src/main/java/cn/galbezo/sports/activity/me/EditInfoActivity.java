/*
 * Shows the member's cached profile for editing and sends the changed fields back to the server.
 * initData reads MemberInfo from SharedPreferences, fills the rows and builds the city window,
 * ball picker and date dialog. initEvent then hooks listeners onto those objects, so the two must
 * run in that order. Edits only change the on-screen text views, the setLoveBall set and brithday;
 * commitInfo reads those, validates, calls RequestCentre.edit and on success caches the returned
 * profile, broadcasts "userinfo.edit.ok" and finishes. Leaving by the title back button or the
 * back key goes through a confirmation dialog.
 */
package cn.galbezo.sports.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ChooseCityWindow;
import cn.galbezo.sports.dialog.DateDialog;
import cn.galbezo.sports.dialog.EditInfoDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.window.SiftButtomWindow;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.emojicon.emoji.EmojiconTextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EditInfoActivity extends BaseMeInfoActivity {
    @InjectView(R.id.textView_id)TextView textViewId;
    //名字是带有表情的
    @InjectView(R.id.textView_name) EmojiconTextView textViewName;
    @InjectView(R.id.relativeLayout_name) RelativeLayout relativeLayoutName;
    @InjectView(R.id.textView_sex) TextView textViewSex;
    @InjectView(R.id.relativeLayout_sex) RelativeLayout relativeLayoutSex;
    @InjectView(R.id.textView_age)  TextView textViewAge;
    @InjectView(R.id.relativeLayout_age) RelativeLayout relativeLayoutAge;
    //职业是带有表情的
    @InjectView(R.id.textView_profession) EmojiconTextView textViewProfession;
    @InjectView(R.id.relativeLayout_profession) RelativeLayout relativeLayoutProfession;
    @InjectView(R.id.textView_location) TextView textViewLocation;
    @InjectView(R.id.relativeLayout_location) RelativeLayout relativeLayoutLocation;
    @InjectView(R.id.linearlayout_loveball)
    LinearLayout linearLayoutLoveball;
    @InjectView(R.id.textview_regist_time)
    TextView textviewRegistTime;
    @InjectView(R.id.relativeLayout_loveBalls) RelativeLayout relativeLayoutLoveBalls;

    private MemberInfo memberInfo;
    private ChooseCityWindow cityChooseWindow;
    private SiftButtomWindow siftWindow;

    /**
     * Selected ball types. initData seeds it from the cached profile and the picker's callback
     * replaces its contents. Both the icon row and the "|"-joined tag string sent on save iterate
     * it, so their order follows HashSet iteration, not the order of choosing.
     */
    private Set<LoveBallsBean> setLoveBall = new HashSet<>();
    /**
     * Raw "yyyy-MM-dd" string from the date dialog; it stays null unless a date is picked on this
     * screen, and is passed to edit as is.
     */
    private String brithday;
    private DateDialog dateDialog;
    private String cityIdString;
    /**
     * Passed to siftWindow.initView on the first tap of the balls row only, then cleared by
     * setBallType.
     */
    private boolean ballFlag = true;    //首次进去，缓存界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_edit_info);
        setTitleName(getString(R.string.string_title_edit_info));
        setRightButtonLable("保存");
        // initData creates siftWindow and dateDialog, which initEvent dereferences; calling
        // initEvent first would throw a NullPointerException.
        initData();
        initEvent();
    }

    public void initEvent(){
        //定义左上角的返回操作
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });
        //点击保存
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitInfo();
            }
        });
        //选择喜欢的球类
        siftWindow.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
            @Override
            public void getChooseBallTag(Set<LoveBallsBean> chooseList) {
                // Clear then addAll, so the picker's result replaces the previous choice instead
                // of merging with it; setLoveBallView then rebuilds the icons from the new set.
                setLoveBall.clear();
                setLoveBall.addAll(chooseList);
                setLoveBallView();
            }
        });
        //日期选择器获取到值
        dateDialog.setOnChooseDateLinstener(new DateDialog.OnChooseDateLinstener() {
            @Override
            public void onChooseDate(String dateString) {
                // Only the age derived from the date is shown; the raw date is kept for
                // commitInfo.
                brithday = dateString;
                textViewAge.setText("" + DateHelper.compareDateToToday(dateString,"yyyy-MM-dd",2));
            }
        });
    }

    @OnClick(R.id.relativeLayout_age) void setAge(){
        dateDialog.show();
    }

    @OnClick(R.id.relativeLayout_name) void changeName(){
        setDialog(textViewName,"编辑名字");
    }
    @OnClick(R.id.relativeLayout_profession) void setProfession(){
        setDialog(textViewProfession,"编辑职业");
    }

    @OnClick(R.id.relativeLayout_location)void setCityInfo(View view){
        // The window was created in initData already positioned on the cached city, and its
        // callback, registered there, updates textViewLocation.
        cityChooseWindow.show();
    }
    @OnClick(R.id.relativeLayout_loveBalls)void setBallType(View view){
        Log.e("","setBallType ------------->"+setLoveBall.size());
        // The current set is handed over so the picker can show existing choices; the picker
        // reports back through the listener set in initEvent.
        siftWindow.initView(setLoveBall, ballFlag);
        ballFlag = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press opens the confirmation and is consumed;
        // auto-repeat events from a held key and all other keys take the default path.
        if (keyCode== KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by name and profession. The dialog is prefilled with the row's current text and, on
     * confirm, writes the result straight into that same TextView; nothing reaches the server
     * until the save button runs commitInfo. The check message about an empty name is set for both
     * callers.
     */
    void setDialog(final EmojiconTextView textView,final String title){
        EditInfoDialog editInfoDialog = new EditInfoDialog(mContext);
        editInfoDialog.setTitle(title);
        editInfoDialog.setContent(textView.getText().toString());
        editInfoDialog.setCheckMessage("名字不能为空");
        editInfoDialog.show();
        editInfoDialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {
            @Override
            public void getEditContent(String editContent) {
                textView.setText(editContent);
            }
        });
    }

    /**
     * Values come from the on-screen text views, not from memberInfo, so any dialog edit made
     * since initData is what gets sent. Checks run in order name, city, balls, and the first
     * failure shows its toast and sends nothing.
     */
    void commitInfo(){
        String name = textViewName.getText().toString();
        String sexString = textViewSex.getText().toString();
        String location = textViewLocation.getText().toString();
        String ageString  = textViewAge.getText().toString();
        String profession = textViewProfession.getText().toString();
        if(name == null || "".equals(name)){
            showShortToastMessage("请填写昵称");
            return;
        }
        if(location == null || "".equals(location)){
            showShortToastMessage("请选择城市");
            return;
        }
        // An empty set only shows the toast; the request lives in the else branch, so no edit is
        // sent.
        if(setLoveBall.size() == 0){
            showShortToastMessage("请选择喜欢的球类运动");
        }else {
            // Joins tags with "|" and no trailing separator: tags a, b, c give "a|b|c", and a
            // single tag gives just that tag. initData splits the cached value on the same
            // character, so saved tags round-trip.
            StringBuffer stringBuffer = new StringBuffer();
            Iterator iterator = setLoveBall.iterator();
            while (iterator.hasNext()) {
                LoveBallsBean loveBallsBean = (LoveBallsBean) iterator.next();
                stringBuffer.append(loveBallsBean.getTag());
                if (iterator.hasNext()) {
                    stringBuffer.append("|");
                }
            }
            // Positional arguments: birthday, name, joined tags, displayed city text and
            // profession go into their slots, and the remaining slots get null.
            RequestCentre.getInstance(mContext).edit(brithday, null, name, stringBuffer.toString(), location,profession,null,null, null, new SportCallback<MemberInfoBean>() {
                @Override
                public void getCallbackData(MemberInfoBean memberInfoBean) {
                    // On success the returned profile is cached first, so a later initData shows
                    // the saved values. The broadcast notifies any receiver registered for that
                    // action, and the caller gets result code 0 with an empty Intent before the
                    // screen closes.
                    if(memberInfoBean.getResult().isSuccess()){
                        showShortToastMessage("修改成功");
                        saveUseInfo(memberInfoBean);
                        Intent intent = new Intent("userinfo.edit.ok");
                        sendBroadcast(intent);
                        Intent backIntent = new Intent();
                        setResult(0,backIntent);
                        finish();
                    }else{
                        showShortToastMessage(memberInfoBean.getResult().getErrorMsg());
                    }
                }
            });
        }
    }

    /**
     *将修改后的用户数据保存到sharedPreference
     * @param item  MemberInfoBean
     */
    public void saveUseInfo(MemberInfoBean item){
        // Only the MemberInfo part of the response is stored, which is the object initData reads
        // back with readObjectToSharedPreferences(MemberInfo.class).
        SharedPreferencesUtils useDataUtils = SharedPreferencesUtils.getInstance(mContext);
        useDataUtils.saveObjectToSharedPreferences(item.getMemberInfo());
    }

    void doBack(){
        // A new dialog is made on each call. The activity finishes only when the dialog reports
        // tag 2; any other tag leaves the screen open with edits intact.
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("你要放弃编辑吗？");
        simpleDialog.show();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                if(clickTag == 2){
                    finish();
                }
            }
        });
    }

    /**
     *根据球的标签获得相应的图片
     * @param chooseItem  LoveBallsBean
     */
    public ImageView getBallTypeImageView(LoveBallsBean chooseItem){
        // Returns null when LoveBallsConfig has no image for the tag, so callers must check, as
        // setLoveBallView does. Icons are 30dp square with a 10dp right margin, each converted to
        // pixels for the screen density by DensityUtil.dip2px.
        ImageView imageViewBallTag = null;
        if(LoveBallsConfig.getData().get(chooseItem.getTag())!=null) {
            imageViewBallTag = new ImageView(this);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 30), DensityUtil.dip2px(this, 30));
            imageLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 10), 0);
            imageViewBallTag.setImageResource(LoveBallsConfig.getData().get(chooseItem.getTag()));
            imageViewBallTag.setLayoutParams(imageLayoutParams);
        }
        return imageViewBallTag;
    }

    public void setLoveBallView(){
        // Removing all children first means repeated calls redraw the row instead of appending
        // duplicates; tags without an image add nothing.
        linearLayoutLoveball.removeAllViews();
        for(LoveBallsBean loveBallsBean: setLoveBall){
            ImageView imageView = getBallTypeImageView(loveBallsBean);
            if(imageView != null) {
                linearLayoutLoveball.addView(imageView);
            }
        }
    }

    void initData(){
        // memberInfo is null when nothing is cached. Then all rows keep their layout text, and
        // only the windows and dialog below are built, with null city and birthday.
        memberInfo = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class);
        if(memberInfo!=null) {
            textViewId.setText(memberInfo.getJuqiuID());
            textViewName.setText(memberInfo.getNickName());
            // "2" shows the female label; any other value, including null, shows the male label.
            if("2".equals(memberInfo.getSex())){
                textViewSex.setText(getString(R.string.string_weman));
            }else{
                textViewSex.setText(getString(R.string.string_man));
            }
            // Without a stored birthday, the age row shows 1.
            if(memberInfo.getBirthday()!=null&&memberInfo.getBirthday().length()>0) {
                textViewAge.setText(""+DateHelper.compareDateToToday(memberInfo.getBirthday(),"yyyy-MM-dd",2));
            }else {
                textViewAge.setText("" + 1);
            }
            textViewProfession.setText(memberInfo.getProfession());
            textViewLocation.setText(memberInfo.getCity());
            // split takes a regex, so "|" must be escaped; a cached value "a|b" gives ["a","b"].
            // Tags with no matching LoveBallsBean from LoveBallsConfig are skipped.
            String[] ball = memberInfo.getLoveBalls().split("\\|");
            if(ball.length>0) {
                for(int i=0;i<ball.length;i++){
                    LoveBallsBean loveBallBean = LoveBallsConfig.getLoveBallBean(ball[i]);
                    if(loveBallBean != null) {
                        setLoveBall.add(loveBallBean);
                    }

                }
            }
            setLoveBallView();
            textviewRegistTime.setText(memberInfo.getRegisterDate());
        }
        // Spaces in the cached city become "-" before the window gets it: "A B" becomes "A-B".
        String city = memberInfo != null ? memberInfo.getCity().replace(" ", "-") : null;
        cityChooseWindow = new ChooseCityWindow(mContext,city);
        siftWindow = new SiftButtomWindow(mContext);
        dateDialog = new DateDialog(mContext,memberInfo != null ? memberInfo.getBirthday() : null);
        // displayText fills the location row, which is what commitInfo sends; cityIdString records
        // both parts joined by "|".
        cityChooseWindow.setOnChooseAddressListener(new ChooseCityWindow.OnChooseAddressListener() {
            @Override
            public void getAddress(String displayText, String value) {
                textViewLocation.setText(displayText);
                cityIdString = displayText + "|" + value;
            }
        });
    }

    /**
     * Same icon sizing as getBallTypeImageView, but driven by raw tag strings and drawing into any
     * ViewGroup after clearing it; tags with no image in LoveBallsConfig are skipped.
     */
    private void setLoveBalls(Context context,ViewGroup viewGroup,String[] ball){
        viewGroup.removeAllViews();
        int lotNum = ball.length;
        if(lotNum>0) {
            for(int i = 0;i<lotNum;i++){
                if(LoveBallsConfig.getData().get(ball[i])!=null) {
                    ImageView imageViewBallTag = new ImageView(context);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
                    imageLayoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 10), 0);
                    imageViewBallTag.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageViewBallTag.setLayoutParams(imageLayoutParams);
                    viewGroup.addView(imageViewBallTag);
                }
            }
        }
    }
}
