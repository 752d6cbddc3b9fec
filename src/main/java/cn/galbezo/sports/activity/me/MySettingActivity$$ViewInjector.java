/*
 * Binds MySettingActivity's views and click handlers from a layout source into the activity's
 * fields, and clears those fields again. inject looks up each id with findRequiredView and casts
 * it to the field's type with castView. For clickable rows it attaches a DebouncingOnClickListener
 * that forwards to the activity. The settings rows all share ideaback, which tells them apart by
 * view id, while the exit text goes to outOfLogin. reset nulls the fields that inject assigned, so
 * the activity no longer holds these views once the binding is released.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class MySettingActivity$$ViewInjector<T extends MySettingActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted description in each lookup names the field and method involved. ButterKnife puts it
   * in the exception it throws when a required id is absent from source, so a layout missing one
   * of these ids fails here rather than leaving that field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout_bind, "field 'linearLayoutBind' and method 'ideaback'");
    target.linearLayoutBind = finder.castView(view, R.id.linearLayout_bind, "field 'linearLayoutBind'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap starts only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on because ideaback chooses its action by switching on the
          // view's id.
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_inform, "field 'linearLayoutInform' and method 'ideaback'");
    target.linearLayoutInform = finder.castView(view, R.id.linearLayout_inform, "field 'linearLayoutInform'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_safe, "field 'linearLayoutSafe' and method 'ideaback'");
    target.linearLayoutSafe = finder.castView(view, R.id.linearLayout_safe, "field 'linearLayoutSafe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_idea_back, "field 'linearlayoutIdeaBack' and method 'ideaback'");
    target.linearlayoutIdeaBack = finder.castView(view, R.id.linearlayout_idea_back, "field 'linearlayoutIdeaBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_about_juqiu, "field 'linearlayoutAboutJuqiu' and method 'ideaback'");
    target.linearlayoutAboutJuqiu = finder.castView(view, R.id.linearlayout_about_juqiu, "field 'linearlayoutAboutJuqiu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_clear_hold, "field 'linearlayoutClearHold' and method 'ideaback'");
    target.linearlayoutClearHold = finder.castView(view, R.id.linearlayout_clear_hold, "field 'linearlayoutClearHold'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_update, "field 'linearlayoutUpdate' and method 'ideaback'");
    target.linearlayoutUpdate = finder.castView(view, R.id.linearlayout_update, "field 'linearlayoutUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
    // The exit text is the only row routed to outOfLogin instead of ideaback.
    view = finder.findRequiredView(source, R.id.textview_exit, "field 'textviewExit' and method 'outOfLogin'");
    target.textviewExit = finder.castView(view, R.id.textview_exit, "field 'textviewExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.outOfLogin(p0);
        }
      });
    // The three binding icons and the cache-size label are display-only, so each gets a field but
    // no listener; MySettingActivity.initData sets their content.
    view = finder.findRequiredView(source, R.id.imageview_bind_weixin, "field 'imageviewBindWeixin'");
    target.imageviewBindWeixin = finder.castView(view, R.id.imageview_bind_weixin, "field 'imageviewBindWeixin'");
    view = finder.findRequiredView(source, R.id.imageview_bind_sina, "field 'imageviewBindSina'");
    target.imageviewBindSina = finder.castView(view, R.id.imageview_bind_sina, "field 'imageviewBindSina'");
    view = finder.findRequiredView(source, R.id.imageview_bind_qq, "field 'imageviewBindQq'");
    target.imageviewBindQq = finder.castView(view, R.id.imageview_bind_qq, "field 'imageviewBindQq'");
    view = finder.findRequiredView(source, R.id.textView_ram, "field 'textViewRam'");
    target.textViewRam = finder.castView(view, R.id.textView_ram, "field 'textViewRam'");
    // The preference row has a click handler but no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.linearLayout_preference_setting, "method 'ideaback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ideaback(p0);
        }
      });
  }

  /**
   * Nulls the twelve fields that inject assigned, so the activity no longer references its views;
   * the click listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.linearLayoutBind = null;
    target.linearLayoutInform = null;
    target.linearLayoutSafe = null;
    target.linearlayoutIdeaBack = null;
    target.linearlayoutAboutJuqiu = null;
    target.linearlayoutClearHold = null;
    target.linearlayoutUpdate = null;
    target.textviewExit = null;
    target.imageviewBindWeixin = null;
    target.imageviewBindSina = null;
    target.imageviewBindQq = null;
    target.textViewRam = null;
  }
}
