/*
 * Binds the five rows of the add-friend screen to the activity's fields and wires their clicks, in
 * place of the injection annotations on that activity. inject must run after the activity's
 * content view is set, since each row is looked up by id in source; reset undoes only the field
 * assignments.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class AddNewFriendActivity$$ViewInjector<T extends AddNewFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error, so a layout missing any of these rows fails at injection rather than
    // on first click.
    view = finder.findRequiredView(source, R.id.linearLayout_sina_friend, "field 'linearLayoutSinaFriend' and method 'addFriend'");
    target.linearLayoutSinaFriend = finder.castView(view, R.id.linearLayout_sina_friend, "field 'linearLayoutSinaFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops clicks that arrive right after an accepted one, so a double
      // tap opens one screen or dialog, not two.
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed on so addFriend can branch on its id, since one method serves
        // four rows.
        target.addFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_weixin_friend, "field 'linearLayoutWeixinFriend' and method 'addFriend'");
    target.linearLayoutWeixinFriend = finder.castView(view, R.id.linearLayout_weixin_friend, "field 'linearLayoutWeixinFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_qq_friend, "field 'linearLayoutQqFriend' and method 'addFriend'");
    target.linearLayoutQqFriend = finder.castView(view, R.id.linearLayout_qq_friend, "field 'linearLayoutQqFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_address_book_friend, "field 'linearLayoutAddressBookFriend' and method 'addFriend'");
    target.linearLayoutAddressBookFriend = finder.castView(view, R.id.linearLayout_address_book_friend, "field 'linearLayoutAddressBookFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_search, "field 'linearLayoutSearchFriend' and method 'dosearch'");
    target.linearLayoutSearchFriend = finder.castView(view, R.id.linearLayout_search, "field 'linearLayoutSearchFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The search row calls dosearch with no argument because it has a single action.
        target.dosearch();
      }
    });
  }

  /**
   * Clears the five view fields, while the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.linearLayoutSinaFriend = null;
    target.linearLayoutWeixinFriend = null;
    target.linearLayoutQqFriend = null;
    target.linearLayoutAddressBookFriend = null;
    target.linearLayoutSearchFriend = null;
  }
}
