/*
 * Binds the fragment's content pager. inject looks up the required view with id viewpager_content
 * in source, casts it and stores it in viewpagerContent, and reset clears that field again.
 */
package cn.galbezo.sports.fragment.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.galbezo.sports.R;

public class MainHomeContentFragment$$ViewInjector<T extends MainHomeContentFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_content, "field 'viewpagerContent'");
    target.viewpagerContent = finder.castView(view, R.id.viewpager_content, "field 'viewpagerContent'");
  }

  @Override public void reset(T target) {
    target.viewpagerContent = null;
  }
}
