package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.SideBar;

/**
 * Binds the four activity fields by id. findRequiredView stops with an error naming the field if
 * activity_address_book lacks one of these ids.
 */
public class AddressBookActivity$$ViewInjector<T extends AddressBookActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.linearLayout_search, "field 'linearLayoutSearch'");
    target.linearLayoutSearch = finder.castView(view, R.id.linearLayout_search, "field 'linearLayoutSearch'");
    view = finder.findRequiredView(source, R.id.toast_text, "field 'toastText'");
    target.toastText = finder.castView(view, R.id.toast_text, "field 'toastText'");
    view = finder.findRequiredView(source, R.id.sidebar_index, "field 'sidebarIndex'");
    target.sidebarIndex = finder.castView(view, R.id.sidebar_index, "field 'sidebarIndex'");
  }

  /**
   * Nulls the bound fields so they no longer point at the views after unbinding.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.linearLayoutSearch = null;
    target.toastText = null;
    target.sidebarIndex = null;
  }
}
