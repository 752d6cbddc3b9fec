/*
 * Fills a SearchAdapter row holder with the name text, address text and image views found inside
 * one inflated list item. The ViewHolder constructor calls it through ButterKnife.inject.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SearchAddressActivity$SearchAdapter$ViewHolder$$ViewInjector<T extends SearchAddressActivity.SearchAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = (TextView) finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = (View) finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = (TextView) finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = (View) finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
    target.imageView5 = (ImageView) finder.castView(view, R.id.imageView5, "field 'imageView5'");
  }

  /**
   * Releases the holder's three view references; the row view itself is not changed.
   */
  @Override public void reset(T target) {
    target.textViewName = null;
    target.textViewAddress = null;
    target.imageView5 = null;
  }
}
