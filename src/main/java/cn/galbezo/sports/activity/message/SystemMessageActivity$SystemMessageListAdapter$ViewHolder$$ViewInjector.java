/*
 * Fills the five widget fields of one system-message row holder from a row view, and clears them
 * again on reset. ButterKnife runs inject when the holder's constructor calls
 * ButterKnife.inject(this, view), so every row layout used with the holder must contain all five
 * ids.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.CircleImageView;

import com.emojicon.emoji.EmojiconTextView;

public class SystemMessageActivity$SystemMessageListAdapter$ViewHolder$$ViewInjector<T extends SystemMessageActivity.SystemMessageListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is looked up by id and then cast; findRequiredView throws when an id is missing,
   * and castView throws when the found view is not the declared widget type, naming the field in
   * the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = (CircleImageView) finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_badge, "field 'textviewBadge'");
    target.textviewBadge = (TextView) finder.castView(view, R.id.textview_badge, "field 'textviewBadge'");
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = (EmojiconTextView) finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = (EmojiconTextView) finder.castView(view, R.id.textview_content, "field 'textviewContent'");
    view = finder.findRequiredView(source, R.id.textview_message_data, "field 'textviewMessageData'");
    target.textviewMessageData = (TextView) finder.castView(view, R.id.textview_message_data, "field 'textviewMessageData'");
  }

  /**
   * Only drops the holder's references; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textviewBadge = null;
    target.textviewUserName = null;
    target.textviewContent = null;
    target.textviewMessageData = null;
  }
}
