/*
 * Binds the list view and the empty-state layout of AddFriendActivity from the inflated views by
 * resource id, failing through findRequiredView when either view is absent, and clears both
 * references again in reset.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class AddFriendActivity$$ViewInjector<T extends AddFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_can_invite, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView_can_invite, "field 'listView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
    target.relativeLayoutNothing = finder.castView(view, R.id.relativeLayout_nothing, "field 'relativeLayoutNothing'");
  }

  /**
   * Nulls both injected fields so the activity keeps no view references once it is unbound.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.relativeLayoutNothing = null;
  }
}
