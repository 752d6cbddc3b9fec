/*
 * Fills the activity's injected view fields from a ButterKnife finder and clears them again. Each
 * lookup goes through findRequiredView and castView, so the field receives the view found for that
 * id, typed to match. The reset method nulls the same four fields that inject set.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.SideBar;

/**
 * Binds the four views of SelectGalbezoFriendActivity by id after its layout is set.
 */
public class  SelectGalbezoFriendActivity$$ViewInjector<T extends SelectGalbezoFriendActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what the finder reports if this id cannot be found in source.
    view = finder.findRequiredView(source, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    target.edittextSearchFriend = finder.castView(view, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listviewUser'");
    target.listviewUser = finder.castView(view, R.id.list_view, "field 'listviewUser'");
    view = finder.findRequiredView(source, R.id.toast_text, "field 'toastText'");
    target.toastText = finder.castView(view, R.id.toast_text, "field 'toastText'");
    view = finder.findRequiredView(source, R.id.sidebar_index, "field 'sidebarIndex'");
    target.sidebarIndex = finder.castView(view, R.id.sidebar_index, "field 'sidebarIndex'");
  }

  /**
   * Drops the activity's view references set by inject.
   */
  @Override public void reset(T target) {
    target.edittextSearchFriend = null;
    target.listviewUser = null;
    target.toastText = null;
    target.sidebarIndex = null;
  }
}
