/*
 * Binds the bind-account screen's views onto a BindAccoutActivity. It looks up the three platform
 * rows and the three status labels in the given source, stores each one in the activity's field,
 * and routes clicks on every row to bindThridAccount. reset nulls the same six fields so the
 * activity no longer holds the views.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class BindAccoutActivity$$ViewInjector<T extends BindAccoutActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with its description string if the id is absent, so the
   * layout must contain all six ids. Each found view is then cast to the field's type and
   * assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout_qq, "field 'linearLayoutQq' and method 'bindThridAccount'");
    target.linearLayoutQq = finder.castView(view, R.id.linearLayout_qq, "field 'linearLayoutQq'");
    // All three rows share one handler, bindThridAccount, which tells them apart by the clicked
    // view's id. The debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindThridAccount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_sina, "field 'linearLayoutSina' and method 'bindThridAccount'");
    target.linearLayoutSina = finder.castView(view, R.id.linearLayout_sina, "field 'linearLayoutSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindThridAccount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_weixin, "field 'linearLayoutWeixin' and method 'bindThridAccount'");
    target.linearLayoutWeixin = finder.castView(view, R.id.linearLayout_weixin, "field 'linearLayoutWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindThridAccount(p0);
      }
    });
    // The status labels get no click listener. They only show the linked nickname or the unlinked
    // text.
    view = finder.findRequiredView(source, R.id.textview_sinastate, "field 'textviewSinastate'");
    target.textviewSinastate = finder.castView(view, R.id.textview_sinastate, "field 'textviewSinastate'");
    view = finder.findRequiredView(source, R.id.textview_qqstate, "field 'textviewQqstate'");
    target.textviewQqstate = finder.castView(view, R.id.textview_qqstate, "field 'textviewQqstate'");
    view = finder.findRequiredView(source, R.id.textview_weixinstate, "field 'textviewWeixinstate'");
    target.textviewWeixinstate = finder.castView(view, R.id.textview_weixinstate, "field 'textviewWeixinstate'");
  }

  @Override public void reset(T target) {
    target.linearLayoutQq = null;
    target.linearLayoutSina = null;
    target.linearLayoutWeixin = null;
    target.textviewSinastate = null;
    target.textviewQqstate = null;
    target.textviewWeixinstate = null;
  }
}
