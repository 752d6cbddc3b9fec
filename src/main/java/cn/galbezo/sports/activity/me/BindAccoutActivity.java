/*
 * Shows which of three third-party accounts (Weibo, WeChat, QQ) are linked to the member, and lets
 * the user link or unlink each one. initData loads the member statistics and fills each status
 * label. A row click records the platform in thirdPartyType and shareType, then either starts a
 * platform login to link it or asks for confirmation and re-authorizes to unlink it. The two
 * UserInfoCallback fields finish the job with a server call using the returned openId. Any
 * successful change sets isRefresh, which makes leaving the screen return a result code.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.entity.response.domain.MemberEventStatistics;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ShareHelper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class BindAccoutActivity extends BaseMeInfoActivity {


    @InjectView(R.id.linearLayout_qq) LinearLayout linearLayoutQq;
    @InjectView(R.id.linearLayout_sina) LinearLayout linearLayoutSina;
    @InjectView(R.id.linearLayout_weixin) LinearLayout linearLayoutWeixin;
    @InjectView(R.id.textview_sinastate) TextView textviewSinastate;
    @InjectView(R.id.textview_qqstate) TextView textviewQqstate;
    @InjectView(R.id.textview_weixinstate) TextView textviewWeixinstate;

    /**
     * Platform codes sent to the server as thirdPartyType; the callbacks also compare against them
     * to pick which label to update.
     */
    public static final String WEIXIN = "1";
    public static final String SINA = "2";
    public static final String QQ = "3";
    /**
     * 微博登录授权认证
     */
    private SsoHandler mSsoHandler;
    /**
     * Weibo app credentials and scope list, used to build mSsoHandler in onCreate.
     */
    private AuthInfo mAuthInfo;

    /**
     * Statistics from the last initData response. The three name strings below are copied from it
     * and then kept current locally after a link or unlink; bindThridAccount treats a null or
     * empty name as not linked.
     */
    MemberEventStatistics memberEventStatistics;
    String qqNameString;
    String sinaNameString;
    String weixinNameString;
    String openId;
    /**
     * Platform of the row clicked last. The asynchronous callbacks read this field when their
     * response arrives, so it must still name the same platform at that point.
     */
    String thirdPartyType;

    ShareHelper.SHARE_TYPE shareType;
    ShareHelper shareHelper;
    /**
     * Set on each click: true when the clicked platform already has a nickname, which sends the
     * click to the unlink dialog instead of the link flow.
     */
    boolean isBind = false;

    /**
     * Becomes true after any successful link or unlink and stays true; both exit paths then set
     * RETURN_ACTIVITY as the result.
     */
    boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_bind_account);
        setTitleName(getResources().getString(R.string.string_title_bind_account));

        shareHelper = ShareHelper.getInstance(mContext);

        // The Weibo SSO handler is built before any click can reach bindThridAccount, which uses
        // it for the Sina row.
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        initData();

        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A result is set only when something changed; otherwise the caller gets the
                // default cancelled result.
                if(isRefresh){
                    Intent data = new Intent();
                    setResult(MySettingActivity.RETURN_ACTIVITY,data);//Result表示返回值的标识码， result为返回值
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event, not key repeats. It sets the same result as the
        // title bar's back button and finishes, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(isRefresh){
                Intent data = new Intent();
                setResult(MySettingActivity.RETURN_ACTIVITY,data);//Result表示返回值的标识码， result为返回值
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData(){
        // The request is asynchronous, so the labels update only when the response arrives.
        // Example: a qqName of "abc" shows abc in #FFC107, while a null or empty weiboName shows
        // 未绑定 in #ababab.
        RequestCentre.getInstance(mContext).getMemberEventCount(new SportCallback<MemberEventStatisticsBean>() {
            @Override
            public void getCallbackData(MemberEventStatisticsBean object) {
                if (object.getResult().isSuccess()) {
                    memberEventStatistics = object.getMemberEventStatistics();
                    qqNameString = object.getMemberEventStatistics().getQqName();
                    sinaNameString = object.getMemberEventStatistics().getWeiboName();
                    weixinNameString = object.getMemberEventStatistics().getWeixinName();

                    if(qqNameString != null && qqNameString.length() > 0){
                        textviewQqstate.setText(qqNameString);
                        textviewQqstate.setTextColor(Color.parseColor("#FFC107"));
                    }else{
                        textviewQqstate.setText("未绑定");
                        textviewQqstate.setTextColor(Color.parseColor("#ababab"));
                    }
                    if(sinaNameString != null && sinaNameString.length() > 0){
                        textviewSinastate.setText(sinaNameString);
                        textviewSinastate.setTextColor(Color.parseColor("#FFC107"));
                    }else{
                        textviewSinastate.setText("未绑定");
                        textviewSinastate.setTextColor(Color.parseColor("#ababab"));
                    }
                    if(weixinNameString != null && weixinNameString.length() > 0){
                        textviewWeixinstate.setText(weixinNameString);
                        textviewWeixinstate.setTextColor(Color.parseColor("#FFC107"));
                    }else{
                        textviewWeixinstate.setText("未绑定");
                        textviewWeixinstate.setTextColor(Color.parseColor("#ababab"));
                    }

                } else {
                    // On a failed result the name strings keep their previous values, so clicks
                    // still act on the old link state.
                    showShortToastMessage(object.getResult().getErrorMsg());
                }
            }
        });
    }


    @OnClick({R.id.linearLayout_sina,R.id.linearLayout_weixin,R.id.linearLayout_qq})
    void bindThridAccount(View view) {
        // Each case only decides isBind and records the platform; the shared code after the switch
        // acts on them.
        switch (view.getId()) {
            case R.id.linearLayout_sina:
                // For an unlinked Sina account the Weibo SSO login starts right here, because the
                // shared link step below skips Sina.
                if(sinaNameString == null || sinaNameString.length() < 1){
                    isBind = false;
                    mSsoHandler.authorize(new ShareHelper.WeiboLoginListener(mContext,userInfoCallback));
                }else{
                    isBind = true;
                }
                thirdPartyType = SINA;
                shareType = ShareHelper.SHARE_TYPE.sina;
                break;
            case R.id.linearLayout_weixin:
                if(weixinNameString == null || weixinNameString.length() < 1){
                    isBind = false;
                }else{
                    isBind = true;
                }
                thirdPartyType = WEIXIN;
                shareType = ShareHelper.SHARE_TYPE.weixin;

                break;
            case R.id.linearLayout_qq:
                if(qqNameString == null || qqNameString.length() < 1){
                    isBind = false;
                }else{
                    isBind = true;
                }
                thirdPartyType = QQ;
                shareType = ShareHelper.SHARE_TYPE.qq;
                break;
        }
        // Unlinked WeChat or QQ accounts go through ShareHelper's platform login. For every
        // platform, the link result ends in userInfoCallback.
        if(!isBind){
            if(!thirdPartyType.equals(SINA)){
                shareHelper.bindOtherPlatform(shareType,userInfoCallback);
            }
        }else{
            SimpleDialog dialog = new SimpleDialog(mContext);
            dialog.setTitle("你要取消绑定吗？");
            dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onClick(int clickTag) {
                    // Only click tag 2 starts unlinking; other tags do nothing here. Unlinking
                    // first re-authorizes with the platform so that userInfoCallback2 receives the
                    // account's openId.
                    switch (clickTag){
                        case 2:
                            if (thirdPartyType.equals(SINA)) {
                                mSsoHandler.authorize(new ShareHelper.WeiboLoginListener(mContext, userInfoCallback2));
                            }else{
                                shareHelper.bindOtherPlatform(shareType,userInfoCallback2);
                            }
                            break;
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Receives the platform user after login and sends the link request with its openId, unionId
     * and nickname. On success it stores the nickname in the matching name field and colours that
     * label, so the next click on the same row offers unlinking. A null entity only shows a toast.
     */
    private ShareHelper.UserInfoCallback userInfoCallback = new ShareHelper.UserInfoCallback() {
        @Override
        public void getOtherPlatformUserInfo(final ShareUserEntity entity) {
            if (entity != null) {
                RequestCentre.getInstance(mContext).bindThirdParty(thirdPartyType, entity.getOpenId(), entity.getUnionId(), entity.getUserNickName(), new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean object) {
                        if (object.getResult().isSuccess()) {
                            if(thirdPartyType.equals(WEIXIN)){
                                weixinNameString = entity.getUserNickName();
                                textviewWeixinstate.setText(entity.getUserNickName());
                                textviewWeixinstate.setTextColor(Color.parseColor("#FFC107"));
                            }else if(thirdPartyType.equals(SINA)){
                                sinaNameString = entity.getUserNickName();
                                textviewSinastate.setText(entity.getUserNickName());
                                textviewSinastate.setTextColor(Color.parseColor("#FFC107"));
                            }else if(thirdPartyType.equals(QQ)){
                                qqNameString = entity.getUserNickName();
                                textviewQqstate.setText(entity.getUserNickName());
                                textviewQqstate.setTextColor(Color.parseColor("#FFC107"));
                            }
                            isRefresh = true;
                        } else {
                            showShortToastMessage(object.getResult().getErrorMsg());
                        }
                    }
                });

            } else {
                showShortToastMessage("null");
            }
        }
    };
    /**
     * Receives the re-authorized platform user and asks the server to unlink its openId. On
     * success it reloads the statistics with initData and clears the matching name at once, so a
     * new click treats the row as unlinked even before the reload returns. A null response object
     * is ignored.
     */
    private ShareHelper.UserInfoCallback userInfoCallback2 = new ShareHelper.UserInfoCallback() {
        @Override
        public void getOtherPlatformUserInfo(final ShareUserEntity entity) {
            if (entity != null) {
                RequestCentre.getInstance(mContext).unbindThirdParty(thirdPartyType, entity.getOpenId(), new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean object) {
                        if (object != null) {
                                if (object.getResult().isSuccess()) {
                                    showShortToastMessage("解除成功");
                                    initData();
                                    if(thirdPartyType.equals(WEIXIN)){
                                        weixinNameString = "";
                                    }else if(thirdPartyType.equals(SINA)){
                                        sinaNameString = "";
                                    }else if(thirdPartyType.equals(QQ)){
                                        qqNameString = "";
                                    }
                                    isRefresh = true;
                                } else {
                                    showShortToastMessage(object.getResult().getErrorMsg());
                                }

                        }
                    }
                });

            } else {
                showShortToastMessage("null");
            }
        }
    };

    /**
     * Passes activity results to the Weibo SSO handler so that authorizations started by
     * mSsoHandler can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

}
