/*
 * Binds the three views that every recommendation and appointment card holder needs: the title
 * text, the close icon and the content container. All five card layouts go through this one
 * injector, so each must contain these ids or the required lookup throws. reset nulls the three
 * fields.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdvAdapter$SystemAdvViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.SystemAdvViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_adv_type, "field 'textviewAdvType'");
    target.textviewAdvType = finder.castView(view, R.id.textview_adv_type, "field 'textviewAdvType'");
    view = finder.findRequiredView(source, R.id.imageview_off_recommend, "field 'imageviewOffRecommend'");
    target.imageviewOffRecommend = finder.castView(view, R.id.imageview_off_recommend, "field 'imageviewOffRecommend'");
    view = finder.findRequiredView(source, R.id.linearlayout_adv_content, "field 'linearlayoutAdvContent'");
    target.linearlayoutAdvContent = finder.castView(view, R.id.linearlayout_adv_content, "field 'linearlayoutAdvContent'");
  }

  @Override public void reset(T target) {
    target.textviewAdvType = null;
    target.imageviewOffRecommend = null;
    target.linearlayoutAdvContent = null;
  }
}
