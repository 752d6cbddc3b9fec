/*
 * Looks up the seven views of one interaction message row by id and stores each one, cast to its
 * field type, in a ViewHolder. The ViewHolder constructor triggers this through
 * ButterKnife.inject. reset sets the same seven fields back to null so a holder can let go of its
 * views.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.CircleImageView;

import com.emojicon.emoji.EmojiconTextView;

public class InteractionMessageActivity$InteractionMessageAdapter$ViewHolder$$ViewInjector<T extends InteractionMessageActivity.InteractionMessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field name when the row
   * layout lacks the id. castView reports the same name when the view is not of the field's type,
   * so the layout and the holder must change together.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = (CircleImageView) finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.imageview_badge, "field 'imageviewBadge'");
    target.imageviewBadge = (ImageView) finder.castView(view, R.id.imageview_badge, "field 'imageviewBadge'");
    view = finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
    target.textviewUserName = (TextView) finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
    view = finder.findRequiredView(source, R.id.textview_message_data, "field 'textviewMessageData'");
    target.textviewMessageData = (TextView) finder.castView(view, R.id.textview_message_data, "field 'textviewMessageData'");
    view = finder.findRequiredView(source, R.id.imageview_message_pic, "field 'imageviewMessagePic'");
    target.imageviewMessagePic = (ImageView) finder.castView(view, R.id.imageview_message_pic, "field 'imageviewMessagePic'");
    // The content text is cast to EmojiconTextView, so this id must be that widget in the row
    // layout.
    view = finder.findRequiredView(source, R.id.textview_message_content, "field 'textviewMessageContent'");
    target.textviewMessageContent = (EmojiconTextView) finder.castView(view, R.id.textview_message_content, "field 'textviewMessageContent'");
    view = finder.findRequiredView(source, R.id.imageview_message_content, "field 'imageviewMessageContent'");
    target.imageviewMessageContent = (ImageView) finder.castView(view, R.id.imageview_message_content, "field 'imageviewMessageContent'");
  }

  /**
   * Clears exactly the fields that inject filled; any field added to inject needs a matching null
   * here.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.imageviewBadge = null;
    target.textviewUserName = null;
    target.textviewMessageData = null;
    target.imageviewMessagePic = null;
    target.textviewMessageContent = null;
    target.imageviewMessageContent = null;
  }
}
