/*
 * Binds the six views of CreateGroupActivity to its fields and clears them again. inject looks up
 * each view by id in the source, casts it to its field's type and assigns it. reset sets the same
 * six fields back to null.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.SideBar;

public class CreateGroupActivity$$ViewInjector<T extends CreateGroupActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found and then cast, in pairs. The quoted field name appears in ButterKnife's
   * error message if an id is missing or the view has the wrong type, so inject stops at the first
   * view that does not match.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearlayout_choose_user, "field 'linearlayoutChooseUser'");
    target.linearlayoutChooseUser = (LinearLayout) finder.castView(view, R.id.linearlayout_choose_user, "field 'linearlayoutChooseUser'");
    view = finder.findRequiredView(source, R.id.scrollview_choose_user, "field 'scrollviewChooseUser'");
    target.scrollviewChooseUser = (HorizontalScrollView) finder.castView(view, R.id.scrollview_choose_user, "field 'scrollviewChooseUser'");
    view = finder.findRequiredView(source, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    target.edittextSearchFriend = (EditText) finder.castView(view, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listviewUser'");
    target.listviewUser = (ListView) finder.castView(view, R.id.list_view, "field 'listviewUser'");
    view = finder.findRequiredView(source, R.id.toast_text, "field 'toastText'");
    target.toastText = (TextView) finder.castView(view, R.id.toast_text, "field 'toastText'");
    view = finder.findRequiredView(source, R.id.sidebar_index, "field 'sidebarIndex'");
    target.sidebarIndex = (SideBar) finder.castView(view, R.id.sidebar_index, "field 'sidebarIndex'");
  }

  /**
   * This nulls exactly the fields that inject set, so after it runs the activity holds no views.
   */
  @Override public void reset(T target) {
    target.linearlayoutChooseUser = null;
    target.scrollviewChooseUser = null;
    target.edittextSearchFriend = null;
    target.listviewUser = null;
    target.toastText = null;
    target.sidebarIndex = null;
  }
}
