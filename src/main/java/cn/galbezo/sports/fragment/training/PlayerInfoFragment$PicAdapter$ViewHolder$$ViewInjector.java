/*
 * Binds imageView37 in a PicAdapter row holder when ButterKnife.inject runs in the ViewHolder
 * constructor, and nulls it in reset; a row layout without that id makes findRequiredView throw.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PlayerInfoFragment$PicAdapter$ViewHolder$$ViewInjector<T extends PlayerInfoFragment.PicAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView37, "field 'imageView37'");
    target.imageView37 = finder.castView(view, R.id.imageView37, "field 'imageView37'");
  }

  @Override public void reset(T target) {
    target.imageView37 = null;
  }
}
