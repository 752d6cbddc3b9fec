package cn.galbezo.sports.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for tab screens whose pages change only through the tabs (setCurrentItem): finger
 * swipes are ignored, so the page can never drift away from the checked tab.
 */
public class MainContentFragment extends ViewPager {

    public MainContentFragment(Context context) {
        super(context);
    }

    public MainContentFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
