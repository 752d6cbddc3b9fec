/*
 * Binds each view field of PlayerAppointmentAdapter.ViewHolder to the child view with the matching
 * id, and clears those fields again. inject looks up each required view in source through the
 * ButterKnife finder, then casts it to the field's type. reset sets the same eight fields back to
 * null.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * T is the holder type. The holder's constructor calls ButterKnife.inject, which runs inject below
 * with the holder as target and the row view as source.
 */
public class PlayerAppointmentAdapter$ViewHolder$$ViewInjector<T extends PlayerAppointmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted field name
        // goes into that error. castView then checks the type, so the view at
        // imageview_head_portrait must be an ImageView.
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
        // The view at the line id is cast to the field's ImageView type, so the layout must hold
        // an ImageView there.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = finder.castView(view, R.id.line, "field 'line'");
    }

    /**
     * Sets every field filled by inject back to null, so the holder no longer refers to the row's
     * views.
     */
    @Override
    public void reset(T target) {
        target.imageviewHeadPortrait = null;
        target.textViewName = null;
        target.imageViewSex = null;
        target.textViewTime = null;
        target.textViewAddress = null;
        target.textViewPrice = null;
        target.textViewOperation = null;
        target.line = null;
    }
}
