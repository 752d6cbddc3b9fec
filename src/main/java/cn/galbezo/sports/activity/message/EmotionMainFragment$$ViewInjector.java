/*
 * Binds the emoji pager and the page-dot group of EmotionMainFragment from its inflated view, and
 * nulls both again. A missing id makes findRequiredView fail, and the quoted field name goes into
 * that error.
 */
package cn.galbezo.sports.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class EmotionMainFragment$$ViewInjector<T extends cn.galbezo.sports.activity.message.EmotionMainFragment> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPage_emojicon, "field 'viewPageEmojicon'");
    target.viewPageEmojicon = finder.castView(view, R.id.viewPage_emojicon, "field 'viewPageEmojicon'");
    view = finder.findRequiredView(source, R.id.radioGroup_dot, "field 'radioGroupDot'");
    target.radioGroupDot = finder.castView(view, R.id.radioGroup_dot, "field 'radioGroupDot'");
  }

  /**
   * Run from onDestroyView, so the fragment keeps no views once its own view is gone.
   */
  @Override public void reset(T target) {
    target.viewPageEmojicon = null;
    target.radioGroupDot = null;
  }
}
