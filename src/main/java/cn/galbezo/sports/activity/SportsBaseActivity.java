/*
 * Base activity that sets up shared behaviour for every screen. It locks the screen to portrait,
 * plays slide animations on entry and in finish, and shows a shared progress view. It registers a
 * receiver that finishes the activity when its broadcast arrives, and unregisters it in onDestroy.
 * setTitleBar inflates the toolbar and stores its views in a ViewHolder. All title and
 * right-button setters work through that holder, so setTitleBar must run before any of them. The
 * remaining helpers gate startActivity on the login check and pair push and analytics calls in
 * onResume and onPause.
 */
package cn.galbezo.sports.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sportslibrary.activity.BaseActivity;
import cn.galbezo.sportslibrary.view.ProgressView;
import cn.jpush.android.api.JPushInterface;

import com.emojicon.emoji.EmojiconTextView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * Activity基础类 .
 */
public class SportsBaseActivity extends BaseActivity {

    /**
     * Assigned in onCreate and used as the context for the progress view, the login check, and the
     * push and analytics calls.
     */
    protected SportsBaseActivity mContext;
    /**
     * Null until setTitleBar runs, so calling a title setter earlier dereferences null.
     */
    private ViewHolder baseTitleViewHolder;
    private ReceiverHelper receiverHelper;
    /**
     * Read when the toolbar is built and again in onRestart, so it must be set before setTitleBar
     * to affect the initial alpha.
     */
    private boolean allowTransparentStatus = false;//标题栏是否透明
    private ProgressView progressView;//加载提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        //动画
        overridePendingTransition(R.anim.anim_intent_right_in, R.anim.anim_intent_left_out);
        progressView = new ProgressView(mContext);
        // The receiver holds this activity only weakly. Registration here pairs with the
        // unregister call in onDestroy.
        receiverHelper = new ReceiverHelper<>(new CloseAllActivityReceiver(this));
        receiverHelper.registerReceiver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen, an opaque bar gets full alpha back. A bar that allows
        // transparency keeps whatever alpha it has.
        if (!allowTransparentStatus) {//非透明状态
            if (getTitleBar() != null) {
                getTitleBar().getBackground().setAlpha(255);
            }
        }
    }

    public void showProgressView() {
        showProgressView(progressView);
    }

    @Override
    public void finish() {
        // The reverse animation pair is applied right after super.finish so it covers this exit.
        super.finish();
        //动画
        overridePendingTransition(R.anim.anim_intent_left_int, R.anim.anim_intent_right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public Toolbar setTitleBar() {
        // Inflated with no parent; the holder then binds its five child views from this toolbar.
        Toolbar mToolBar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_base, null);
        baseTitleViewHolder = new ViewHolder(mToolBar);
        // Alpha 0 makes the background fully transparent, and 255 makes it fully opaque.
        if (allowTransparentStatus) {
            mToolBar.getBackground().setAlpha(0);
        } else {
            mToolBar.getBackground().setAlpha(255);
        }
        // By default the left button closes the screen. A later setLeftButtonListener call
        // replaces this listener.
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return mToolBar;
    }

    public void setAllowTransparentStatus(boolean isAllow) {
        allowTransparentStatus = isAllow;
    }

    public void setLeftButtonListener(View.OnClickListener onClickListener) {
        baseTitleViewHolder.imageviewLeft.setOnClickListener(onClickListener);
    }

    public void setRightButtnListener(View.OnClickListener onClickListener) {
        // The right-hand area only becomes visible once a listener is attached.
        baseTitleViewHolder.linearlayoutRigth.setVisibility(View.VISIBLE);
        baseTitleViewHolder.linearlayoutRigth.setOnClickListener(onClickListener);
    }

    public TextView getRightButton() {
        return baseTitleViewHolder.textviewRigth;
    }

    /**
     * 设置标题
     *
     * @param titleName
     */
    public void setTitleName(String titleName) {
        baseTitleViewHolder.textviewTitle.setText(titleName);
    }

    /**
     * 设置右边按钮文字
     *
     * @param lableName
     */
    public void setRightButtonLable(String lableName) {
        // Hides both right-hand views first and then shows the text only when a label is given. A
        // null label therefore leaves the right side empty.
        baseTitleViewHolder.textviewRigth.setVisibility(View.GONE);
        baseTitleViewHolder.imageviewRigth.setVisibility(View.GONE);
        if (lableName != null) {
            baseTitleViewHolder.textviewRigth.setVisibility(View.VISIBLE);
            baseTitleViewHolder.textviewRigth.setText(lableName);
        }
    }

    public void setRightButtonImage(int imageId, String word) {
        // The label call hides the image, so the image is re-shown afterwards. With a null word
        // only the image appears; otherwise the text and the image both appear.
        setRightButtonLable(word);
        baseTitleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
        baseTitleViewHolder.imageviewRigth.setImageResource(imageId);
    }

    /**
     * 获取activity中intent对象String对象
     */
    public String getIntentStringValue(String stringExtras) {
        String stringValue = getIntent().getStringExtra(stringExtras);
        // A missing extra comes back as "" instead of null, so callers can use the value without a
        // null check.
        if (stringValue == null) {
            stringValue = "";
        }
        return stringValue;
    }

    /**
     * 检查用户登录状态
     */
    public MemberInfo checkUserLoginStatus() {
        return checkUserLoginStatus(false);
    }

    /**
     * 检查用户登录状态
     *
     * @param isShowLoginActivity true:启动login界面
     */
    public MemberInfo checkUserLoginStatus(boolean isShowLoginActivity) {
        // A non-null MemberInfo is treated as logged in by startActivity(Intent, boolean).
        return CheckLoginUtil.checkUserLoginStatus(isShowLoginActivity, mContext);
    }

    /**
     * 显示短toast
     */
    public void showShortToastMessage(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    /**
     * 检查用户登录状态后启动Activity
     *
     * @param intent         Intent对象
     * @param checkUserLogin true:先检查用户登录状态
     */
    public void startActivity(Intent intent, boolean checkUserLogin) {
        if (checkUserLogin) {//需要做用户登录验证
            // Passes true through, which per the method's doc opens the login screen. The intent
            // starts only when a member is returned.
            if (checkUserLoginStatus(checkUserLogin) != null) {//如果已经登录
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the matching pause calls in onPause.
        JPushInterface.onResume(mContext);
        MobclickAgent.onResume(mContext);//统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(mContext);
        MobclickAgent.onPause(mContext);//统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        receiverHelper.unregisterReceiver();
    }

    /**
     * Returns true only for an EditText touched outside its vertical span; only Y is compared,
     * never X. Example: top 200 and height 100 give Y 250 → false, and Y 320 or exactly 200 →
     * true, because the bounds are strict. A null or non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            //判断点击位置是EditText则return false
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();

            if (event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //点击的是输入框外部区域，返回true
                return true;
            }
        }
        return false;
    }

    /**
     * 界面控件集
     */
    static class ViewHolder {
        /**
         * Filled by ButterKnife.inject in the constructor from the inflated toolbar.
         */
        @InjectView(R.id.imageview_left)
        ImageView imageviewLeft;
        @InjectView(R.id.textview_title)
        EmojiconTextView textviewTitle;
        @InjectView(R.id.textview_rigth)
        TextView textviewRigth;
        @InjectView(R.id.layout_rigth)
        FrameLayout linearlayoutRigth;
        @InjectView(R.id.imageview_rigth)
        ImageView imageviewRigth;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 当其它的Activtiy发布关闭消息关闭当前Activity
     */
    public static class CloseAllActivityReceiver extends BroadcastReceiver {
        /**
         * The weak reference lets the activity be collected while the receiver still exists.
         */
        WeakReference<Activity> weakReference;

        public CloseAllActivityReceiver(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the activity only if it is still reachable; otherwise the broadcast is
            // ignored.
            if (weakReference.get() != null) {
                weakReference.get().finish();
            }
        }
    }

}
