package cn.galbezo.sports.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Non-scrolling grid of every item of an adapter, for use inside lists and scroll views. Cells are
 * placed left to right at their own size and wrap to a new row when the next one does not fit;
 * with android:numColumns in the layout each row holds that many cells of equal width. The
 * children are the item views in adapter order, rebuilt whenever the adapter changes. Item clicks
 * are reported with a null parent, and not at all while the view is disabled.
 */
public class TableView extends ViewGroup {
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final int numColumns;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numColumns = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "numColumns", 0);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViews();
        fillItems();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        fillItems();
    }

    /**
     * Asks the adapter for every item again, handing back the old cell at the same place to reuse.
     */
    private void fillItems() {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            if (onItemClickListener != null) {
                final int position = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEnabled() && onItemClickListener != null) {
                            onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                        }
                    }
                });
            }
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (numColumns > 0 && !unbounded) {
                child.measure(MeasureSpec.makeMeasureSpec(available / numColumns, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
            } else {
                measureChild(child, widthMeasureSpec, unspecified);
            }
        }
        int[] size = place(unbounded ? Integer.MAX_VALUE : available, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the cells row by row within the given width, laying them out when asked, and returns
     * the width and height used.
     */
    private int[] place(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, maxWidth = 0, inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            boolean full = numColumns > 0 ? inRow == numColumns : x + w > width;
            if (inRow > 0 && full) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
                inRow = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w;
            inRow++;
            rowHeight = Math.max(rowHeight, h);
            maxWidth = Math.max(maxWidth, x);
        }
        return new int[]{maxWidth, y + rowHeight};
    }
}
