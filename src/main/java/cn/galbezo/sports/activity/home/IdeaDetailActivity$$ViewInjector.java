/*
 * Binds the comment-bar and comment-list views of IdeaDetailActivity for ButterKnife. inject looks
 * up each view by resource id in the given source and stores it in the activity's package-visible
 * field. reset clears those same six fields. The quoted field names only label the errors raised
 * when a view is missing or has the wrong type.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconEditText;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IdeaDetailActivity$$ViewInjector<T extends cn.galbezo.sports.activity.home.IdeaDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here rather
   * than leaving a null field; castView converts each view to the field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_comment, "field 'edittextComment'");
    target.edittextComment = finder.castView(view, R.id.edittext_comment, "field 'edittextComment'");
    view = finder.findRequiredView(source, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    target.checkboxEmotion = finder.castView(view, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    view = finder.findRequiredView(source, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    target.linerlayoutEmoji = finder.castView(view, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    view = finder.findRequiredView(source, R.id.textview_send_comment, "field 'textviewSendComment'");
    target.textviewSendComment = finder.castView(view, R.id.textview_send_comment, "field 'textviewSendComment'");
    view = finder.findRequiredView(source, R.id.listView_comm, "field 'listViewComm'");
    target.listViewComm = finder.castView(view, R.id.listView_comm, "field 'listViewComm'");
    view = finder.findRequiredView(source, R.id.linearLayout_comm, "field 'linearLayoutComm'");
    target.linearLayoutComm = finder.castView(view, R.id.linearLayout_comm, "field 'linearLayoutComm'");
  }

  /**
   * Nulls the six fields that inject set, so the activity no longer holds references to the
   * unbound views.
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
