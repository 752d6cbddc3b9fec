/*
 * Rows come from the adapter into an unattached LinearLayout that is rebuilt around currentItem on
 * every measure and draw. onDraw shifts that layout so the current row sits in the middle, moved
 * by scrollingOffset. Finger drags go from the GestureDetector straight to doScroll, while flings
 * and the final snap run on the Scroller, whose steps computeScroll passes to doScroll frame by
 * frame. doScroll keeps scrollingOffset under one row by changing currentItem whenever a whole row
 * is passed. settle, called when the finger lifts without a fling or when the Scroller ends,
 * brings the offset back to zero.
 */
package cn.galbezo.sports.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.galbezo.sports.widget.adapters.ArrayWheelAdapter;
import cn.galbezo.sports.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows visibleItems rows of its adapter with the current item in the
 * middle between two lines; dragging or flinging turns it, and when it stops it settles on the
 * nearest row. Changing listeners hear every change of the current item (also from
 * setCurrentItem), scrolling listeners hear a drag start and the settled stop.
 */
public class WheelView extends View {
    /**
     * MODE_NONE means idle or under the finger, MODE_FLING means the Scroller is running a fling,
     * and MODE_SETTLE means it is running the snap onto a row; computeScroll does nothing in
     * MODE_NONE.
     */
    private static final int MODE_NONE = 0, MODE_FLING = 1, MODE_SETTLE = 2;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * How far the rows are moved from the rest position, in pixels; positive moves them down.
     */
    private int scrollingOffset;
    /**
     * Set by the first drag step of a gesture and cleared when settling ends, so listeners get one
     * started call and one finished call per drag.
     */
    private boolean scrollingPerformed;
    private int mode = MODE_NONE;
    /**
     * Scroller Y at the previous frame. Each Scroller run starts from 0, so this is reset to 0
     * before every fling or settle move.
     */
    private int lastScrollY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    /**
     * The rows now shown plus one more on each side; drawn here, never attached.
     */
    private final LinearLayout itemsLayout;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();
    /**
     * Redrawing is enough for new row contents because onDraw rebuilds the rows from the adapter.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrollingPerformed) {
                    scrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(WheelView.this);
                    }
                }
                // distanceY is the previous Y minus the current one, so it is negated: a finger
                // moving down gives a positive delta and moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at 0 with bounds near the int range, so the Scroller itself
                // does not stop it early; doScroll ends it at the first or last item.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                mode = MODE_FLING;
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item, clamped to the adapter's range, and tells the changing listeners when it
     * differs from the current one.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // For example, with 10 items, 12 becomes 9 and -1 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run after currentItem is updated, so getCurrentItem called inside them
            // already returns the new index.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Draws the row showing currentText as the selected one.
     */
    public void setTextviewSize(String currentText, ArrayWheelAdapter adapter) {
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // The first row whose text equals currentText wins; with no match, or with a null
            // currentText, the adapter's index is left as it was.
            if (currentText != null && currentText.equals(String.valueOf(adapter.getItemText(i)))) {
                adapter.setCurrentIndex(i);
                break;
            }
        }
        invalidate();
    }

    private void buildItems(int widthMeasureSpec) {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            old.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        if (viewAdapter != null) {
            // Each side gets one row more than half: visibleItems 5 gives half 3 and rows
            // currentItem - 3 to currentItem + 3, seven in all, so a row sliding in at the edge is
            // already built.
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                View convert = old.isEmpty() ? null : old.remove(0);
                // Places before the first item or after the last get empty rows, which lets the
                // first and last items still reach the middle.
                View item = i >= 0 && i < viewAdapter.getItemsCount()
                        ? viewAdapter.getItem(i, convert, itemsLayout) : viewAdapter.getEmptyItem(convert, itemsLayout);
                itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // The layout is measured with the given width and no height limit, then laid out at the
        // origin, so it can be drawn without ever being attached.
        itemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    private int getItemHeight() {
        // The first row's height is used for every row. The minimum of 1 keeps the divisions in
        // doScroll and settle away from zero.
        return itemsLayout.getChildCount() > 0 ? Math.max(1, itemsLayout.getChildAt(0).getMeasuredHeight()) : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        buildItems(widthMeasureSpec);
        setMeasuredDimension(resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(itemsLayout.getChildCount() > 0 ? getItemHeight() * visibleItems : 0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
        int itemHeight = getItemHeight();
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        // For example, with height 600, rows of 120 and no offset, centerTop is 240 and the shift
        // is 240 - 3 * 120 = -120. The extra top row is then hidden above, and the current row
        // lands at 240 to 360, between the two lines.
        canvas.translate(0, centerTop + scrollingOffset - (visibleItems / 2 + 1) * itemHeight);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or settle move where it is. The parent is asked not to
            // intercept, so a scrolling parent does not take vertical moves.
            scroller.forceFinished(true);
            mode = MODE_NONE;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        // On lift, onFling runs inside the detector call above and sets MODE_FLING; settling then
        // waits until computeScroll sees the fling end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode != MODE_FLING) {
            settle();
        }
        return true;
    }

    /**
     * Moves the rows by delta pixels, never past the first or last item, and makes the row that
     * passes the middle the current item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = viewAdapter.getItemsCount();
        int offset = scrollingOffset + delta;
        // max is the offset that brings item 0 to the middle, and min is the one that brings the
        // last item there; for example, with rows of 120 and item 2 of 10, max is 240 and min is
        // -840.
        int max = currentItem * itemHeight, min = -(count - 1 - currentItem) * itemHeight;
        if (offset > max || offset < min) {
            offset = Math.max(min, Math.min(offset, max));
            if (mode == MODE_FLING) {
                scroller.forceFinished(true);
            }
        }
        // Integer division truncates towards zero, so the remainder kept below stays within one
        // row either way. For example, from item 5 with rows of 120, offset 250 passes two rows:
        // item 3 becomes current and 10 px remain.
        int passed = offset / itemHeight;
        if (passed != 0) {
            setCurrentItem(currentItem - passed);
        }
        scrollingOffset = offset - passed * itemHeight;
        invalidate();
    }

    /**
     * Starts the short move onto the nearest row, or ends the scroll when already there.
     */
    private void settle() {
        int itemHeight = getItemHeight();
        int target = 0;
        // More than half a row out means snapping to the next row in that direction. For example,
        // with rows of 120, offset 70 moves 50 px on to 120, where doScroll steps the item and
        // resets the offset to 0; offset 50 moves back to 0.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            target = scrollingOffset > 0 ? itemHeight : -itemHeight;
        }
        if (target != scrollingOffset) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, target - scrollingOffset, 300);
            mode = MODE_SETTLE;
            invalidate();
        } else {
            // Already on a row, so the scroll is over; the finished call is made only if a drag
            // was reported as started.
            mode = MODE_NONE;
            if (scrollingPerformed) {
                scrollingPerformed = false;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_NONE || viewAdapter == null) {
            return;
        }
        // Each frame passes only the change since the previous frame, and postInvalidate asks for
        // the next frame so the move keeps running.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            postInvalidate();
        } else {
            // After a fling this starts the settle move; after the settle move it ends the scroll.
            settle();
        }
    }
}
