package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * Fills HeaderViewHolder when its constructor calls ButterKnife.inject. Every row inflated from
 * item_message_member must contain all five ids, or findRequiredView stops with an error naming
 * the missing field.
 */
public class AddressBookActivity$HeaderViewHolder$$ViewInjector<T extends AddressBookActivity.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_message_icon, "field 'imageviewMessageIcon'");
    target.imageviewMessageIcon = finder.castView(view, R.id.imageview_message_icon, "field 'imageviewMessageIcon'");
    view = finder.findRequiredView(source, R.id.textview_message_lable, "field 'textviewMessageLable'");
    target.textviewMessageLable = finder.castView(view, R.id.textview_message_lable, "field 'textviewMessageLable'");
    view = finder.findRequiredView(source, R.id.relativelayout_message_item, "field 'relativelayoutMessageItem'");
    target.relativelayoutMessageItem = finder.castView(view, R.id.relativelayout_message_item, "field 'relativelayoutMessageItem'");
    view = finder.findRequiredView(source, R.id.imageview_line, "field 'imageviewLine'");
    target.imageviewLine = finder.castView(view, R.id.imageview_line, "field 'imageviewLine'");
    view = finder.findRequiredView(source, R.id.textview_badge, "field 'textviewBadge'");
    target.textviewBadge = finder.castView(view, R.id.textview_badge, "field 'textviewBadge'");
  }

  /**
   * Drops the references to the row views held by the holder.
   */
  @Override public void reset(T target) {
    target.imageviewMessageIcon = null;
    target.textviewMessageLable = null;
    target.relativelayoutMessageItem = null;
    target.imageviewLine = null;
    target.textviewBadge = null;
  }
}
