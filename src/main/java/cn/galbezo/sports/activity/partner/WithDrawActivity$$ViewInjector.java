/*
 * Binds the nine views of the withdraw screen into the activity's fields by resource id and wires
 * click handling for four of them. The withdraw button calls withDraw with no argument. The bind
 * row and the two tab titles share doClick, which receives the clicked view so it can switch on
 * its id. Every listener is a debouncing one, so a rapid second tap is dropped. reset nulls all
 * nine fields that inject set.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class WithDrawActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.WithDrawActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws at once if its id is missing from the layout, so a layout
    // change that drops one of these ids stops the screen from opening.
    view = finder.findRequiredView(source, R.id.textView_spare_cash, "field 'textViewSpareCash'");
    target.textViewSpareCash = finder.castView(view, R.id.textView_spare_cash, "field 'textViewSpareCash'");
    view = finder.findRequiredView(source, R.id.textView_withdraw, "field 'textViewWithdraw' and method 'withDraw'");
    target.textViewWithdraw = finder.castView(view, R.id.textView_withdraw, "field 'textViewWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is dropped here because withDraw takes no parameter.
          target.withDraw(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.editText_account, "field 'editTextAccount'");
    target.editTextAccount = finder.castView(view, R.id.editText_account, "field 'editTextAccount'");
    view = finder.findRequiredView(source, R.id.linearlayout_bind, "field 'linearlayoutBind' and method 'doClick'");
    target.linearlayoutBind = finder.castView(view, R.id.linearlayout_bind, "field 'linearlayoutBind'");
    // The bind row, the income title and the record title all reach the same doClick, so adding a
    // clickable id to that method's annotation needs a matching case in its switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_income_detial, "field 'textViewIncomeDetial' and method 'doClick'");
    target.textViewIncomeDetial = finder.castView(view, R.id.textView_income_detial, "field 'textViewIncomeDetial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_withdraw_record, "field 'textViewWithdrawRecord' and method 'doClick'");
    target.textViewWithdrawRecord = finder.castView(view, R.id.textView_withdraw_record, "field 'textViewWithdrawRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tabLine, "field 'tabLine'");
    target.tabLine = finder.castView(view, R.id.tabLine, "field 'tabLine'");
    // The id viewpager_content feeds the field named viewpager; only the id ties the view to the
    // field.
    view = finder.findRequiredView(source, R.id.viewpager_content, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager_content, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linearlayout_income_title, "field 'linearLayoutIncomeTitle'");
    target.linearLayoutIncomeTitle = finder.castView(view, R.id.linearlayout_income_title, "field 'linearLayoutIncomeTitle'");
  }

  /**
   * Clears, in the same order, every field inject assigned.
   */
  @Override public void reset(T target) {
    target.textViewSpareCash = null;
    target.textViewWithdraw = null;
    target.editTextAccount = null;
    target.linearlayoutBind = null;
    target.textViewIncomeDetial = null;
    target.textViewWithdrawRecord = null;
    target.tabLine = null;
    target.viewpager = null;
    target.linearLayoutIncomeTitle = null;
  }
}
