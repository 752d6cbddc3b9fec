/*
 * Hosts the app's four main tabs in a ViewPager and keeps the tab labels, the pager and the
 * fragments in step. onCreate builds or reuses the tab fragments, wires the labels and the publish
 * button, registers RefeshReceiver and prepares the Weibo sign-in handler. showPage then picks the
 * starting tab from the intent, and does so again for each new intent. The pager adapter,
 * refreshPages and onActivityResult all read the one fragments array, so they act on the same
 * instances.
 */
package cn.galbezo.sports.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.home.OnShareSinaListener;
import cn.galbezo.sports.fragment.OnTitleChangeListener;
import cn.galbezo.sports.fragment.home.MainHomeContentFragment;
import cn.galbezo.sports.fragment.me.MainMeFragment;
import cn.galbezo.sports.fragment.message.MainMessageFragment;
import cn.galbezo.sports.fragment.training.AccompanyingTrainingFragment;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.util.CheckLoginUtil;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 主页面：首页、陪练、消息、我四个标签，中间的发布按钮
 */
public class MainActivity extends SportsBaseActivity implements OnTitleChangeListener, OnShareSinaListener {

    /**
     * Extra that selects the tab to show, 3 being the me tab.
     */
    public static final String PAGE = "page";

    private ViewPager viewPager;
    private TextView[] tabs;
    private Fragment[] fragments;
    private ReceiverHelper<RefeshReceiver> refeshReceiverHelper;
    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_main);
        fragments = new Fragment[]{new MainHomeContentFragment(), new AccompanyingTrainingFragment(),
                new MainMessageFragment(), new MainMeFragment()};
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
            // position. After recreation the manager already holds these, so they replace the new
            // instances and later calls reach the fragments actually on screen.
            Fragment restored = fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewpager_main + ":" + i);
            if (restored != null) fragments[i] = restored;
        }
        ((MainMeFragment) fragments[3]).setMainMeTabTextView((TextView) findViewById(R.id.textview_me_count));
        tabs = new TextView[]{(TextView) findViewById(R.id.textview_tab_home), (TextView) findViewById(R.id.textview_tab_training),
                (TextView) findViewById(R.id.textview_tab_message), (TextView) findViewById(R.id.textview_tab_me)};
        viewPager = (ViewPager) findViewById(R.id.viewpager_main);
        // All four tabs stay alive: their views are built once in onCreate.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // getItem hands back the prebuilt instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label highlight in step when the user swipes between pages.
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches without animation; onPageSelected then highlights the label if the
                    // page changed.
                    viewPager.setCurrentItem(position, false);
                    // A visitor on the me tab gets the login screen; the tab shows once logged in.
                    if (position == 3) CheckLoginUtil.checkUserLoginStatus(true, MainActivity.this);
                }
            });
        }
        findViewById(R.id.imageview_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SelectAddTypeActivity.class));
            }
        });
        refeshReceiverHelper = new ReceiverHelper<>(new RefeshReceiver(this));
        refeshReceiverHelper.registerReceiver();
        // Created in onCreate so onActivityResult always has a handler to pass results to.
        mSsoHandler = createrSinaSsoHandler();
        showPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        int page = intent.getIntExtra(PAGE, 0);
        viewPager.setCurrentItem(page, false);
        // Called directly because onPageSelected does not fire when the page is already current,
        // as with the default page 0 at start.
        selectTab(page);
    }

    /**
     * Exactly one label ends up selected: the one at position.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * 刷新各标签页
     */
    public void refreshPages() {
        // Only fragments already added are refreshed, since their views may not exist yet. The
        // training tab at index 1 is not refreshed here.
        if (fragments[0].isAdded()) ((MainHomeContentFragment) fragments[0]).refreshPage();
        if (fragments[2].isAdded()) ((MainMessageFragment) fragments[2]).refreshPage();
        if (fragments[3].isAdded()) ((MainMeFragment) fragments[3]).refreshPage();
    }

    @Override
    public Toolbar setTitleBar() {
        // Each tab hands over its own toolbar through getChangeTitle.
        return null;
    }

    @Override
    public void getChangeTitle(Toolbar toolbar) {
        setTitlePanel(toolbar);
    }

    @Override
    public SsoHandler createrSinaSsoHandler() {
        mSsoHandler = new SsoHandler(mContext, new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        return mSsoHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to every added tab fragment and then to the Weibo handler.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onActivityResult(requestCode, resultCode, data);
        }
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        refeshReceiverHelper.unregisterReceiver();
        super.onDestroy();
    }

    /**
     * 刷新主页面的广播；"KEY"为"LOGOUT"时回到首页显示未登录状态
     */
    public static class RefeshReceiver extends BroadcastReceiver {
        /**
         * The activity this broadcast acts on, given at construction.
         */
        private MainActivity activity;

        public RefeshReceiver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // On logout the pager goes back to the home tab before every page reloads; any other
            // broadcast only refreshes.
            if ("LOGOUT".equals(intent.getStringExtra("KEY"))) {
                activity.viewPager.setCurrentItem(0, false);
            }
            activity.refreshPages();
        }
    }
}
