/*
 * Builds a share menu whose items each send one ShareEntity to a channel and then close the
 * window. Chat and social targets map their click code to a ShareHelper.SHARE_TYPE and delegate to
 * the shared ShareHelper. Email, SMS and private message are started directly as activities from
 * the stored context. addWeiBoShare adds a Weibo item, which posts through ShareWeiboHelper with
 * the caller's SsoHandler and a logging listener, and then adds the remaining items through
 * createrItemList.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.home.SelectGalbezoFriendActivity;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sports.util.ShareWeiboHelper;
import cn.galbezo.sportslibrary.entity.ShareEntity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class ShareWindow extends DoubleScrollWindow{
    /**
     * Obtained once from ShareHelper.getInstance in the constructor.
     */
    private ShareHelper shareHelper;

    private Context context;
    private ShareEntity shareEntity;
    /**
     * Click codes that ShareOnClickListener switches on; each item is built with one of them.
     */
    private final int SINA_CLICK = 0x01;
    public final int WEIXIN_CLICK = 0x02;
    private final int FRIEND_ZONE_CLICK = 0x03;
    private final int QQ_CLICK = 0x04;
    private final int QZONE_CLICK = 0x05;
    private final int SMS_CLICK = 0x06;
    private final int EMAIL_CLICK = 0x07;
    private final int LETTER_CLICK = 0x08;
    private String abId;


    public ShareWindow(Activity context, ShareEntity shareEntity) {
        super(context);
        this.context = context;
        this.shareEntity = shareEntity;
        shareHelper = ShareHelper.getInstance(context);
    }

    /**
     * 创建数据
     */
    void createrItemList() {
        // Each entity pairs an icon, a label and a click code; they are added below in the order
        // WeChat, friend circle, QQ, QZone, email, private message, SMS.
        SharePopupWindowEntity sinaEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_weixin, "微信",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(WEIXIN_CLICK));
        SharePopupWindowEntity weixinEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_friends_circle, "朋友圈",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(FRIEND_ZONE_CLICK));
        SharePopupWindowEntity qqEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_qq, "QQ",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(QQ_CLICK));
        SharePopupWindowEntity qZoneEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_qqzone, "QQ空间",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(QZONE_CLICK));
        SharePopupWindowEntity smsEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_sms, "短信",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(SMS_CLICK));
        SharePopupWindowEntity letterEntity = new SharePopupWindowEntity(R.mipmap.icon_private_letter, "聚球私信",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(LETTER_CLICK));
        SharePopupWindowEntity emailEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_email, "邮件",
                SharePopupWindowEntity.SHARE_ITEM, new ShareOnClickListener(EMAIL_CLICK));
        addItem(sinaEntity);
        addItem(weixinEntity);
        addItem(qqEntity);
        addItem(qZoneEntity);
        addItem(emailEntity);
        addItem(letterEntity);
        addItem(smsEntity);
    }

    /**
     * The Weibo item is added before the items from createrItemList. Its listener keeps the
     * caller's SsoHandler and message, which may differ from the entity given to the constructor.
     */
    public void addWeiBoShare(SsoHandler mSsoHandler, ShareEntity message){
        SharePopupWindowEntity weixinEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_weibo,"微博",
                SharePopupWindowEntity.SHARE_ITEM,new ShareWeiBoClickListener(mSsoHandler,message,new WeiBoShareListener()));
        addItem(weixinEntity);
        createrItemList();
    }

    /**
     * 分享窗口item点击
     */
    class ShareOnClickListener implements View.OnClickListener {
        int clickType;

        ShareOnClickListener(int clickType) {
            this.clickType = clickType;
        }

        @Override
        public void onClick(View view) {
            // Stays null for email, SMS and private message, which start their own activity, so
            // ShareHelper is called only for the mapped platforms.
            ShareHelper.SHARE_TYPE shareType = null;
            switch (clickType) {
                case SINA_CLICK:
                    shareType = ShareHelper.SHARE_TYPE.sina;
                    break;
                case WEIXIN_CLICK:
                    shareType = ShareHelper.SHARE_TYPE.weixin;
                    break;
                case FRIEND_ZONE_CLICK:
                    shareType = ShareHelper.SHARE_TYPE.weixinzone;
                    break;
                case QQ_CLICK:
                    shareType = ShareHelper.SHARE_TYPE.qq;
                    break;
                case QZONE_CLICK:
                    shareType = ShareHelper.SHARE_TYPE.qzone;
                    break;
                case EMAIL_CLICK:
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The mailto: data with ACTION_SENDTO narrows the handlers to mail apps; the
                    // body is the URL, a space, then the description, such as "url desc".
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getShareTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getShareUrl() + " " + shareEntity.getShareDesc());
                    context.startActivity(intent);
                    break;
                case SMS_CLICK:
                    Uri smsToUri = Uri.parse("smsto:");
                    intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    // Only the URL goes into the SMS body, under the sms_body extra.
                    intent.putExtra("sms_body", shareEntity.getShareUrl());
                    context.startActivity(intent);
                    break;
                case LETTER_CLICK:
                    intent = new Intent();
                    intent.setClass(context, SelectGalbezoFriendActivity.class);
                    // The private-message screen receives a fixed text, not the entity's title or
                    // URL.
                    intent.putExtra("extra_text", "我刚刚发布一条动态,快去看看吧");
                    context.startActivity(intent);
                    break;
            }
            if (shareType != null)
                shareHelper.shareMessage(shareType, shareEntity);

            // Runs for every click code, including codes that match no case.
            dismiss();
        }
    }

    /**
     * 分享回调 实现类
     */
    class WeiBoShareListener implements RequestListener {
        @Override
        public void onComplete(String response) {

            // Logs the raw response under an empty tag; nothing is shown to the user.
            Log.e("","onComplete -------->" + response);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新浪微博分享点击事件
     */
    class ShareWeiBoClickListener implements View.OnClickListener{
        SsoHandler mSsoHandler;
        ShareEntity message;
        RequestListener requestListener;


        ShareWeiBoClickListener(SsoHandler mSsoHandler, ShareEntity message, RequestListener requestListener) {
            this.mSsoHandler = mSsoHandler;
            this.message = message;
            this.requestListener = requestListener;
        }

        @Override
        public void onClick(View v) {
            // A new ShareWeiboHelper is made per click; whatever it reports goes to the listener
            // passed in, while the window closes right after the call.
            new ShareWeiboHelper().createrNewWeibo(mSsoHandler,message,requestListener);
            dismiss();
        }
    }


}
