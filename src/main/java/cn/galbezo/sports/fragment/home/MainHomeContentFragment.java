/*
 * Hosts the home screen's two content pages in a pager and supplies the toolbar that the activity
 * shows for it. onCreate inflates the root layout and the toolbar and builds the title holder. It
 * then places a MainHomeListNewFragment (page 0) and a CompeteMainFragment (page 1) behind a
 * FragmentStatePagerAdapter. The location picker, the sift popup and the content-type toggle all
 * end in setFragmentSift or changeContent, and a page-change listener keeps the toolbar in step
 * with the shown page. The current filters live in chooseCity and mballTag.
 */
package cn.galbezo.sports.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.LocationActivity;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.RefreshPageCallBack;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.fragment.OnTitleChangeListener;
import cn.galbezo.sports.window.SiftWindow;

import java.util.ArrayList;
import java.util.List;

public class MainHomeContentFragment extends BaseFragment implements RefreshPageCallBack {

    @InjectView(R.id.viewpager_content)
    ViewPager viewpagerContent;
    private HomeContentAdapter homeContentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private Toolbar toolbarIdea;
    private MainActivity mActivity;
    private CompeteMainFragment competeMainFragment;
    private MainHomeListNewFragment mainHomeListNewFragment;
    private TitleViewHolder titleViewHolder;
    /**
     * Request code for LocationActivity; onActivityResult only acts on results carrying it.
     */
    private int GET_LOCTION_CITY=111;
    private String chooseCity;
    private String mballTag;
    private OnTitleChangeListener onTitleChangeListener;
    /**
     * Filter kinds passed through setFragmentSift to each child's onSift, which switches on these
     * values.
     */
    public static final int SIFT_BALL_TYPE=112;
    public static final int SIFT_LOCATION=113;
    private View rootView;
    @Override
    public String setFragmentTag() {
        return MainHomeContentFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity!=null){
            // The host must be a MainActivity that also implements OnTitleChangeListener,
            // otherwise these casts throw ClassCastException.
            mActivity= (MainActivity) activity;
            onTitleChangeListener= (OnTitleChangeListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated in onCreate rather than onCreateView so createContent can reach
        // viewpagerContent early; onCreateView later returns this same rootView.
        rootView=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_list,null);
        ButterKnife.inject(this,rootView);
        // createrTitle must run before the visibility hint, which hands toolbarIdea to the
        // activity, and before createContent, whose page listener writes into titleViewHolder.
        createrTitle();
        // The main pager makes this first page visible before attaching it, so the title is handed over here.
        setUserVisibleHint(getUserVisibleHint());
        createContent();
    }

    /**
     * Sends a filter to each child page that exists and is not hidden. During createrTitle both
     * children are still null, so the initial setLocation("") reaches neither.
     */
    public void setFragmentSift(int siftType,String value){
         if (mainHomeListNewFragment!=null &&!mainHomeListNewFragment.isHidden()){
             mainHomeListNewFragment.onSift(siftType,value);
         }
         if (competeMainFragment!=null&&!competeMainFragment.isHidden()){
             competeMainFragment.onSift(siftType,value);
         }
    }

