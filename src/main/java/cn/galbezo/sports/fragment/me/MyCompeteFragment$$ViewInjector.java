/*
 * Binds the view with id list_view to the target fragment's listview field when inject runs, and
 * sets that field back to null on reset. findRequiredView fails when the layout has no view with
 * that id.
 */
package cn.galbezo.sports.fragment.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class MyCompeteFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.me.MyCompeteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listview'");
    target.listview = finder.castView(view, R.id.list_view, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
