/*
 * Binds the search field, empty-result layout, cancel text and pull-to-refresh container into the
 * friend search activity and wires the cancel text to doCancel. reset nulls all four fields.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class SearchFriendActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.SearchFriendActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the click listener below captures it and calls doCancel on it later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    target.edittextSearchFriend = finder.castView(view, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    view = finder.findRequiredView(source, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    target.linearLayoutNoSearch = finder.castView(view, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    // The description strings identify the field, and for the cancel view its method, in the
    // failure raised when an id is missing or its view has another type.
    view = finder.findRequiredView(source, R.id.textView_cancel, "field 'textViewCancel' and method 'doCancel'");
    target.textViewCancel = finder.castView(view, R.id.textView_cancel, "field 'textViewCancel'");
    // The debouncing listener ignores clicks that arrive too soon after one it accepted, so
    // doCancel runs once per burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void reset(T target) {
    target.edittextSearchFriend = null;
    target.linearLayoutNoSearch = null;
    target.textViewCancel = null;
    target.refreshView = null;
  }
}
