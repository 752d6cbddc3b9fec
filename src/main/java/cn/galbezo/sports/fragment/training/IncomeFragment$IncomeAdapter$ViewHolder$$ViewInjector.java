/*
 * Binds the six views of one income or withdrawal row into the adapter's ViewHolder. Each id is
 * looked up in the row view and cast to the field's widget type.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IncomeFragment$IncomeAdapter$ViewHolder$$ViewInjector<T extends IncomeFragment.IncomeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so the row layout inflated in getView must contain all six ids,
     * even though withdrawal rows hide the portrait and the order id.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        target.imageviewHeadPortrait = (ImageView) finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        // The ids mix the prefixes imageview_ and textView_; they must match the layout resource
        // exactly as written.
        view = (View) finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
        target.textViewName = (TextView) finder.castView(view, R.id.textView_name, "field 'textViewName'");
        view = (View) finder.findRequiredView(source, R.id.textView_order_id, "field 'textViewOrderId'");
        target.textViewOrderId = (TextView) finder.castView(view, R.id.textView_order_id, "field 'textViewOrderId'");
        view = (View) finder.findRequiredView(source, R.id.textView_time, "field 'textViewTime'");
        target.textViewTime = (TextView) finder.castView(view, R.id.textView_time, "field 'textViewTime'");
        view = (View) finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
        target.textViewPrice = (TextView) finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
        view = (View) finder.findRequiredView(source, R.id.textView_order_status, "field 'textViewOrderStatus'");
        target.textViewOrderStatus = (TextView) finder.castView(view, R.id.textView_order_status, "field 'textViewOrderStatus'");
    }

    /**
     * Nulls all six fields, the same set that inject binds.
     */
    @Override public void reset(T target) {
        target.imageviewHeadPortrait = null;
        target.textViewName = null;
        target.textViewOrderId = null;
        target.textViewTime = null;
        target.textViewPrice = null;
        target.textViewOrderStatus = null;
    }
}
