/*
 * Connects the name, address and check-mark fields of PositionAdapter.ViewHolder to the location
 * row's views by id, and nulls them on reset. Each lookup fails with the quoted field name when
 * the id is missing.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PositionAdapter$ViewHolder$$ViewInjector<T extends PositionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
        target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
        view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
        target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
        // imageView5 must be an ImageView, because the adapter shows or clears the check mark in
        // it.
        view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
        target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
    }

    @Override
    public void reset(T target) {
        target.textViewName = null;
        target.textViewAddress = null;
        target.imageView5 = null;
    }
}
