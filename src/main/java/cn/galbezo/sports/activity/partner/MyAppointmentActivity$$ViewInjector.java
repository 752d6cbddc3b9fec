/*
 * Binds fourteen views of MyAppointmentActivity's layout to its fields and clears them again. Each
 * of the four tabs (all, unconfirmed, unPlay, withdraw) contributes three views: a radio button, a
 * badge text view and the linear layout around them. The radio group that drives the tabs and the
 * content pager make up the last two. inject resolves every view by resource id through the finder
 * and casts it to the type of its field. reset nulls the same fourteen fields, so after it the
 * activity holds none of the views.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.MainContentFragment;
import cn.galbezo.sportslibrary.view.MultilayerRadioGroup;

public class MyAppointmentActivity$$ViewInjector<T extends MyAppointmentActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first looks the view up, failing with the quoted field name if the id is
   * missing, then casts it; a view of the wrong type also fails and names that field. Because all
   * bindings are required, any single missing id stops the whole injection.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.radiobutton_all, "field 'radiobuttonAll'");
    target.radiobuttonAll = (RadioButton) finder.castView(view, R.id.radiobutton_all, "field 'radiobuttonAll'");
    view = (View) finder.findRequiredView(source, R.id.textview_badge_all, "field 'textviewBadgeAll'");
    target.textviewBadgeAll = (TextView) finder.castView(view, R.id.textview_badge_all, "field 'textviewBadgeAll'");
    view = (View) finder.findRequiredView(source, R.id.linearlayout_all, "field 'linearlayoutAll'");
    target.linearlayoutAll = (LinearLayout) finder.castView(view, R.id.linearlayout_all, "field 'linearlayoutAll'");
    view = (View) finder.findRequiredView(source, R.id.radiobutton_unconfirmed, "field 'radiobuttonUnconfirmed'");
    target.radiobuttonUnconfirmed = (RadioButton) finder.castView(view, R.id.radiobutton_unconfirmed, "field 'radiobuttonUnconfirmed'");
    view = (View) finder.findRequiredView(source, R.id.textview_badge_unconfirmed, "field 'textviewBadgeUnconfirmed'");
    target.textviewBadgeUnconfirmed = (TextView) finder.castView(view, R.id.textview_badge_unconfirmed, "field 'textviewBadgeUnconfirmed'");
    view = (View) finder.findRequiredView(source, R.id.linearlayout_unconfirmed, "field 'linearlayoutUnconfirmed'");
    target.linearlayoutUnconfirmed = (LinearLayout) finder.castView(view, R.id.linearlayout_unconfirmed, "field 'linearlayoutUnconfirmed'");
    view = (View) finder.findRequiredView(source, R.id.radiobutton_unPlay, "field 'radiobuttonUnPlay'");
    target.radiobuttonUnPlay = (RadioButton) finder.castView(view, R.id.radiobutton_unPlay, "field 'radiobuttonUnPlay'");
    view = (View) finder.findRequiredView(source, R.id.textview_badge_unPlay, "field 'textviewBadgeUnPlay'");
    target.textviewBadgeUnPlay = (TextView) finder.castView(view, R.id.textview_badge_unPlay, "field 'textviewBadgeUnPlay'");
    view = (View) finder.findRequiredView(source, R.id.linearlayout_unPlay, "field 'linearlayoutUnPlay'");
    target.linearlayoutUnPlay = (LinearLayout) finder.castView(view, R.id.linearlayout_unPlay, "field 'linearlayoutUnPlay'");
    view = (View) finder.findRequiredView(source, R.id.radiobutton_withdraw, "field 'radiobuttonWithdraw'");
    target.radiobuttonWithdraw = (RadioButton) finder.castView(view, R.id.radiobutton_withdraw, "field 'radiobuttonWithdraw'");
    view = (View) finder.findRequiredView(source, R.id.textview_badge_withdraw, "field 'textviewBadgeWithdraw'");
    target.textviewBadgeWithdraw = (TextView) finder.castView(view, R.id.textview_badge_withdraw, "field 'textviewBadgeWithdraw'");
    view = (View) finder.findRequiredView(source, R.id.linearlayout_withdraw, "field 'linearlayoutWithdraw'");
    target.linearlayoutWithdraw = (LinearLayout) finder.castView(view, R.id.linearlayout_withdraw, "field 'linearlayoutWithdraw'");
    // The group is a library MultilayerRadioGroup rather than a platform RadioGroup. Its
    // checked-change callback is what the activity uses to switch pages.
    view = (View) finder.findRequiredView(source, R.id.radiogroup_main, "field 'radiogroupMain'");
    target.radiogroupMain = (MultilayerRadioGroup) finder.castView(view, R.id.radiogroup_main, "field 'radiogroupMain'");
    // The pager view is cast to MainContentFragment, so the layout must declare that class under
    // this id for the cast to succeed.
    view = (View) finder.findRequiredView(source, R.id.viewpager_content, "field 'viewpagerContent'");
    target.viewpagerContent = (MainContentFragment) finder.castView(view, R.id.viewpager_content, "field 'viewpagerContent'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the views are no longer reachable
   * from the activity.
   */
  @Override public void reset(T target) {
    target.radiobuttonAll = null;
    target.textviewBadgeAll = null;
    target.linearlayoutAll = null;
    target.radiobuttonUnconfirmed = null;
    target.textviewBadgeUnconfirmed = null;
    target.linearlayoutUnconfirmed = null;
    target.radiobuttonUnPlay = null;
    target.textviewBadgeUnPlay = null;
    target.linearlayoutUnPlay = null;
    target.radiobuttonWithdraw = null;
    target.textviewBadgeWithdraw = null;
    target.linearlayoutWithdraw = null;
    target.radiogroupMain = null;
    target.viewpagerContent = null;
  }
}