    void setLocation(String city){
        chooseCity=city;
        // A null or empty city shows the label "全国", but the value is still forwarded unchanged as
        // the location filter.
        if (city==null||"".equals(city)) {
            titleViewHolder.textviewLocation.setText("全国");
        }else
            titleViewHolder.textviewLocation.setText(city);
        setFragmentSift(SIFT_LOCATION,city);
    }
    private void createrTitle(){
        toolbarIdea = (Toolbar) LayoutInflater.from(getActivity()).inflate(R.layout.title_idea_list, null);
        titleViewHolder=new TitleViewHolder(toolbarIdea);
        // An empty ball tag means no ball-type filter and is also the initial selection handed to
        // the sift popup.
        mballTag="";
        titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_location);
        titleViewHolder.textviewSift.setText("筛选");
        setLocation("");
        titleViewHolder.textviewHomeContentType.setText("约球");
        titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), LocationActivity.class);
                // The current city goes in under the "native" extra, and onActivityResult reads
                // the chosen city back from the same key.
                intent.putExtra("native",chooseCity);
                startActivityForResult(intent, GET_LOCTION_CITY);
            }
        });
        titleViewHolder.textviewSift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click; the label reads "收起" while it is open and
                // returns to "筛选" on dismiss.
                SiftWindow siftWindow=new SiftWindow(mActivity);
                siftWindow.setOnSingleChooseListener(new SiftWindow.OnSingleChooseListener() {
                    @Override
                    public void onChoose(LoveBallsBean loveBallsBean, boolean isChoose) {
                        // Only a choice with isChoose true updates the filter. A null bean resets
                        // the tag, so clearing the selection sends SIFT_BALL_TYPE with "" to the
                        // children.
                        if (isChoose) {
                            if (loveBallsBean==null){
                                mballTag="";
                            }else mballTag=loveBallsBean.getTag();
                            setFragmentSift(SIFT_BALL_TYPE, mballTag);

                        }
                    }
                });
                titleViewHolder.textviewSift.setText("收起");
                siftWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        titleViewHolder.textviewSift.setText("筛选");
                    }
                });
                siftWindow.showPopupWindow(v,mballTag);
            }
        });
    }
    /**
     * Binds the toolbar views in its constructor and is never reset, so its fields stay valid
     * across onDestroyView together with toolbarIdea.
     */
    class TitleViewHolder{
        @InjectView(R.id.imageview_location)
        ImageView imageviewLocation;
        @InjectView(R.id.textview_location)
        TextView textviewLocation;
        @InjectView(R.id.linearlayout_location)
        LinearLayout linearlayoutLocation;
        @InjectView(R.id.checkbox_home_content_type)
        ImageView checkboxHomeContentType;
        @InjectView(R.id.textview_sift)
        TextView textviewSift;
        @InjectView(R.id.textview_home_content_type)
        TextView textviewHomeContentType;

        @OnClick(R.id.checkbox_home_content_type)
        void changeHomeContent(View v){
            v.setSelected(!v.isSelected());
            changeContent(v.isSelected());
        }
        TitleViewHolder(View titleView){
            ButterKnife.inject(this,titleView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.inject(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (onTitleChangeListener!=null)
                onTitleChangeListener.getChangeTitle(toolbarIdea);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for GET_LOCTION_CITY with a non-null "native" extra changes the city;
        // a cancelled pick keeps the previous one.
        if (requestCode==GET_LOCTION_CITY&&resultCode==Activity.RESULT_OK){
            String location=data.getStringExtra("native");
            if (location!=null){
                setLocation(location);
            }
        }
    }

    public void createContent(){
        // The list page is index 0 and the compete page index 1; onPageSelected and changeContent
        // depend on this order.
        mainHomeListNewFragment= (MainHomeListNewFragment) Fragment.instantiate(mActivity, MainHomeListNewFragment.class.getName());
        competeMainFragment= (CompeteMainFragment) Fragment.instantiate(mActivity, CompeteMainFragment.class.getName());
        fragments.add(mainHomeListNewFragment);
        fragments.add(competeMainFragment);
        homeContentAdapter=new HomeContentAdapter(getChildFragmentManager(),fragments);

        viewpagerContent.setAdapter(homeContentAdapter);
        viewpagerContent.setCurrentItem(0);
        viewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toolbar in step after a swipe. Page 0 shows the location row, clears
                // the toggle and shows "约球"; page 1 hides the row, selects the toggle and shows
                // "动态".
                if (position==0){
                    titleViewHolder.linearlayoutLocation.setVisibility(View.VISIBLE);
                    titleViewHolder.checkboxHomeContentType.setSelected(false);
                    titleViewHolder.textviewHomeContentType.setText("约球");
                }else {
                    titleViewHolder.linearlayoutLocation.setVisibility(View.GONE);
                    titleViewHolder.checkboxHomeContentType.setSelected(true);
                    titleViewHolder.textviewHomeContentType.setText("动态");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void changeContent(boolean isSudium){
        // Receives the toggle's new state. When setCurrentItem actually changes the page,
        // onPageSelected runs and also updates the label.
        if (isSudium){
            titleViewHolder.linearlayoutLocation.setVisibility(View.GONE);
            viewpagerContent.setCurrentItem(1);
        }else {
            titleViewHolder.linearlayoutLocation.setVisibility(View.VISIBLE);
            viewpagerContent.setCurrentItem(0);
        }
    }

    @Override
    public void refreshPage() {
        // Only the list page is refreshed.
        if (mainHomeListNewFragment!=null)
            mainHomeListNewFragment.refreshData();
    }


    /**
     * Filter callback for the child pages: siftType is SIFT_BALL_TYPE or SIFT_LOCATION, and
     * setFragmentSift passes a String as obj.
     */
    public interface SetContentSift{
        void onSift(int siftType,Object obj);
    }

    /**
     * Serves pages by index straight from the list it is given, which is held by reference rather
     * than copied.
     */
    public class HomeContentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;

        public HomeContentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
