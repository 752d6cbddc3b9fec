/*
 * Binds the five views of one new-friend row, each looked up by id in the given row view, into the
 * matching ViewHolder fields. Every lookup is required, so a layout that lacks any of these ids
 * fails during inject rather than later in getView.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class NewFriendActivity$NewFriendListAdapter$ViewHolder$$ViewInjector<T extends NewFriendActivity.NewFriendListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = finder.castView(view, R.id.textview_content, "field 'textviewContent'");
    view = finder.findRequiredView(source, R.id.textview_message_data, "field 'textviewMessageData'");
    target.textviewMessageData = finder.castView(view, R.id.textview_message_data, "field 'textviewMessageData'");
    view = finder.findRequiredView(source, R.id.imageview_badge, "field 'imageview_badge'");
    target.imageview_badge = finder.castView(view, R.id.imageview_badge, "field 'imageview_badge'");
  }

  /**
   * Sets every bound field back to null, dropping the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textviewUserName = null;
    target.textviewContent = null;
    target.textviewMessageData = null;
    target.imageview_badge = null;
  }
}
