/*
 * Builds a pager of list fragments, one for each date string stored in shared preferences, with a
 * title indicator that shows each date as month and day. The layout is inflated and bound in
 * onCreate, so the pager and adapter are ready before any view is requested, and onCreateView
 * rebinds that same view. Filter changes from the home content arrive through onSift and are
 * passed to the list on the current page.
 */
package cn.galbezo.sports.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.adapter.TestFragmentAdapter;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CompeteMainFragment extends BaseFragment implements MainHomeContentFragment.SetContentSift {

    public static final int REFRESH_NEARBY = 1111;

    private MainActivity mActivity;

    @InjectView(R.id.indicator)
    TitlePageIndicator mIndicator;

    @InjectView(R.id.pager)
    ViewPager mPager;

    private ArrayList<CompeteListFragment> fragmentList = new ArrayList<CompeteListFragment>();
    TestFragmentAdapter mAdapter;
    private View view;

    private String ballTag;

    @Override
    public String setFragmentTag() {
        return CompeteMainFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // The host must be a MainActivity; any other activity makes this cast throw.
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once for each fragment instance and returned again by every onCreateView call.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_titles, null);
        ButterKnife.inject(this, view);
        mAdapter = new TestFragmentAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one created, so neighbouring lists are
        // not rebuilt on every swipe.
        mPager.setOffscreenPageLimit(2);
        mIndicator.setViewPager(mPager);

        // Read back as a list of date strings in yyyy-MM-dd form; when nothing is stored, titles
        // is null and the pager stays empty.
        List<String> titles = (List<String>) SharedPreferencesUtils.getInstance(getActivity()).readObjectToSharedPreferences("date_compete", new TypeToken<List<String>>() {
        }.getType());
        List<String> showDataList = new ArrayList<>();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                // The tab title uses the reformatted month-day string, while the fragment keeps
                // the original yyyy-MM-dd string for its requests.
                showDataList.add(DateHelper.getDateString(DateHelper.getDateForString(titles.get(i), "yyyy-MM-dd"), "MM月dd日"));
                CompeteListFragment competeListFragment = (CompeteListFragment) Fragment.instantiate(getActivity(), CompeteListFragment.class.getName());
                competeListFragment.setChooseDate(titles.get(i));
                fragmentList.add(competeListFragment);
            }
        }
        mAdapter.setData(showDataList, fragmentList);
        mAdapter.notifyDataSetChanged();
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CompeteListFragment competeListFragment = fragmentList.get(position);
                ballTag = competeListFragment.getChooseDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager opens on the second page; ViewPager clamps this to the last page when fewer
        // pages exist.
        mPager.setCurrentItem(1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView resets the bindings, so they are injected again each time the view is
        // handed out.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onSift(int type, Object value) {
        if (mAdapter != null) {
            switch (type) {
                // Only type 112 is acted on, and other types are ignored; the ball type goes to
                // the fragment on the current page, which clears and refetches its list.
                case 112:
                    CompeteListFragment fragment = mAdapter.getItem(mPager.getCurrentItem());
                    ballTag = (String) value;
                    if (fragment != null) {
                        fragment.setChooseBallType(ballTag);
                    }
                    break;
            }
        }
    }
}
