/*
 * Binds the nine views of an order row to the matching OrderListAdapter.ItemHolder fields, and can
 * clear them again. inject looks up each id in source through the ButterKnife finder, which fails
 * with the given field description when a required view is absent. It then casts the view to the
 * field's declared type. reset nulls the same nine fields so the holder stops referring to the
 * row's views.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class OrderListAdapter$ItemHolder$$ViewInjector<T extends OrderListAdapter.ItemHolder>
                                                    implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each find and cast pair uses the same id and
        // description, so an error names the field that failed.
        View view;
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = finder.castView(view, R.id.line, "field 'line'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
        view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
        target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
        view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
        target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
        view = finder.findRequiredView(source, R.id.textView_time, "field 'textViewTime'");
        target.textViewTime = finder.castView(view, R.id.textView_time, "field 'textViewTime'");
        view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
        target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
        view = finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
        target.textViewPrice = finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
        view = finder.findRequiredView(source, R.id.textView_operation, "field 'textViewOperation'");
        target.textViewOperation = finder.castView(view, R.id.textView_operation, "field 'textViewOperation'");
    }

    @Override
    public void reset(T target) {
        // The fields are cleared in the same set that inject fills; a field added to one method
        // needs adding to the other.
        target.line = null;
        target.line2 = null;
        target.imageviewHeadPortrait = null;
        target.textViewName = null;
        target.imageViewSex = null;
        target.textViewTime = null;
        target.textViewAddress = null;
        target.textViewPrice = null;
        target.textViewOperation = null;
    }
}
