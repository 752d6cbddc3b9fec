/*
 * Settings screen for the signed-in member. It shows which third-party accounts are bound and the
 * current cache size, and offers rows that open sub-screens, clear caches, check for an app update
 * or sign out. onCreate sets the layout and calls initData, which requests member statistics and
 * colors each binding icon; returning from the bind screen with RETURN_ACTIVITY repeats that
 * refresh. Clicks arrive through ideaback, routed by view id, and through outOfLogin, and the
 * cache clear and sign-out each wait for a SimpleDialog answer. The update row registers this
 * activity as the Umeng listener, and onDestroy unregisters it.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DataCleanManager;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MySettingActivity extends BaseMeInfoActivity implements UmengUpdateListener {

    /**
     * 本页面的requestcode
     */
    public static final int THIS_ACTIVITY = 1;

    /**
     * 本页面返回的code
     */
    public static final int RETURN_ACTIVITY = 2;
    /**
     * These fields are assigned by MySettingActivity$$ViewInjector.inject and nulled by its reset;
     * nothing in this class assigns them itself.
     */
    @InjectView(R.id.linearLayout_bind)
    LinearLayout linearLayoutBind;
    @InjectView(R.id.linearLayout_inform)
    LinearLayout linearLayoutInform;
    @InjectView(R.id.linearLayout_safe)
    LinearLayout linearLayoutSafe;
    @InjectView(R.id.linearlayout_idea_back)
    LinearLayout linearlayoutIdeaBack;
    @InjectView(R.id.linearlayout_about_juqiu)
    LinearLayout linearlayoutAboutJuqiu;
    @InjectView(R.id.linearlayout_clear_hold)
    LinearLayout linearlayoutClearHold;
    @InjectView(R.id.linearlayout_update)
    LinearLayout linearlayoutUpdate;
    @InjectView(R.id.textview_exit)
    TextView textviewExit;
    @InjectView(R.id.imageview_bind_weixin)
    ImageView imageviewBindWeixin;
    @InjectView(R.id.imageview_bind_sina)
    ImageView imageviewBindSina;
    @InjectView(R.id.imageview_bind_qq)
    ImageView imageviewBindQq;
    @InjectView(R.id.textView_ram)
    TextView textViewRam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes textViewRam straight away, so it has to run after the content view is in
        // place.
        setTitleContentView(R.layout.activity_my_setting);
        setTitleName(getString(R.string.string_title_set));
        initData();
    }


    @Override
    protected void onDestroy() {
        // Clears the static update listener that the update row registers, so a result arriving
        // later is not delivered to this finished activity.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == THIS_ACTIVITY && resultCode == RETURN_ACTIVITY) {//绑定回来进行数据更新
            initData();
        }
    }

    /**
     * Refreshes the binding icons asynchronously and the cache label synchronously, so the label
     * is set before the request returns. A failed result leaves the icons as they were.
     */
    public void initData() {
        RequestCentre.getInstance().getMemberEventCount(new SportCallback<MemberEventStatisticsBean>() {
            @Override
            public void getCallbackData(MemberEventStatisticsBean mResultBean) {
                if (mResultBean.getResult().isSuccess()) {
                    String qqName = mResultBean.getMemberEventStatistics().getQqName();
                    String sinaName = mResultBean.getMemberEventStatistics().getWeiboName();
                    String wxName = mResultBean.getMemberEventStatistics().getWeixinName();
                    // A name counts as bound only when it is non-null and non-empty. For example,
                    // a qqName of "" shows the plain QQ icon, while "abc" shows the colored one;
                    // the same test is repeated for Weibo and WeChat.
                    if (qqName != null && qqName.length() > 0) {
                        imageviewBindQq.setImageResource(R.mipmap.icon_bind_qq_color);
                    } else {
                        imageviewBindQq.setImageResource(R.mipmap.icon_bind_qq);
                    }
                    if (sinaName != null && sinaName.length() > 0) {
                        imageviewBindSina.setImageResource(R.mipmap.icon_bind_sina_color);
                    } else {
                        imageviewBindSina.setImageResource(R.mipmap.icon_bind_sina);
                    }
                    if (wxName != null && wxName.length() > 0) {
                        imageviewBindWeixin.setImageResource(R.mipmap.icon_bind_weixin_color);
                    } else {
                        imageviewBindWeixin.setImageResource(R.mipmap.icon_bind_weixin);
                    }
                }
            }
        });

        // The text comes straight from FileHelper.getFileCache; clearCache later overwrites it
        // with the fixed string "0.0M".
        textViewRam.setText(FileHelper.getFileCache());
    }

    /**
     * 清空缓存
     */
    void clearCache() {
        // The clear runs only in the dialog callback, after the user answers; show() just displays
        // the dialog.
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("确定清除缓存吗？");
        simpleDialog.show();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                // Only tag 2 clears anything, and any other tag leaves the cache untouched. doExit
                // treats the same tag as its confirming choice.
                if (clickTag == 2) {
                    // Files under the main file path are deleted first, then the application-data
                    // cleanup runs on that same path.
                    DataCleanManager.deleteFolderFile(FileHelper.getMainFilePath(), true);
                    DataCleanManager.cleanApplicationData(mContext, FileHelper.getMainFilePath());
                    // Glide requires clearDiskCache to run off the main thread, so it runs on a
                    // throwaway thread, while clearMemory must stay on the main thread and runs
                    // here.
                    new Thread() {
                        public void run() {
                            //清空glide的磁盘缓存
                            Glide.get(mContext).clearDiskCache();
                        }
                    }.start();
                    Glide.get(mContext).clearMemory();//清空glide内存缓存
                    // The label is reset immediately without measuring again, so it can show 0.0M
                    // while the disk-cache thread is still deleting.
                    textViewRam.setText("0.0M");
                }
            }
        });
    }

    /**
     * 点击退出登录
     *
     * @param view
     */
    @OnClick(R.id.textview_exit)
    void outOfLogin(View view) {
        doExit();
    }

    /**
     * Signing out happens only after the dialog returns tag 2. The controller then logs out and
     * this screen finishes, returning to whatever started it.
     */
    void doExit() {
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("你要退出账号吗？");
        simpleDialog.setRightText("退出");
        simpleDialog.show();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                if (clickTag == 2) {
                    UserLoginController.getInstance().loginOut();
                    finish();
                }
            }
        });
    }

    /**
     * 设置项点击
     *
     * @param view
     */
    @OnClick({R.id.linearLayout_bind, R.id.linearLayout_inform, R.id.linearLayout_safe, R.id.linearLayout_preference_setting,
            R.id.linearlayout_idea_back, R.id.linearlayout_about_juqiu, R.id.linearlayout_clear_hold, R.id.linearlayout_update})
    void ideaback(View view) {
        // Each case either starts another screen or runs a local action. Only the bind row uses
        // startActivityForResult, so only it can trigger the refresh in onActivityResult.
        switch (view.getId()) {
            case R.id.linearLayout_bind:
                //绑定账号
                Intent bindIntent = new Intent(mContext, BindAccoutActivity.class);
                startActivityForResult(bindIntent, THIS_ACTIVITY);
                break;
            case R.id.linearLayout_inform:
                //消息通知
                Intent inform = new Intent(mContext, InformActivity.class);
                startActivity(inform);
                break;
            case R.id.linearLayout_safe:
                //安全与隐私
                Intent safeIntent = new Intent(mContext, SafePrivacyActivtiy.class);
                startActivity(safeIntent);
                break;
            case R.id.linearLayout_preference_setting:
                //常规设置
                Intent preferenceIntent = new Intent(mContext, PreferenceSettingActivity.class);
                startActivity(preferenceIntent);
                break;
            case R.id.linearlayout_idea_back:
                //意见反馈
                Intent ideaBackIntent = new Intent(mContext, IdeaBackActicity.class);
                startActivity(ideaBackIntent);
                break;
            case R.id.linearlayout_about_juqiu:
                //关于聚球
                Intent mIntent = new Intent(mContext, AboutActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linearlayout_clear_hold:
                //清除缓存
                clearCache();
                break;
            case R.id.linearlayout_update:
                //升级
                UmengUpdateAgent.setUpdateListener(this);
                UmengUpdateAgent.forceUpdate(mContext);
                break;
        }
    }

    @Override

    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Statuses outside the four cases fall through with no message.
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
                break;
            case 1: // has no update
                ToastUtil.getInstance().showShort(mContext.getString(R.string.string_no_have_new_version));
                break;
            case 2: // none wifi
                ToastUtil.getInstance().showShort(mContext.getString(R.string.string_no_wifi));
                break;
            case 3: // time out
                ToastUtil.getInstance().showShort(mContext.getString(R.string.sdk_87x_871201));
                break;
        }
    }
}
