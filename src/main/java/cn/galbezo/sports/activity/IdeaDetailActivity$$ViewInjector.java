/*
 * Binds the six comment-bar and comment-list views of IdeaDetailActivity's layout to the
 * activity's fields, and clears them again. inject looks up each id through the Finder on the
 * given source and casts the view to the field's declared type. findRequiredView fails when an id
 * is absent. reset nulls the same fields. inject must run before any of these fields is read.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IdeaDetailActivity$$ViewInjector<T extends IdeaDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description naming the target field, so a missing or wrongly typed view
   * is reported by that field's name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_comment, "field 'edittextComment'");
    target.edittextComment = (EmojiconEditText) finder.castView(view, R.id.edittext_comment, "field 'edittextComment'");
    view = finder.findRequiredView(source, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    target.checkboxEmotion = (CheckBox) finder.castView(view, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    view = finder.findRequiredView(source, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    target.linerlayoutEmoji = (LinearLayout) finder.castView(view, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    view = finder.findRequiredView(source, R.id.textview_send_comment, "field 'textviewSendComment'");
    target.textviewSendComment = (TextView) finder.castView(view, R.id.textview_send_comment, "field 'textviewSendComment'");
    view = finder.findRequiredView(source, R.id.listView_comm, "field 'listViewComm'");
    target.listViewComm = (PullToRefreshListView) finder.castView(view, R.id.listView_comm, "field 'listViewComm'");
    view = finder.findRequiredView(source, R.id.linearLayout_comm, "field 'linearLayoutComm'");
    target.linearLayoutComm = (LinearLayout) finder.castView(view, R.id.linearLayout_comm, "field 'linearLayoutComm'");
  }

  /**
   * Sets every field bound in inject back to null so the activity stops referencing the old views.
   */
  @Override public void reset(T target) {
    target.edittextComment = null;
    target.checkboxEmotion = null;
    target.linerlayoutEmoji = null;
    target.textviewSendComment = null;
    target.listViewComm = null;
    target.linearLayoutComm = null;
  }
}
