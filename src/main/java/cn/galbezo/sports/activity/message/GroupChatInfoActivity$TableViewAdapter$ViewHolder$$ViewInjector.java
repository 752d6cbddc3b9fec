/*
 * Binds the icon, name label and icon-word label of one grid cell onto its ViewHolder, so a
 * recycled cell can be refilled in getView without looking its views up again.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class GroupChatInfoActivity$TableViewAdapter$ViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.message.GroupChatInfoActivity.TableViewAdapter.ViewHolder> implements ButterKnife.Injector<T>{

  /**
   * Binds one grid cell's icon, its word and name. Called once per inflated cell, from the ViewHolder
   * constructor.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails as soon as the holder is built if item_icon_text_wrap lacks the id.
    view = finder.findRequiredView(source, R.id.imageview_icon, "field 'imageviewIcon'");
    target.imageviewIcon = finder.castView(view, R.id.imageview_icon, "field 'imageviewIcon'");
    view = finder.findRequiredView(source, R.id.textview_name, "field 'textviewName'");
    target.textviewName = finder.castView(view, R.id.textview_name, "field 'textviewName'");
    view = finder.findRequiredView(source, R.id.textview_icon_word, "field 'textviewIconWord'");
    target.textviewIconWord = finder.castView(view, R.id.textview_icon_word, "field 'textviewIconWord'");
  }

  /**
   * Nulls the cell views.
   */
  @Override public void reset(T target) {
    target.imageviewIcon = null;
    target.textviewName = null;
    target.textviewIconWord = null;
  }
}
