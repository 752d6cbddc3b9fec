/*
 * Binds SearchAddressActivity's five view fields by id: the search box, the cancel text, the
 * result list, the empty-result panel and the pull-to-refresh container. Each lookup uses
 * findRequiredView, so a missing id fails injection with the quoted field name. reset nulls the
 * same fields so the activity stops referring to its views.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

import com.pulltorefresh.lib.PullToRefreshLayout;

public class SearchAddressActivity$$ViewInjector<T extends SearchAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    target.edittextSearchFriend = (EditTextWithCloseImage) finder.castView(view, R.id.edittext_search_friend, "field 'edittextSearchFriend'");
    view = (View) finder.findRequiredView(source, R.id.textView_cancel, "field 'textViewCancel'");
    target.textViewCancel = (TextView) finder.castView(view, R.id.textView_cancel, "field 'textViewCancel'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    // The view with id linearLayout_no_search is bound as a RelativeLayout, so the layout must
    // declare that widget type or the cast fails.
    target.linearLayoutNoSearch = (RelativeLayout) finder.castView(view, R.id.linearLayout_no_search, "field 'linearLayoutNoSearch'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Clears exactly the fields inject set; nothing else on the activity is touched.
   */
  @Override public void reset(T target) {
    target.edittextSearchFriend = null;
    target.textViewCancel = null;
    target.listView = null;
    target.linearLayoutNoSearch = null;
    target.refreshView = null;
  }
}
