/*
 * Binds PartnerSetActivity's layout views to its fields and routes clicks on six row layouts to
 * the activity's doClick. inject looks up each id in source through the finder, casts the view to
 * the field's type and assigns it. The text passed with each lookup names the field or method, so
 * a missing view fails with that name. Each clickable row gets its own DebouncingOnClickListener
 * that forwards the clicked view to target.doClick, which then switches on the view's id. reset
 * nulls the eleven fields that inject set.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class PartnerSetActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.PartnerSetActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, so each row's listener must be attached
   * right after its own lookup, before view is reassigned to the next id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_holiday, "field 'switchHoliday'");
    target.switchHoliday = finder.castView(view, R.id.switch_holiday, "field 'switchHoliday'");
    view = finder.findRequiredView(source, R.id.linearlayout_edit_info, "field 'linearlayoutEditInfo' and method 'doClick'");
    target.linearlayoutEditInfo = finder.castView(view, R.id.linearlayout_edit_info, "field 'linearlayoutEditInfo'");
    // A DebouncingOnClickListener ignores a click that arrives right after another has been
    // handled, so rapid taps open one screen or dialog; all six rows forward to the same
    // target.doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_price, "field 'linearlayoutPrice' and method 'doClick'");
    target.linearlayoutPrice = finder.castView(view, R.id.linearlayout_price, "field 'linearlayoutPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_my_student, "field 'linearlayoutMyStudent' and method 'doClick'");
    target.linearlayoutMyStudent = finder.castView(view, R.id.linearlayout_my_student, "field 'linearlayoutMyStudent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress' and method 'doClick'");
    target.linearlayoutPlayerAddress = finder.castView(view, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_time_table, "field 'linearlayoutTimeTable' and method 'doClick'");
    target.linearlayoutTimeTable = finder.castView(view, R.id.linearlayout_time_table, "field 'linearlayoutTimeTable'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_apply_teach, "field 'linearlayoutApplyTeach' and method 'doClick'");
    target.linearlayoutApplyTeach = finder.castView(view, R.id.linearlayout_apply_teach, "field 'linearlayoutApplyTeach'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // The price and address texts, the divider and the auto-confirm switch are only bound here and
    // get no click listener; the activity attaches its own listeners to the two switches.
    view = finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.switch_autoConfirm_order, "field 'switchAutoConfirmOrder'");
    target.switchAutoConfirmOrder = finder.castView(view, R.id.switch_autoConfirm_order, "field 'switchAutoConfirmOrder'");
  }

  /**
   * Nulls every field that inject assigned so the target keeps no references to the views;
   * listeners already set on those views are not removed.
   */
  @Override public void reset(T target) {
    target.switchHoliday = null;
    target.linearlayoutEditInfo = null;
    target.linearlayoutPrice = null;
    target.linearlayoutMyStudent = null;
    target.linearlayoutPlayerAddress = null;
    target.linearlayoutTimeTable = null;
    target.linearlayoutApplyTeach = null;
    target.textViewPrice = null;
    target.textViewAddress = null;
    target.line1 = null;
    target.switchAutoConfirmOrder = null;
  }
}
