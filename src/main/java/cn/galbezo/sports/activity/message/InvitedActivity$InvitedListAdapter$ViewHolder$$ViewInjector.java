/*
 * Fills the eight view fields of a list row holder from a row view. For each field it looks the
 * view up by resource id with findRequiredView, then casts it to the field's declared type with
 * castView, passing a field description for error messages. ButterKnife.inject(this, view) in the
 * holder's constructor leads here, so every field is set before the adapter reads the holder. The
 * agree and deny buttons are declared as TextView, so castView only needs those views to be
 * TextViews. reset nulls exactly the fields that inject sets.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.CircleImageView;

import com.emojicon.emoji.EmojiconTextView;

public class InvitedActivity$InvitedListAdapter$ViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.message.InvitedActivity.InvitedListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail instead of leaving a null field, so a layout that
   * drops one of these ids breaks when the row is created, not when it is bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_user_head, "field 'imageviewUserHead'");
    target.imageviewUserHead = finder.castView(view, R.id.imageview_user_head, "field 'imageviewUserHead'");
    view = finder.findRequiredView(source, R.id.textview_message_content, "field 'textviewMessageContent'");
    target.textviewMessageContent = finder.castView(view, R.id.textview_message_content, "field 'textviewMessageContent'");
    view = finder.findRequiredView(source, R.id.textview_message_title, "field 'textviewMessageTitle'");
    target.textviewMessageTitle = finder.castView(view, R.id.textview_message_title, "field 'textviewMessageTitle'");
    // The layout ids textView_location and textView_time feed the fields textviewCompeteLocation
    // and textviewCompeteTime, so the names differ.
    view = finder.findRequiredView(source, R.id.textView_location, "field 'textviewCompeteLocation'");
    target.textviewCompeteLocation = finder.castView(view, R.id.textView_location, "field 'textviewCompeteLocation'");
    view = finder.findRequiredView(source, R.id.textView_time, "field 'textviewCompeteTime'");
    target.textviewCompeteTime = finder.castView(view, R.id.textView_time, "field 'textviewCompeteTime'");
    view = finder.findRequiredView(source, R.id.textView_current_day, "field 'textViewCurrentDay'");
    target.textViewCurrentDay = finder.castView(view, R.id.textView_current_day, "field 'textViewCurrentDay'");
    view = finder.findRequiredView(source, R.id.button_agree, "field 'buttonAgree'");
    target.buttonAgree = finder.castView(view, R.id.button_agree, "field 'buttonAgree'");
    view = finder.findRequiredView(source, R.id.button_deny, "field 'buttonDeny'");
    target.buttonDeny = finder.castView(view, R.id.button_deny, "field 'buttonDeny'");
  }

  @Override public void reset(T target) {
    target.imageviewUserHead = null;
    target.textviewMessageContent = null;
    target.textviewMessageTitle = null;
    target.textviewCompeteLocation = null;
    target.textviewCompeteTime = null;
    target.textViewCurrentDay = null;
    target.buttonAgree = null;
    target.buttonDeny = null;
  }
}
