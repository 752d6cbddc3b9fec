// Stand-in for the handmark Android-PullToRefresh base class: a vertical layout whose header, pulled down past a
// threshold while the inner view is at its top, turns to refreshing and calls the OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum State {
        /**
         * Only four states exist here; the library's State enum also has MANUAL_REFRESHING and
         * OVERSCROLLING.
         */
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    protected final T mRefreshableView;
    private final TextView header;
    private final int threshold;
    private State state = State.RESET;
    private OnRefreshListener<T> refreshListener;
    private float lastY, pull;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The header is a plain TextView with fixed Chinese labels, where the library uses a
        // loading layout with its labels taken from string resources.
        header.setText("下拉刷新");
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public final void onRefreshComplete() {
        if (isRefreshing())
            setState(State.RESET, false);
    }

    /**
     * Only a top header is pulled here, and its height changes at once; the library also supports
     * pulling from the end through its Mode setting and moves the header with a smooth scroll.
     */
    public void setState(State newState, boolean doScroll) {
        state = newState;
        switch (newState) {
            case RESET:
                pull = 0;
                setHeader("下拉刷新", 0);
                break;
            case PULL_TO_REFRESH:
                setHeader("下拉刷新", (int) pull);
                break;
            case RELEASE_TO_REFRESH:
                setHeader("释放立即刷新", (int) pull);
                break;
            case REFRESHING:
                onRefreshing(doScroll);
                break;
        }
    }

    /** Shows the header as refreshing and calls the refresh listener. */
    public void onRefreshing(boolean doScroll) {
        state = State.REFRESHING;
        setHeader("正在刷新...", threshold);
        if (refreshListener != null)
            refreshListener.onRefresh(this);
    }

    private void setHeader(String text, int height) {
        header.setText(text);
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private boolean isReadyForPullStart() {
        if (mRefreshableView instanceof AbsListView)
            return !((AbsListView) mRefreshableView).canScrollList(-1);
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (isRefreshing() || !(pull > 0 || (dy > 0 && isReadyForPullStart())))
                    break;
                if (!pulling) {
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                pull = Math.max(0, pull + dy / 2);
                setState(pull >= threshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling)
                    break;
                pulling = false;
                setState(state == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET, true);
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
