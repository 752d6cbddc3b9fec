/*
 * Fills a recycler row holder's photo, name and relation views: every field is found by its id in
 * the source view, which must be present, and cast to the declared type, with the field name given
 * for error messages. reset sets all three back to null, dropping the holder's hold on those
 * views.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SearchFriendRecyclerAdapter$ViewHolder$$ViewInjector<T extends SearchFriendRecyclerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    target.imageViewHeadPortrait = finder.castView(view, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageView_relation, "field 'imageViewRelation'");
    target.imageViewRelation = finder.castView(view, R.id.imageView_relation, "field 'imageViewRelation'");
  }

  @Override public void reset(T target) {
    target.imageViewHeadPortrait = null;
    target.textViewName = null;
    target.imageViewRelation = null;
  }
}
