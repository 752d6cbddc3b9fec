/*
 * Base class for fragments that reports page start to Umeng's MobclickAgent on resume and page end
 * on pause. Subclasses supply the page name through setFragmentTag, and a null return falls back
 * to the simple class name "BaseFragment".
 */
package cn.galbezo.sports.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(checkFragmentTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(checkFragmentTag());
    }

    public String checkFragmentTag() {
        // setFragmentTag is called twice here, so it should return the same value each time;
        // onPageStart and onPageEnd then pair up under one name.
        return setFragmentTag() == null ? BaseFragment.class.getSimpleName() : setFragmentTag();
    }

    public abstract String setFragmentTag();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
