/*
 * Finds the required pull-to-refresh list with id list_view in the source, which fails if the view
 * is missing, and binds it to the listview field; reset sets that field back to null.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class NewFriendActivity$$ViewInjector<T extends NewFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.list_view, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
