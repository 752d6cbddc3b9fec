/*
 * Finds the required view with id list_view in the source, which fails if that view is missing,
 * and binds it to the activity's listView field; reset sets the field back to null.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class MyAttentionActivity$$ViewInjector<T extends MyAttentionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
