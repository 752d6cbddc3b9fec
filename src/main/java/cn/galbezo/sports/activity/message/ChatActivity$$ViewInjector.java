/*
 * Binds the chat screen's layout to a ChatActivity. inject finds each required view in source by
 * resource id and casts it into the matching target field. For some views it also attaches a
 * listener that forwards the event to one of target's handler methods. Three clickable views share
 * clicListenerForActivity, which tells them apart by view id. reset later clears the view fields
 * but does not remove the listeners from the views.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class ChatActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.ChatActivity> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field or method that needs the view and appears only in the
   * error raised when the id is absent from source. That error stops injection at that view, so
   * later fields stay unset.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_chat_message, "field 'listviewChatMessage'");
    target.listviewChatMessage = finder.castView(view, R.id.listview_chat_message, "field 'listviewChatMessage'");
    view = finder.findRequiredView(source, R.id.framelayout_chat_background, "field 'framelayoutChatBackground'");
    target.framelayoutChatBackground = finder.castView(view, R.id.framelayout_chat_background, "field 'framelayoutChatBackground'");
    // The checked flag is forwarded unchanged: checked selects text input and unchecked selects
    // voice recording in checkListenerForActivity.
    view = finder.findRequiredView(source, R.id.checkbox_voice_text_choose, "field 'checkboxVoiceTextChoose' and method 'checkListenerForActivity'");
    target.checkboxVoiceTextChoose = finder.castView(view, R.id.checkbox_voice_text_choose, "field 'checkboxVoiceTextChoose'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.checkListenerForActivity(p1);
        }
      });
    // Focus changes pass the has-focus flag to setInputType, which acts only when focus is gained
    // and then collapses the emoji panel and the more menu.
    view = finder.findRequiredView(source, R.id.edittext_message_text, "field 'edittextMessageText' and method 'setInputType'");
    target.edittextMessageText = finder.castView(view, R.id.edittext_message_text, "field 'edittextMessageText'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          View p0,
          boolean p1
        ) {
          target.setInputType(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.expression_btn, "field 'expressionBtn'");
    target.expressionBtn = finder.castView(view, R.id.expression_btn, "field 'expressionBtn'");
    view = finder.findRequiredView(source, R.id.textview_record_voice, "field 'textviewRecordVoice'");
    target.textviewRecordVoice = finder.castView(view, R.id.textview_record_voice, "field 'textviewRecordVoice'");
    // The send button, the add-file checkbox and the smile checkbox all route their clicks to
    // clicListenerForActivity. DebouncingOnClickListener filters out rapid repeat clicks, so one
    // tap on send triggers one send.
    view = finder.findRequiredView(source, R.id.textview_send_msg, "field 'textviewSendMsg' and method 'clicListenerForActivity'");
    target.textviewSendMsg = finder.castView(view, R.id.textview_send_msg, "field 'textviewSendMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clicListenerForActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tablelayout_more_menu, "field 'tablelayoutMoreMenu'");
    target.tablelayoutMoreMenu = finder.castView(view, R.id.tablelayout_more_menu, "field 'tablelayoutMoreMenu'");
    view = finder.findRequiredView(source, R.id.linearlayout_send_msg, "field 'linearlayoutSendMsg'");
    target.linearlayoutSendMsg = finder.castView(view, R.id.linearlayout_send_msg, "field 'linearlayoutSendMsg'");
    view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic' and method 'getPictrue'");
    target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getPictrue(p0);
        }
      });
    // A click listener, not a checked-change listener, is used here. The checkbox has already
    // toggled when the handler runs, so isChecked in the handler reflects the new state.
    view = finder.findRequiredView(source, R.id.checkbox_add_file, "field 'checkboxAddFile' and method 'clicListenerForActivity'");
    target.checkboxAddFile = finder.castView(view, R.id.checkbox_add_file, "field 'checkboxAddFile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clicListenerForActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_smile, "field 'checkboxSmile' and method 'clicListenerForActivity'");
    target.checkboxSmile = finder.castView(view, R.id.checkbox_smile, "field 'checkboxSmile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clicListenerForActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    target.linerlayoutEmoji = finder.castView(view, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    // The photo album and position images get listeners only, because no ChatActivity field holds
    // them. getPosition is called without the clicked view.
    view = finder.findRequiredView(source, R.id.imageview_photo_album, "method 'getPhotoAlbun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getPhotoAlbun(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_position, "method 'getPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getPosition();
        }
      });
  }

  /**
   * Nulls the thirteen view fields that inject set, so target stops referencing those views. The
   * listeners installed on the views are left in place.
   */
  public void reset(T target) {
    target.listviewChatMessage = null;
    target.framelayoutChatBackground = null;
    target.checkboxVoiceTextChoose = null;
    target.edittextMessageText = null;
    target.expressionBtn = null;
    target.textviewRecordVoice = null;
    target.textviewSendMsg = null;
    target.tablelayoutMoreMenu = null;
    target.linearlayoutSendMsg = null;
    target.imageviewPic = null;
    target.checkboxAddFile = null;
    target.checkboxSmile = null;
    target.linerlayoutEmoji = null;
  }
}
