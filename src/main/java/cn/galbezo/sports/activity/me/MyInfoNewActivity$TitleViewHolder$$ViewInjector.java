/*
 * Binds the five title-bar views to TitleViewHolder's fields, using the inflated toolbar as the
 * source, and reset clears the same five fields. Because the lookup is scoped to the toolbar,
 * imageview_background resolves to the title bar's own background image, even though the activity
 * layout uses the same id for its header image.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class MyInfoNewActivity$TitleViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.me.MyInfoNewActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.imageview_more, "field 'imageviewMore'");
    target.imageviewMore = finder.castView(view, R.id.imageview_more, "field 'imageviewMore'");
    view = finder.findRequiredView(source, R.id.imageview_return, "field 'imageviewReturn'");
    target.imageviewReturn = finder.castView(view, R.id.imageview_return, "field 'imageviewReturn'");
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
