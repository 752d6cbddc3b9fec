// Stand-in for the handmark PullToRefreshListView: a PullToRefreshBase around an inner ListView, with list calls
// passed through and a listener told when the last item shows once scrolling stops.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private OnLastItemVisibleListener lastItemListener;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && lastItemListener != null)
                    lastItemListener.onLastItemVisible();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                lastItemVisible = totalCount > 0 && first + visibleCount >= totalCount - 1;
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // The library's list keeps its own first row for its loading view: callers count theirs from 1.
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mRefreshableView.setOnItemLongClickListener(listener);
    }

    public void setDividerHeight(int height) {
        mRefreshableView.setDividerHeight(height);
    }

    public void addHeaderView(View view) {
        mRefreshableView.addHeaderView(view);
    }

    public void addHeaderView(View view, boolean isSelectable) {
        mRefreshableView.addHeaderView(view, null, isSelectable);
    }

    public boolean removeHeaderView(View view) {
        return mRefreshableView.removeHeaderView(view);
    }

    public void addFootView(View view) {
        mRefreshableView.addFooterView(view);
    }
}
