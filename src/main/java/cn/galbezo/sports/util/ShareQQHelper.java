/*
 * Wraps the Tencent client for QQ login, for reading the logged-in user's profile and open id, and
 * for sharing to QQ and Qzone. Each share call turns a ShareEntity into a Bundle and hands it to
 * mTencent with the activity stored here. The two Bundle builders differ only in how they store
 * the image. getUserInfo and getOpenId read mTencent's token, so they are useful only after
 * loginTencent has run on the same client.
 */
package cn.galbezo.sports.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.entity.ShareEntity;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton around the Tencent client. It keeps the activity from the latest getInstance call.
 */
public class ShareQQHelper {
    /**
     * Flags that ShareHelper.QQShareListener switches on to choose how a completion is handled.
     */
    public static final int LOGIN_QQ = 1,GET_QQ_INFO = 2,SHARE_QQ_FRIENDS = 3,SHARE_QQ_ZONE = 4;

    static ShareQQHelper shareQQHelper;
    Tencent mTencent;
    Activity context;

    private ShareQQHelper(Activity context){
        this.context = context;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * The first call builds the client. Later calls with a non-null activity only swap the stored
     * activity and keep mTencent, while a null activity keeps the previous one.
     */
    public static synchronized ShareQQHelper getInstance(Activity context) {
        if (shareQQHelper == null) {
            shareQQHelper = new ShareQQHelper(context);
        } else if (context != null) {
            shareQQHelper.context = context;
        }
        return shareQQHelper;
    }

    public void loginTencent(IUiListener shareListener){
        // Builds a new client for the current activity before each login, so getUserInfo and
        // getOpenId then read this client's token.
        mTencent =  Tencent.createInstance("YOUR_QQ_APP_ID", context);

        mTencent.login(context, "all", shareListener);
    }

    /**
     * Static and independent of any instance. It scans every installed package for the QQ client
     * and returns false when the list is null.
     */
    public static boolean isQQClientAvailable() {
        final PackageManager packageManager = SportApplication.getInstance().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * share to QQ
     */
    public void shareToQQ( ShareEntity params, IUiListener shareListener) {
        // Uses the single-string image form from getBundleFormShareEntity.
        shareToQQ(getBundleFormShareEntity(params), shareListener);
    }

    public void shareToQzone(ShareEntity params, IUiListener shareListener) {
        shareToQzone(getBundleFormQzoneShareEntity(params), shareListener);
    }

    /**
     * share to QQ
     */
    public void shareToQQ( Bundle params, IUiListener shareListener) {
        mTencent.shareToQQ(context, params, shareListener);
    }

    /**
     * share to Qzone
     */
    public void shareToQzone( Bundle params, IUiListener shareListener) {
        mTencent.shareToQzone(context, params, shareListener);
    }

    /**
     * get body of QQ
     */
    private Bundle getBundleFormShareEntity(ShareEntity params) {
        Bundle paramsBundle = new Bundle();
        paramsBundle.putInt("req_type", 1);
        paramsBundle.putString("title", params.getShareTitle());
        paramsBundle.putString("summary", params.getShareDesc());
        paramsBundle.putString("targetUrl", params.getShareUrl());
        paramsBundle.putString("imageUrl", params.getShareImageUrl());
        paramsBundle.putString("appName" ,params.getAppName());
        return paramsBundle;
    }

    /**
     * get body of QZONE
     */
    private Bundle getBundleFormQzoneShareEntity(ShareEntity params) {
        Bundle paramsBundle = new Bundle();
        paramsBundle.putInt("req_type", 1);
        paramsBundle.putString("title", params.getShareTitle());
        paramsBundle.putString("summary", params.getShareDesc());
        paramsBundle.putString("targetUrl", params.getShareUrl());
        // Qzone gets the image as a one-item list, added only for a non-empty URL. The QQ bundle
        // stores it as a plain string even when null.
        if (params.getShareImageUrl() != null && !"".equals(params.getShareImageUrl())) {
            ArrayList<String> list = new ArrayList<>();
            list.add(params.getShareImageUrl());
            paramsBundle.putStringArrayList("imageUrl", list);
        }
        paramsBundle.putString("appName" ,params.getAppName());
        return paramsBundle;
    }


    public void getUserInfo(IUiListener uiListener){
        // Uses the token of the current mTencent, so it must run after loginTencent.
        UserInfo info = new UserInfo(context, mTencent.getQQToken());
        info.getUserInfo(uiListener);
    }

    public String getOpenId(){
        QQToken qqToken = mTencent.getQQToken();
        // Returns null while the client has no token.
        return qqToken != null ? qqToken.getOpenId() :null;
    }
}
