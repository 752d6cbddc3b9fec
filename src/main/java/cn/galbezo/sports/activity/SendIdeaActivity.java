/*
 * Lets the user write a text post with emoji, attach pictures, choose Weibo, Weixin and QQ
 * sharing, and upload it with the current location. The send button requires at least one picture,
 * then builds a place label from the location. Every picture is compressed on a worker thread into
 * request bodies kept in typeFiles, and the upload is sent back on the main thread. On a
 * successful reply the post is shared to the chosen services, a refresh is broadcast to the main
 * screen and the screen closes. pathList is shared by the picture adapter, the compression loop
 * and the share thumbnail.
 */
package cn.galbezo.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.message.EmotionMainFragment;
import cn.galbezo.sports.adapter.AddImageTableAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.PictureCompressHelper;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sports.util.ShareWeiboHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.baidu.location.BDLocation;
import com.emojicon.emoji.EmojiconEditText;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendIdeaActivity extends SportsBaseActivity {

	@InjectView(R.id.textview_idea_content)
    EmojiconEditText textviewIdeaContent;
    @InjectView(R.id.tableview_pic_content)
    TableView tableviewPicContent;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.checkbox_tp_sina)
    CheckBox checkboxTpSina;
    @InjectView(R.id.checkbox_tp_weixin)
    CheckBox checkboxTpWeixin;
    @InjectView(R.id.checkbox_tp_qq)
    CheckBox checkboxTpQq;
    @InjectView(R.id.checkbox_emotion)
    CheckBox checkboxEmotion;
    @InjectView(R.id.linerlayout_emoji)
    LinearLayout linerlayoutEmoji;

    private AddImageTableAdapter addImageTableAdapter;
    private InputMethodManager inputMethodManager;

    private LocationHelper locationHelper;
    final int SEND_IDEA = 0x01;
    /**
     * Holds one upload body per picture, filled by index in creatTypedFileArray; with three
     * pictures, slots 0 to 2 are set and slots 3 to 8 stay null, and sendData passes all nine
     * slots to the request from the last to the first.
     */
    private RequestBody[] typeFiles = new RequestBody[9];

    private ShareWeiboHelper shareWeiboHelper = null;
    /**
     * The three share flags are set by the checkbox handlers and read only in the upload callback,
     * so they take the values current when the reply arrives.
     */
    private boolean weiboShareStatus = false;
    private boolean weixinShareStatus = false;
    private boolean qqShareStatus = false;
    /**
     * Recreated on every toggle of the Weibo checkbox; onActivityResult forwards the SSO result to
     * whichever handler is current.
     */
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;

    /**
     * Picture paths in the order chosen; the adapter was given this same list, so additions show
     * after notifyDataSetChanged.
     */
    private ArrayList<String> pathList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Weibo helper and auth info are ready before the layout exists, so the Weibo checkbox
        // can start authorization as soon as it is toggled.
        shareWeiboHelper = new ShareWeiboHelper();
        authInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        setTitleContentView(R.layout.activity_send_idea);
        setTitleName("发布动态");
        setRightButtonLable("发布");
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The title's left button and the back key both go through doBack, so leaving always asks
        // first.
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        // initView and initEvent run after the layout is set because both use its views.
        initView();
        initEvent();
    }

    private void initView() {
        addImageTableAdapter = new AddImageTableAdapter(this, pathList);
        tableviewPicContent.setAdapter(addImageTableAdapter);
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent without a picture; the text itself is not checked and may be
                // empty.
                if (pathList.size() < 1) {
                    Toast.makeText(SendIdeaActivity.this, "至少要上传一张图片哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                downloadData(textviewIdeaContent.getText().toString());
            }
        });

        // The emoji fragment writes into the same text field and is placed into the emoji
        // container through settingShowContent.
        EmotionMainFragment emotionMainFragment = new EmotionMainFragment();
        emotionMainFragment.setEdittext(textviewIdeaContent);
        settingShowContent(emotionMainFragment);
    }

    public void initEvent() {
        textviewIdeaContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the box, only if it is unchecked, hides the emoji panel and raises the
                // keyboard, so tapping the text returns to typing.
                if (!checkboxEmotion.isChecked()) {
                    checkboxEmotion.setChecked(true);
                }
            }
        });
        checkboxEmotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked means emoji mode, with the panel shown and the keyboard hidden;
                // checked means keyboard mode.
                if (!isChecked) {
                    linerlayoutEmoji.setVisibility(View.VISIBLE);
                    closeKeyBroad();
                } else {
                    linerlayoutEmoji.setVisibility(View.GONE);
                    upKeyBroad();
                }
            }
        });
    }

    public void closeKeyBroad() {
        inputMethodManager.hideSoftInputFromWindow(textviewIdeaContent.getWindowToken(), 0);
        textviewIdeaContent.clearFocus();
    }

    public  void upKeyBroad(){
        // Focus is restored first because showSoftInput acts on the focused view and closeKeyBroad
        // cleared it.
        textviewIdeaContent.setFocusable(true);
        textviewIdeaContent.setFocusableInTouchMode(true);
        textviewIdeaContent.requestFocus();
        inputMethodManager.showSoftInput(textviewIdeaContent, 0);
    }

    @OnCheckedChanged(R.id.checkbox_tp_sina)
    void checkWeiboShare(boolean status) {
        // The flag is stored before authorization, and each toggle, on or off, starts a new token
        // request with a fresh SSO handler.
        weiboShareStatus = status;

        ssoHandler = new SsoHandler(mContext, authInfo);
        shareWeiboHelper.getUserWeiboToken(ssoHandler, new ShareWeiboHelper.OnWeiboTokenListener() {
            @Override
            public void getWeiboToken(Oauth2AccessToken accessToken) {
            }

            // On an authorization failure the box is unchecked, which through its listener sets
            // weiboShareStatus back to false.
            @Override
            public void onFailure(int code) {
                // 认证错误
                checkboxTpSina.setChecked(false);
            }
        });
    }

    @OnCheckedChanged(R.id.checkbox_tp_weixin)
    void checkWeixinShare(boolean status) {
        weixinShareStatus = status;
    }

    @OnCheckedChanged(R.id.checkbox_tp_qq)
    void checkQqShare(boolean status) {
        qqShareStatus = status;
    }

    public void settingShowContent(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment replaces whatever the emoji container held; commit schedules the change
        // rather than applying it at once.
        fragmentTransaction.replace(R.id.linerlayout_emoji, fragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is first offered to the picture chooser; nothing is added when it
        // returns null or an empty list.
        List<String> pathlist = addImageTableAdapter.getPictureChooseWindow().getFilePath(requestCode, resultCode, data);
        if (pathlist != null && pathlist.size() > 0) {
            pathList.addAll(pathlist);
            addImageTableAdapter.notifyDataSetChanged();
        }
        // Weibo SSO authorization result
        if (requestCode == 32973) {
            // ssoHandler stays null until the Weibo box has been toggled at least once.
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    public void creatTypedFileArray(final String contextString, final BDLocation location, final String cityString) {
        // The no-argument Handler binds to the calling thread's looper, the main thread here, so
        // sendData runs there after the worker finishes.
        final Handler handle = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The preparation dialog closes before sendData opens the posting one.
                        LoadingDialog.dissmis();
                        sendData(contextString, location, cityString);
                        break;
                }
            }
        };

        LoadingDialog.show(mContext, "数据准备中...");
        Runnable r = new Runnable() {
            @Override
            public void run() {
                PictureCompressHelper pictureCompressHelper = new PictureCompressHelper(mContext);

                // All compressed copies go into the single folder returned by FileHelper.
                File docFile = FileHelper.createFileDoc("galbezo");
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(pathList.get(i));
                    //新建的压缩文件所在位置
                    File compressFile = new File(docFile, i + "_" + file.getName());

                    // Each compressed copy goes into the app folder under its index and the source
                    // file name, so two sources with the same name get separate files.
                    pictureCompressHelper.saveBitMapToFile(pictureCompressHelper.compressPic(pathList.get(i)), compressFile);
                    //将要发送的图片文件，作为请求体RequestBody的内容，两个参数分别是MIME type（媒体类型）和File（对应的文件）
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), compressFile);

                    // Slot i always matches pathList index i, and the body refers to the
                    // compressed copy, not the original picture.
                    typeFiles[i] = fileBody;
                }

                // Message 1 is the only one handleMessage acts on.
                handle.sendEmptyMessage(1);
            }
        };

        // Compression runs off the main thread so the loading dialog stays responsive.
        new Thread(r).start();
    }

    private void downloadData(final String contextString) {

        locationHelper = SportApplication.getInstance().getLocationHelper();
        final BDLocation location = locationHelper.getBDLocation();
        // With no location yet, the method returns without sending or showing anything.
        if (location != null) {

            String cityString = "";
            // Province "广东省" and city "深圳市" give "广东 深圳"; when province and city match, as "北京市"
            // with district "朝阳区", the result is "北京 朝阳". If any of the three is null, the label
            // stays empty.
            if (location.getProvince() != null && location.getCity() != null && location.getDistrict() != null) {
                if (location.getProvince().equals(location.getCity())){
                    cityString = location.getCity().replace("市", "") + " " + location.getDistrict().replace("区", "");
                }else{
                    cityString = location.getProvince().replace("省", "") + " " + location.getCity().replace("市", "");
                }
            }
            final String cityfinalString = cityString;
            creatTypedFileArray(contextString, location, cityfinalString);

        }

    }

    private void sendData(final String contextString, final BDLocation location, final String cityString) {
        LoadingDialog.show(mContext, "发布中...");
        // Coordinates become strings by concatenation, and the picture bodies go from slot 8 down
        // to slot 0.
        RequestCentre.getInstance(this).addPlayballInfo(
                location.getLatitude() + "", location.getLongitude() + "", location.getAddrStr(),
                cityString, contextString,
                typeFiles[8], typeFiles[7], typeFiles[6], typeFiles[5], typeFiles[4], typeFiles[3],
                typeFiles[2], typeFiles[1], typeFiles[0], new SportCallback<PlayballInfoBean>() {
                    @Override
                    public void getCallbackData(PlayballInfoBean playballInfoBean) {
                        if (playballInfoBean.getResult().isSuccess()) {

                            ShareHelper shareHelper = ShareHelper.getInstance(mContext);
                            PlayballInfo playballInfo = playballInfoBean.getPlayBallInfo();
                            ShareEntity shareEntity = shareContent(playballInfo);
                            // With both Weixin and QQ chosen, only the Weixin share runs now, and
                            // the share entity plus "share_key" = "q_zone" are saved to shared
                            // preferences; QQ alone shares to QQ zone directly.
                            if(weixinShareStatus){
                                shareHelper.shareMessage(ShareHelper.SHARE_TYPE.weixinzone, shareEntity);
                                if (qqShareStatus){
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(shareEntity);
                                    SharedPreferencesUtils.getInstance(mContext).saveSharedPreferences("share_key", "q_zone");
                                }
                            }else if(qqShareStatus){
                                shareHelper.shareMessage(ShareHelper.SHARE_TYPE.qzone, shareEntity);
                            }
                            Oauth2AccessToken mAccessToken = shareWeiboHelper.getLocalWeiboToken();
                            // Weibo is posted only when chosen and a token is stored locally; its
                            // outcome is only logged.
                            if (weiboShareStatus && mAccessToken != null) {
                                ShareWeiboHelper shareWeiboHelper = new ShareWeiboHelper();
                                shareWeiboHelper.sendMessage(mAccessToken, shareEntity, new RequestListener() {
                                    @Override
                                    public void onComplete(String response) {
                                        Log.d("onComplete", "onComplete---->" + response);
                                    }

                                    @Override
                                    public void onWeiboException(WeiboException e) {
                                        e.printStackTrace();

                                    }
                                });

                            }
                            //refesh
                            ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, null);
                            // The screen closes only on success, after the refresh broadcast; on
                            // failure it stays open showing the server's message.
                            finish();
                        } else {
                            showShortToastMessage(playballInfoBean.getResult().getErrorMsg());
                        }

                        // The posting dialog is dismissed on success and on failure.
                        LoadingDialog.dissmis(true);
                    }
                });
    }

    /**
     * Uses the first returned picture's URL when the reply has one; the thumbnail is always
     * decoded from the first local path, requested at 100dp by 100dp, which relies on the send
     * button's at-least-one-picture check.
     */
    public ShareEntity shareContent(PlayballInfo playballInfo) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setAppName("聚球");
        String title = playballInfo.getBasicMember().getNickName() + "在聚球的新动态";
        shareEntity.setShareTitle(title);
        shareEntity.setShareDesc(playballInfo.getDescribe());
        String url = "http://www.sportsapp.example/playball/share/" + playballInfo.getPbId();
        shareEntity.setShareUrl(url);
        if (playballInfo.getJuqiuPictures() != null && playballInfo.getJuqiuPictures().size() > 0) {
            JuQiuPicture juQiuPicture = playballInfo.getJuqiuPictures().get(0);
            String shareUrl = URLHelper.getPicUrl(juQiuPicture.getImgOriginal());
            shareEntity.setShareImageUrl(shareUrl);
        }
        shareEntity.setShareImageBitmap(FileHelper.decodeSampledBitmapFromFile(pathList.get(0), DensityUtil.dip2px(mContext, 100), DensityUtil.dip2px(mContext, 100)));
        return shareEntity;
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            // Stops the location helper only if downloadData fetched one.
            locationHelper.stop();
        }
        finish();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it opens the exit dialog instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void doBack() {
        // Any answer other than the exit button keeps the screen and its unsent text and pictures.
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("退出此次编辑？");
        simpleDialog.setRightText("退出");
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                // 2: right ("exit") button
                if (clickTag == 2) {
                    finish();
                }
            }
        });
        simpleDialog.show();
    }
}
