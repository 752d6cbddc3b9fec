/*
 * Binds the five views of the activity's toolbar into a TitleViewHolder, with source being the
 * inflated toolbar handed to ButterKnife.inject; reset nulls those same fields.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PlayerInfoActivity$TitleViewHolder$$ViewInjector<T extends PlayerInfoActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.imageview_more, "field 'imageviewMore'");
    target.imageviewMore = finder.castView(view, R.id.imageview_more, "field 'imageviewMore'");
    view = finder.findRequiredView(source, R.id.imageview_return, "field 'imageviewReturn'");
    target.imageviewReturn = finder.castView(view, R.id.imageview_return, "field 'imageviewReturn'");
    // The id imageview_background is also used by the activity's own header image, but here it is
    // looked up only under the toolbar, so it resolves to the toolbar's background.
    view = finder.findRequiredView(source, R.id.imageview_background, "field 'imageviewBackground'");
    target.imageviewBackground = finder.castView(view, R.id.imageview_background, "field 'imageviewBackground'");
    view = finder.findRequiredView(source, R.id.imageview_line, "field 'imageviewLine'");
    target.imageviewLine = finder.castView(view, R.id.imageview_line, "field 'imageviewLine'");
  }

  @Override public void reset(T target) {
    target.textviewTitle = null;
    target.imageviewMore = null;
    target.imageviewReturn = null;
    target.imageviewBackground = null;
    target.imageviewLine = null;
  }
}
