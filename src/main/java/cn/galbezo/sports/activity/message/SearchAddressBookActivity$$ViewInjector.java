/*
 * Binds the four views of the address-book search screen into the activity's fields and wires the
 * cancel text to doCancel. reset clears the same fields so the activity stops referencing its
 * views.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class SearchAddressBookActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.SearchAddressBookActivity> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field, and for the cancel view also its method, so a failed
   * lookup or cast can say which binding broke.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    target.edittextSearchFriend = finder.castView(view, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    target.linearLayoutNoSearch = finder.castView(view, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    view = finder.findRequiredView(source, R.id.textView_cancel, "field 'textViewCancel' and method 'doCancel'");
    target.textViewCancel = finder.castView(view, R.id.textView_cancel, "field 'textViewCancel'");
    // The debouncing listener drops clicks that follow too closely, so a double tap calls doCancel
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doCancel();
        }
      });
  }

  @Override public void reset(T target) {
    target.edittextSearchFriend = null;
    target.listView = null;
    target.linearLayoutNoSearch = null;
    target.textViewCancel = null;
  }
}
