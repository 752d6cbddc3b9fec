// Stand-in for the newsstand sample's MyScrollView: a ScrollView that reports each scroll, and reaching its bottom.
package com.newsstand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnScrollBottomListener {
        void onScrollbottom();
    }

    private OnScrollChangedListener scrollChangedListener;
    private OnScrollBottomListener scrollBottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        scrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null)
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        if (scrollBottomListener != null && getChildCount() > 0
                && t + getHeight() - getPaddingBottom() >= getChildAt(0).getBottom())
            scrollBottomListener.onScrollbottom();
    }
}
