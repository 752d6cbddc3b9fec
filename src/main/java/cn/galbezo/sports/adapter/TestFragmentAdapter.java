/*
 * Supplies CompeteListFragment pages to a pager and takes their titles from a separate date list.
 * setData appends to both lists and cleanData empties them; both then post a message, so
 * notifyDataSetChanged runs later from refreshHandler rather than inside the call. getItemPosition
 * reports POSITION_NONE for fragments no longer in the list, so the pager removes them once the
 * refresh runs.
 */
package cn.galbezo.sports.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.galbezo.sports.fragment.home.CompeteListFragment;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestFragmentAdapter extends FragmentPagerAdapter implements
        IconPagerAdapter {

    /**
     * This is the only message code refreshHandler acts on; any other message is ignored.
     */
    private final int REFRESH_FLAG = 1;
    private List<String> dateList = new ArrayList<String>();
    private List<CompeteListFragment> fragmentList = new ArrayList<CompeteListFragment>();

    public TestFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Data is appended, not replaced. To show a new set without keeping the old pages, call
     * cleanData first.
     */
    public void setData(List<String> dateList,
                        List<CompeteListFragment> fragmentList) {
        if (dateList != null) {
            this.dateList.addAll(dateList);
        }
        if (fragmentList != null) {
            this.fragmentList.addAll(fragmentList);
        }
        refreshHandler.sendEmptyMessage(REFRESH_FLAG);
    }

    public void cleanData() {
        dateList.clear();
        fragmentList.clear();
        refreshHandler.sendEmptyMessage(REFRESH_FLAG);
    }

    /**
     * Returns null when there are no fragments; otherwise a position past the end throws.
     */
    public CompeteListFragment getItem(int position) {
        if (fragmentList != null && fragmentList.size() > 0) {
            return fragmentList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's identity hash. FragmentPagerAdapter uses the item id in
        // its fragment tag, so a new fragment at the same position is not mistaken for the old
        // one.
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps titles when there are fewer dates than pages. For example, 3 dates and
        // position 4 gives date index 1. An empty date list makes it throw ArithmeticException.
        return dateList.get(position % dateList.size());
    }

    @Override
    public int getIconResId(int index) {
        return 0;
    }

    /**
     * A Handler created without a Looper uses the Looper of the thread that creates the adapter,
     * so the refresh runs there.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_FLAG:
                    notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }

    };

}
