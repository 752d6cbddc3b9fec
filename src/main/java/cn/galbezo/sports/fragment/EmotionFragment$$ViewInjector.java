/*
 * Binds EmotionFragment's gridviewContainer to the view with id gridview_container when
 * ButterKnife.inject runs, and sets it back to null on ButterKnife.reset.
 */
package cn.galbezo.sports.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class EmotionFragment$$ViewInjector<T extends EmotionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.gridview_container, "field 'gridviewContainer'");
    target.gridviewContainer = finder.castView(view, R.id.gridview_container, "field 'gridviewContainer'");
  }

  @Override public void reset(T target) {
    target.gridviewContainer = null;
  }
}
