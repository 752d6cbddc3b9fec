/*
 * Binds the four views of the unbind screen into the activity's fields by resource id. Clicks on
 * the unbind button and the info row go through a debouncing listener to the activity's doClick.
 * inject fills the fields and reset clears them, so the fields hold views only between those two
 * calls.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class UnBindPayActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.UnBindPayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, rather than leaving the field null, when the layout lacks this id;
    // the string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.textView_unBind, "field 'textViewUnBind' and method 'doClick'");
    target.textViewUnBind = finder.castView(view, R.id.textView_unBind, "field 'textViewUnBind'");
    // Both clickable views share one doClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_account, "field 'textViewAccount'");
    target.textViewAccount = finder.castView(view, R.id.textView_account, "field 'textViewAccount'");
    view = finder.findRequiredView(source, R.id.relativelayout_info, "field 'relativelayoutInfo' and method 'doClick'");
    target.relativelayoutInfo = finder.castView(view, R.id.relativelayout_info, "field 'relativelayoutInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_bg, "field 'linearLayoutBg'");
    target.linearLayoutBg = finder.castView(view, R.id.linearLayout_bg, "field 'linearLayoutBg'");
  }

  /**
   * Clears the same four fields inject set.
   */
  @Override public void reset(T target) {
    target.textViewUnBind = null;
    target.textViewAccount = null;
    target.relativelayoutInfo = null;
    target.linearLayoutBg = null;
  }
}
