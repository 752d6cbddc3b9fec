// Stand-in for the pulltorefresh lib's PullToRefreshLayout: wraps ONE pullable content view, adds its own head and
// foot views; a pull down past a threshold calls onRefresh, a pull up at the bottom calls onLoadMore.
package com.pulltorefresh.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

public class PullToRefreshLayout extends ViewGroup {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2, RELEASE_TO_LOAD = 3, LOADING = 4, DONE = 5;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int threshold;
    private final TextView head, foot;
    private View content;
    private OnPullListener listener;
    private int state = INIT;
    private float pullDownY, pullUpY, lastY;
    private boolean pulling, pullDownEnable = true;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (state == DONE) {
                state = INIT;
                pullDownY = pullUpY = 0;
                update();
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        head = bar(context);
        foot = bar(context);
    }

    private TextView bar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 is taken as content, and the head and foot are created here; the library's
        // layout instead expects the refresh head, the pullable view and the load-more foot as its
        // three XML children.
        content = getChildAt(0);
        addView(head);
        addView(foot);
        update();
    }

    public View getPullableView() {
        return content;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    /** Shows the head as refreshing and calls onRefresh from the main looper (so a listener set just after works). */
    public void autoRefresh() {
        handler.removeCallbacks(hide);
        state = REFRESHING;
        pullDownY = threshold;
        pullUpY = 0;
        update();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRefresh(PullToRefreshLayout.this);
            }
        });
    }

    public void refreshFinish(int refreshResult) {
        head.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        done();
    }

    public void loadmoreFinish(int refreshResult) {
        foot.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        done();
    }

    private void done() {
        state = DONE;
        handler.removeCallbacks(hide);
        // The head or foot snaps back with no animation, where the library slides it back.
        handler.postDelayed(hide, 300);
    }

    private boolean canPull(int direction) {
        // Content that does not implement Pullable still works here, falling back on whether it
        // can scroll; the library casts the pullable view to Pullable.
        if (content instanceof Pullable)
            return direction < 0 ? ((Pullable) content).canPullDown() : ((Pullable) content).canPullUp();
        if (content instanceof AbsListView)
            return !((AbsListView) content).canScrollList(direction);
        return content != null && !content.canScrollVertically(direction);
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
                if (state != INIT && state != RELEASE_TO_REFRESH && state != RELEASE_TO_LOAD)
                    break;
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && pullDownEnable && canPull(-1))) {
                    pullDownY = Math.max(0, pullDownY + dy / 2);
                    state = pullDownY >= threshold ? RELEASE_TO_REFRESH : INIT;
                } else if (pullUpY < 0 || (dy < 0 && canPull(1))) {
                    pullUpY = Math.min(0, pullUpY + dy / 2);
                    state = -pullUpY >= threshold ? RELEASE_TO_LOAD : INIT;
                } else {
                    break;
                }
                if (!pulling) {
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                update();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling)
                    break;
                pulling = false;
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    pullDownY = threshold;
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    pullUpY = -threshold;
                } else if (state == INIT) {
                    pullDownY = pullUpY = 0;
                }
                update();
                if (listener != null && state == REFRESHING)
                    listener.onRefresh(this);
                else if (listener != null && state == LOADING)
                    listener.onLoadMore(this);
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void update() {
        if (state == INIT || state == RELEASE_TO_REFRESH || state == REFRESHING)
            head.setText(state == INIT ? "下拉刷新" : state == REFRESHING ? "正在刷新..." : "释放立即刷新");
        if (state == INIT || state == RELEASE_TO_LOAD || state == LOADING)
            foot.setText(state == INIT ? "上拉加载更多" : state == LOADING ? "正在加载..." : "释放立即加载");
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int w = content == null ? 0 : content.getMeasuredWidth(), h = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content == null)
            return;
        int down = (int) pullDownY, top = down + (int) pullUpY;
        head.layout(0, down - threshold, r - l, down);
        content.layout(0, top, content.getMeasuredWidth(), top + content.getMeasuredHeight());
        foot.layout(0, content.getBottom(), r - l, content.getBottom() + threshold);
    }
}
