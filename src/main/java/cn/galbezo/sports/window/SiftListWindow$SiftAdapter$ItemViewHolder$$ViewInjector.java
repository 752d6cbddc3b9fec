/*
 * Binds the two views of one SiftListWindow list row into its ItemViewHolder: inject looks up each
 * view by id in the source, casts it to the field's type and stores it, and reset clears both
 * fields to null.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SiftListWindow$SiftAdapter$ItemViewHolder$$ViewInjector<T extends SiftListWindow.SiftAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_type, "field 'textViewType'");
    target.textViewType = finder.castView(view, R.id.textView_type, "field 'textViewType'");
    view = finder.findRequiredView(source, R.id.imageView_choose, "field 'imageViewChoose'");
    target.imageViewChoose = finder.castView(view, R.id.imageView_choose, "field 'imageViewChoose'");
  }

  @Override public void reset(T target) {
    target.textViewType = null;
    target.imageViewChoose = null;
  }
}
