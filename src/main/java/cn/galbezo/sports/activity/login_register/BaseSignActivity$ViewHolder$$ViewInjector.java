/*
 * Binds the three title-bar views of a BaseSignActivity.ViewHolder from a source view by resource
 * id. inject finds each required view through the finder and casts it into the matching holder
 * field. The quoted text names the field in the error the finder raises when an id is absent.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class BaseSignActivity$ViewHolder$$ViewInjector<T extends BaseSignActivity.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack'");
    target.imageviewBack = finder.castView(view, R.id.imageview_back, "field 'imageviewBack'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.imageview_quit, "field 'imageviewQuit'");
    target.imageviewQuit = finder.castView(view, R.id.imageview_quit, "field 'imageviewQuit'");
  }

  /**
   * Clears only the three view fields, so the holder stops referencing the inflated toolbar.
   */
  @Override public void reset(T target) {
    target.imageviewBack = null;
    target.textviewTitle = null;
    target.imageviewQuit = null;
  }
}
