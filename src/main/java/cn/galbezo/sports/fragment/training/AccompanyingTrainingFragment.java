/*
 * Hosts a two-page pager of player and teacher lists, and builds a custom toolbar that it hands to
 * the host activity whenever the fragment becomes visible. onCreate builds the toolbar and
 * inflates the content view once; onCreateView rebinds that view and creates new child list
 * fragments. The toolbar's location row opens a city picker, and the chosen city is shown in the
 * title and forwarded to both lists. The map label opens a map for the current page's role. The
 * content-type toggle and the pager keep each other in step through isPlayer and the toggle's
 * selected state.
 */
package cn.galbezo.sports.fragment.training;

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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.LocationActivity;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.RefreshPageCallBack;
import cn.galbezo.sports.activity.partner.PlayerMapActivity;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.fragment.OnTitleChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AccompanyingTrainingFragment extends BaseFragment implements RefreshPageCallBack {

    private View view;
    /**
     * Set in onAttach and used as the context for inflation and intents, so onCreate depends on
     * attach having run first.
     */
    private MainActivity activity;
    private Toolbar toolbarIdea;
    private TitleViewHolder titleViewHolder;
    private int GET_LOCTION_CITY = 111;
    /**
     * The last city passed to setLocation. It is sent back to the picker as its "native" extra.
     */
    private String chooseCity;
    private OnTitleChangeListener onTitleChangeListener;
    /**
     * True while page 0, the player list, is shown; passed to the map screen as "capacity".
     */
    private boolean isPlayer = true;

    @InjectView(R.id.viewpager_content)
    ViewPager viewpagerContent;

    TeachListFragment teachListFragment;
    PlayerListFragment playerListFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity that also implements OnTitleChangeListener; otherwise
        // these casts throw ClassCastException.
        if (activity != null) {
            this.activity = ((MainActivity) activity);
            onTitleChangeListener = (OnTitleChangeListener) activity;
        }
    }

    @Override
    public String setFragmentTag() {
        return AccompanyingTrainingFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is built before any child fragment exists, so the initial setLocation("")
        // finds both lists null and forwards nothing to them.
        createrTitle();
        // Inflated once per fragment instance, with no parent; onCreateView returns this same view
        // every time.
        view = LayoutInflater.from(activity).inflate(R.layout.fragment_home_list, null);
        ButterKnife.inject(this, view);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view is rebound because onDestroyView resets the bindings. addFragment then
        // creates new child fragments and a new adapter on every view creation.
        ButterKnife.inject(this, view);
        addFragment();
        return view;
    }

    public void addFragment() {
        teachListFragment = (TeachListFragment) Fragment.instantiate(activity, TeachListFragment.class.getName());
        playerListFragment = (PlayerListFragment) Fragment.instantiate(activity, PlayerListFragment.class.getName());
        List<Fragment> fragments = new ArrayList<>();
        // This order fixes the pages: index 0 is the player list and index 1 the teacher list.
        // changeContent and onPageSelected rely on it.
        fragments.add(playerListFragment);
        fragments.add(teachListFragment);

        HomeContentAdapter adapter = new HomeContentAdapter(getChildFragmentManager(), fragments);
        viewpagerContent.setAdapter(adapter);
        viewpagerContent.setCurrentItem(0);
        viewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the toggle and label in step with swipes. Example: tapping the toggle
                // selects it, changeContent(true) moves to page 1, and this callback selects it
                // again, so its state does not change.
                isPlayer = position == 0;
                if (position == 0) {
                    titleViewHolder.checkboxHomeContentType.setSelected(false);
                    titleViewHolder.textviewHomeContentType.setText("私教");
                } else {
                    titleViewHolder.checkboxHomeContentType.setSelected(true);
                    titleViewHolder.textviewHomeContentType.setText("陪练");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void createrTitle() {
        toolbarIdea = (Toolbar) LayoutInflater.from(activity).inflate(R.layout.title_idea_list, null);
        titleViewHolder = new TitleViewHolder(toolbarIdea);
        titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_location);
        titleViewHolder.textviewSift.setText("地图");
        setLocation("");

        titleViewHolder.checkboxHomeContentType.setImageResource(R.drawable.selector_title_player_content_type);
        titleViewHolder.textviewHomeContentType.setText("私教");

        //点击切换到选择城市页面
        titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LocationActivity.class);
                // Sends the current city so the picker can start from it; the result comes back
                // under the same "native" key.
                intent.putExtra("native", chooseCity);
                startActivityForResult(intent, GET_LOCTION_CITY);
            }
        });

        titleViewHolder.textviewSift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, PlayerMapActivity.class);
                intent.putExtra("capacity", isPlayer);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the city picker is handled. A null city is ignored, while
        // an empty one resets the label to "全国".
        if (requestCode == GET_LOCTION_CITY && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("native");
            if (city != null) {
                setLocation(city);
            }
        }
    }

    /**
     * Stores the city and shows it, or "全国" when it is null or empty. It then forwards the city to
     * the child lists with the fixed type 113.
     */
    void setLocation(String chooseCity) {
        this.chooseCity = chooseCity;
        if (chooseCity != null && !"".equals(chooseCity)) {
            titleViewHolder.textviewLocation.setText(chooseCity);
        } else {
            titleViewHolder.textviewLocation.setText("全国");
        }
        setFragmentSift(113, chooseCity);
    }

    public void setFragmentSift(int type, String string) {
        // onSift reaches only a list that exists and is not hidden; setCity below is called
        // without checking visibility.
        if (teachListFragment != null && !teachListFragment.isHidden()) {
            teachListFragment.onSift(type, string);

        }
        if (playerListFragment != null && !playerListFragment.isHidden()) {
            playerListFragment.onSift(type, string);

        }
        //把城市名儲存到teachListFragment和playerListFragment里面
        if (teachListFragment != null || playerListFragment != null) {
            teachListFragment.setCity(string);
            playerListFragment.setCity(string);
        }

    }

    /**
     * true shows page 1, the teacher list, and false shows page 0, the player list. The pager's
     * page callback then updates the title.
     */
    public void changeContent(boolean bool) {
        if (bool) {
            viewpagerContent.setCurrentItem(1);
        } else {
            viewpagerContent.setCurrentItem(0);
        }
    }

    class TitleViewHolder {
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

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.checkbox_home_content_type)
        void changeHomeContent(View view) {
            // The toggle's selected state is flipped first, so the new state picks the page:
            // selected goes to page 1.
            view.setSelected(!view.isSelected());
            changeContent(view.isSelected());
        }
    }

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the host receives this fragment's toolbar. Hints
        // that arrive before onAttach find the listener null and are ignored.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && onTitleChangeListener != null) {
            onTitleChangeListener.getChangeTitle(toolbarIdea);
        }
    }
}
