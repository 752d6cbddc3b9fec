package cn.galbezo.sports.fragment.me;

import android.app.Activity;
import android.os.Bundle;

import cn.galbezo.sports.fragment.BaseFragment;

import com.newsstand.ScrollTabHolder;
import com.newsstand.ScrollerHolder;

/**
 * Base of the tab pages under a shared, collapsing header. The host activity is the
 * ScrollTabHolder the page reports its scrolling to, and mPosition (the "position" argument) tells
 * it which page scrolled.
 */
public abstract class BaseScrollFragment extends BaseFragment implements ScrollerHolder {
    protected ScrollTabHolder scrollTabHolder;
    protected int mPosition;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ScrollTabHolder) {
            scrollTabHolder = (ScrollTabHolder) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
    }
}
