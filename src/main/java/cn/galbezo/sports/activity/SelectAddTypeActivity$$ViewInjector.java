/*
 * Binds SelectAddTypeActivity's quit image and grid to its fields, and routes clicks on the
 * issue-idea and content layouts to layoutOnClick, which receives the clicked view. reset clears
 * only the two fields, so the click listeners stay attached to their views.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class SelectAddTypeActivity$$ViewInjector<T extends SelectAddTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_quit, "field 'imageviewQuit'");
    target.imageviewQuit = finder.castView(view, R.id.imageview_quit, "field 'imageviewQuit'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The method description is used in the error if this id is missing; DebouncingOnClickListener
    // ignores rapid repeat clicks, so a double tap reaches layoutOnClick once.
    view = finder.findRequiredView(source, R.id.linearlayout_issue_idea, "method 'layoutOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.layoutOnClick(p0);
        }
      });
    // Same handler as above; layoutOnClick tells the two layouts apart by view id.
    view = finder.findRequiredView(source, R.id.linearlayout_content, "method 'layoutOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.layoutOnClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.imageviewQuit = null;
    target.gridView = null;
  }
}
