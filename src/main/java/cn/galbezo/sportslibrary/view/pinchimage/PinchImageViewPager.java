package cn.galbezo.sportslibrary.view.pinchimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for PinchImageView pages. A zoomed picture keeps horizontal drags until it reaches its
 * edge (ViewPager asks the page through canScrollHorizontally), and while two fingers are down on
 * the current page the pager does not take the gesture, so the pinch reaches the picture.
 */
public class PinchImageViewPager extends ViewPager {
    private PinchImageView mainPinchImageView;

    public PinchImageViewPager(Context context) {
        super(context);
    }

    public PinchImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture of the page now shown, set by the adapter's setPrimaryItem.
     */
    public void setMainPinchImageView(PinchImageView pinchImageView) {
        this.mainPinchImageView = pinchImageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainPinchImageView != null && ev.getPointerCount() > 1) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // ViewPager can lose track of a pointer when fingers go up during a pinch.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
