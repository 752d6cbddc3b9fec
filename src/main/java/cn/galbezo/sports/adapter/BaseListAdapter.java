/*
 * Base for list adapters that keep their items in one list. It supplies getCount, getItem and
 * getItemId over that list, plus helpers to add, insert, remove and clear items. Each helper posts
 * notifyDataSetChanged to the Activity's UI thread, so subclasses only have to implement getView.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    List<T> list = new ArrayList<T>();
    Activity context;

    public BaseListAdapter(Activity context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Leaves context null, so changes made through the helpers never trigger a redraw. The list
     * may also be null here, which getCount, getItem and getItemId handle but the helpers do not.
     */
    @Deprecated
    public BaseListAdapter(List<T> list) {
        this.list = list;
    }

    /**
     * Inserts at the given position and shifts later items back; it does not replace the item
     * there.
     */
    public void setData(int position, T data) {
        this.list.add(position, data);
        notifyDataSetChangedInThread();
    }

    public void setData(T data) {
        this.list.add(data);
        notifyDataSetChangedInThread();
    }

    /**
     * Appends to the items already present instead of replacing them.
     */
    public void setAllData(List<T> data) {
        this.list.addAll(data);
        notifyDataSetChangedInThread();
    }

    public void setAllData(int position, List<T> data) {
        this.list.addAll(position, data);
        notifyDataSetChangedInThread();
    }

    public void removeDataList(List<T> list) {
        this.list.removeAll(list);
        notifyDataSetChangedInThread();

    }

    public void removeData(T item) {
        this.list.remove(item);
        notifyDataSetChangedInThread();
    }

    public void clearAllData() {
        this.list.clear();
        notifyDataSetChangedInThread();
    }

    public void notifyDataSetChangedInThread() {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the live list, so changes made directly to it skip the redraw that the helpers
     * perform.
     */
    public List<T> getAllData() {
        return this.list;
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public T getItem(int position) {
        return this.list == null ? null : this.list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Uses the item's hashCode as its id, so equal items share an id.
        return this.list == null ? 0 : this.list.get(i).hashCode();
    }

    public Activity getContext() {
        return context;
    }
}
