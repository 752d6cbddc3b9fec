/*
 * Shows the player's balance, lets them request a withdrawal, and pages between an income list and
 * a withdrawal-record list. initView requests the cash accounts. With a bound account it shows the
 * tabs, the pager and a right-hand unbind button; otherwise it shows only the bind row. The two
 * IncomeFragment pages are built once and kept in fragmentList, which the pager adapter reads, and
 * the first page reports the balance back to fill the balance text. The bind and unbind screens
 * are opened with REQUEST_CODE, and a result code of 2 reruns initView to refresh the account
 * state.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashAccountBean;
import cn.galbezo.sports.fragment.training.IncomeFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivity extends SportsBaseActivity {


    @InjectView(R.id.textView_spare_cash)
    TextView textViewSpareCash;
    @InjectView(R.id.textView_withdraw)
    TextView textViewWithdraw;
    @InjectView(R.id.editText_account)
    TextView editTextAccount;
    @InjectView(R.id.linearlayout_bind)
    LinearLayout linearlayoutBind;
    @InjectView(R.id.textView_income_detial)
    TextView textViewIncomeDetial;
    @InjectView(R.id.textView_withdraw_record)
    TextView textViewWithdrawRecord;
    @InjectView(R.id.tabLine)
    ImageView tabLine;
    @InjectView(R.id.viewpager_content)
    ViewPager viewpager;
    @InjectView(R.id.linearlayout_income_title)
    LinearLayout linearLayoutIncomeTitle;


    /**
     * Holds the pages in pager order, index 0 income and index 1 withdrawal records; the adapter,
     * the refresh loop in withDraw and the once-only guard in initView all read it.
     */
    final List<Fragment> fragmentList = new ArrayList<Fragment>();
    // tabLine的宽度
    private int tablineWith;
    // 当前页的位置
    private int mCurrentPosition;

    /**
     * Shared by the bind and unbind launches; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_CODE = 1;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_withdraw);
        setTitleName("提现");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The indicator spans half the screen, one tab's width; on a 1080-pixel-wide display
        // tablineWith is 540.
        tablineWith = displayMetrics.widthPixels / 2;
        // The cast requires tabLine's parent to be a LinearLayout; onPageScrolled relies on the
        // same type to set leftMargin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();
        lp.width = tablineWith;
        tabLine.setLayoutParams(lp);

        gson = new Gson();
        initView();
    }

    @OnClick(R.id.textView_withdraw)
    void withDraw(){
        // initView hides the bind row when an account is bound, so its visibility tells the two
        // cases apart: bound sends the withdrawal request, unbound opens the bind screen instead.
        if (linearlayoutBind.getVisibility() == View.GONE){
            RequestCentre.getInstance().applyWithdrawCash(new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    if (baseResultBean.getResult().isSuccess()){
                        showShortToastMessage("申请已提交");
                        // Every entry of fragmentList is an IncomeFragment, so the cast holds.
                        // Both pages are refreshed so the balance from the income page updates too.
                        for (Fragment item : fragmentList) {
                            IncomeFragment fragment = (IncomeFragment) item;
                            fragment.updateData();
                        }
                    }else{
                        // On failure the server's error message is shown as is.
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
            });
        }else{
            Intent intent = new Intent(mContext,BindAliPayActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public void initView(){
        // The request is asynchronous, so the pages below are set up before its answer arrives and
        // the visibility changes land afterwards.
        RequestCentre.getInstance().getPlayerCashAccounts(new SportCallback<PlayerCashAccountBean>() {
            @Override
            public void getCallbackData(PlayerCashAccountBean playerCashAccountBean) {
                if (playerCashAccountBean.getResult().isSuccess()) {
                    setRightButtonLable("解绑");
                    setRightButtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, UnBindPayActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    });
                    linearLayoutIncomeTitle.setVisibility(View.VISIBLE);
                    tabLine.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    linearlayoutBind.setVisibility(View.GONE);
                }else{
                    // With no account, the right button gets an empty label and a listener that
                    // does nothing, replacing any unbind action set by an earlier bound state.
                    setRightButtonLable("");
                    setRightButtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    linearlayoutBind.setVisibility(View.VISIBLE);
                    linearLayoutIncomeTitle.setVisibility(View.GONE);
                    tabLine.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                }
            }
        });
        // The pages are made once; a later call (after binding or unbinding) reloads only the
        // account state above.
        if (!fragmentList.isEmpty()) {
            return;
        }

        IncomeFragment fragment1 = new IncomeFragment(); //收益
        // List types 0 and 1 match the income and record tabs, which sit at pager positions 0 and
        // 1.
        fragment1.setListType(0);

        IncomeFragment fragment2 = new IncomeFragment(); //提现记录
        fragment2.setListType(1);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        //设置余额监听
        fragment1.SetOnBalancesListener(new IncomeFragment.OnBalancesListener() {
            @Override
            public void setBalances(int balances) {
                textViewSpareCash.setText("¥ "+balances);
                // The withdraw button is only enabled here, when the reported balance is above
                // zero; a balance of 0 leaves its enabled state as it was.
                if (balances > 0){
                    textViewWithdraw.setEnabled(true);
                }

            }
        });


        // Pages come straight from fragmentList, so the count is 2 once both pages are added.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        viewpager.setAdapter(adapter);

        // 为选项卡绑定监听器
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) tabLine
                        .getLayoutParams();
                // While dragging forward from the current page, position equals mCurrentPosition.
                // With tablineWith 540, going from page 0 at positionOffset 0.5 gives leftMargin
                // 270.
                if (mCurrentPosition == position)// 0->1
                {
                    // 此时的偏移量为移动的距离（卡片的位置）乘以移动的百分比（positionOffset）
                    lay.leftMargin = (int) (mCurrentPosition * tablineWith + positionOffset
                            * tablineWith);
                } else {

                    // Dragging back from page 1 reports position 0, so offset minus one makes the
                    // shift negative: 1*540 + (0.5-1)*540 = 270, the same midpoint reached from
                    // the other side.
                    lay.leftMargin = (int) (mCurrentPosition * tablineWith + (positionOffset - 1)
                            * tablineWith);

                }
                tabLine.setLayoutParams(lay);
            }

            @Override
            public void onPageSelected(int position) {
                // Both titles turn black first, so only the selected one ends up orange.
                reset();
                switch (position) {
                    case 0:

                        textViewIncomeDetial.setTextColor(getResources().getColor(R.color.orange_important));
                        break;
                    case 1:
                        textViewWithdrawRecord.setTextColor(getResources().getColor(R.color.orange_important));
                        break;
                }
                // Updated after the highlight, so onPageScrolled measures later drags from the
                // newly selected page.
                mCurrentPosition = position;
            }
        });

    }

    /**
     * Sets both tab titles back to black; onPageSelected calls it before coloring the chosen tab.
     */
    public void reset(){
        textViewIncomeDetial.setTextColor(getResources().getColor(R.color.color_black));
        textViewWithdrawRecord.setTextColor(getResources().getColor(R.color.color_black));
    }

    @OnClick({R.id.linearlayout_bind,R.id.textView_income_detial,R.id.textView_withdraw_record})
    void doClick(View view){
        switch (view.getId()){
            case R.id.textView_income_detial:
                // Changing the pager's item fires onPageSelected, which recolors the titles and
                // moves mCurrentPosition.
                viewpager.setCurrentItem(0);
                break;
            case R.id.textView_withdraw_record:
                viewpager.setCurrentItem(1);
                break;
            case R.id.linearlayout_bind:
                Intent intent = new Intent(mContext, BindAliPayActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 reloads; UnBindPayActivity returns it after a successful unbind.
        if (requestCode == REQUEST_CODE){
            if (resultCode == 2){
                initView();
            }
        }
    }
}
