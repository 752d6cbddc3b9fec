/*
 * Shows the app's About screen. It displays the version name, opens the user agreement in
 * WebViewActivity, replays the introduction pages and sends the user to the app store page for
 * rating. Because it extends BaseMeInfoActivity, a logout broadcast closes it.
 */
package cn.galbezo.sports.activity.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.LeadPageActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.application.SportApplication;

public class AboutActivity extends BaseMeInfoActivity {

    @InjectView(R.id.linearlayout_function_introduce)
    LinearLayout linearlayoutFunctionIntroduce;
    @InjectView(R.id.linearlayout_help)
    LinearLayout linearlayoutHelp;
    @InjectView(R.id.linearlayout_grade)
    LinearLayout linearlayoutGrade;
    @InjectView(R.id.textView_versions)
    TextView textViewVersions;

    //用户协议
    @InjectView(R.id.textview_user_negotiate)
    TextView textviewUserNegotiate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_about);
        setTitleName(getString(R.string.string_about_juqiu));
        initData();
    }

    /**
     * Shows the version name from the application object in the version label.
     */
    public void initData() {
        String versionName = SportApplication.getInstance().getVersionName();
        textViewVersions.setText(versionName);
        Log.e("", "initData -------------->" + versionName);
    }

    @OnClick(R.id.textview_user_negotiate)
    void goNegotiate() {
        // Passes the agreement URL and the title as the two extras WebViewActivity reads.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_PATH, "http://www.club.example/agreement.html");
        intent.putExtra(WebViewActivity.WEB_TITLE, "用户协议");
        startActivity(intent);
    }

    @OnClick({R.id.linearlayout_function_introduce, R.id.linearlayout_help, R.id.linearlayout_grade})
    void doAbout(View view) {
        // One handler serves three rows, so the clicked view's id chooses the action.
        switch (view.getId()) {
            case R.id.linearlayout_function_introduce://功能介绍
                Intent intent = new Intent(mContext, LeadPageActivity.class);
                // main_flag is passed as false when the introduction pages are started from this
                // screen.
                intent.putExtra("main_flag", false);
                startActivity(intent);
                break;
            // Tapping the help row does nothing here.
            case R.id.linearlayout_help://帮助
                break;
            case R.id.linearlayout_grade: {//给个好评
                // Builds a market: URI from this app's own package name, so the store opens on
                // this app's page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Log.e("AboutActivity", "No application available to open market link", e);
                }
            }
            break;
        }
    }

}
