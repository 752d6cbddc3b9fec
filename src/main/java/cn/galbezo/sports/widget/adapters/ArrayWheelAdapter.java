/*
 * Rows are TextViews made once and then reused through convertView, each 40 dp high, so a wheel
 * sees the same row height for every item. setCurrentIndex changes only how rows are styled and
 * then notifies the registered observers, which lets an attached wheel redraw. Observers are kept
 * in a DataSetObservable.
 */
package cn.galbezo.sports.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: each item is a centred text row of fixed height showing the
 * item's string. The row at the current index is drawn larger and darker than the others.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private int currentIndex;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // Non-text items go through String.valueOf, so a null element shows as "null"; an
            // index out of range gives null.
            return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        }
        return null;
    }

    /**
     * Marks the row drawn as selected.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        observable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText(getItemText(index));
        boolean selected = index == currentIndex;
        // Size and colour are set on every call because a reused view may still carry the selected
        // style of another row.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
        textView.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        // Only the text is cleared; size and colour left from earlier use do not show when the
        // text is empty.
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View convertView) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        // A fixed height keeps rows equal whatever the text size, for example 120 px at density 3.
        textView.setHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
