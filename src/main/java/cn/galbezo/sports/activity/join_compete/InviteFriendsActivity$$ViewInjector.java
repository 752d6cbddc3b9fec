/*
 * Binds the six views of InviteFriendsActivity by resource id for ButterKnife. inject looks up
 * each view in the source, casts it to the field's type and stores it on the target. reset sets
 * the same six fields back to null.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.SideBar;

public class InviteFriendsActivity$$ViewInjector<T extends cn.galbezo.sports.activity.join_compete.InviteFriendsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, naming the quoted field in its message, when an id is absent from the
   * inflated layout. Each id listed here must therefore exist in that layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearlayout_choose_user, "field 'linearlayoutChooseUser'");
    target.linearlayoutChooseUser = finder.castView(view, R.id.linearlayout_choose_user, "field 'linearlayoutChooseUser'");
    view = finder.findRequiredView(source, R.id.scrollview_choose_user, "field 'scrollviewChooseUser'");
    target.scrollviewChooseUser = finder.castView(view, R.id.scrollview_choose_user, "field 'scrollviewChooseUser'");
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
   * After this call the target holds no view references, so the fields must be injected again
   * before the views are used.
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
