/*
 * Binds the three child views of one relation-list row to a MyAttentionAdapter.ViewHolder and
 * clears them again. inject finds each view by id in the source, failing with the given field
 * description if it is absent, then casts it to the field's type and stores it.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.CircleImageView;

public class MyAttentionAdapter$ViewHolder$$ViewInjector<T extends MyAttentionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    target.imageViewHeadPortrait = finder.castView(view, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageView_relation, "field 'imageViewRelation'");
    target.imageViewRelation = finder.castView(view, R.id.imageView_relation, "field 'imageViewRelation'");
  }

  /**
   * Nulls the same three fields that inject sets, so the holder no longer references the row's
   * views.
   */
  @Override public void reset(T target) {
    target.imageViewHeadPortrait = null;
    target.textViewName = null;
    target.imageViewRelation = null;
  }
}
