/*
 * Binds the group-info screen: three views go into the activity's fields, and four views get click
 * listeners that call exitGroup, clearAllMessage, reportGroup and editGroupName. Each listener is
 * a DebouncingOnClickListener, so a rapid repeat tap is ignored.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class GroupChatInfoActivity$$ViewInjector<T extends cn.galbezo.sports.activity.message.GroupChatInfoActivity> implements ButterKnife.Injector<T>{

  /**
   * target is final because the click listeners below keep it to call back into the activity.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_head_portrait, "field 'gridviewHeadPortrait'");
    target.gridviewHeadPortrait = finder.castView(view, R.id.gridview_head_portrait, "field 'gridviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_group_name, "field 'textviewGroupName'");
    target.textviewGroupName = finder.castView(view, R.id.textview_group_name, "field 'textviewGroupName'");
    view = finder.findRequiredView(source, R.id.textview_group_name_lable, "field 'textviewGroupNameLable'");
    target.textviewGroupNameLable = finder.castView(view, R.id.textview_group_name_lable, "field 'textviewGroupNameLable'");
    // The quoted method names go into the error raised if the view is missing; only exitGroup is
    // handed the clicked view, which it disables while its request runs.
    view = finder.findRequiredView(source, R.id.button_exit_group, "method 'exitGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exitGroup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_clear_all_message, "method 'clearAllMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clearAllMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout8, "method 'reportGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reportGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout_group_name, "method 'editGroupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editGroupName();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.gridviewHeadPortrait = null;
    target.textviewGroupName = null;
    target.textviewGroupNameLable = null;
  }
}
