/*
 * Binds the six toolbar views of a TitleViewHolder and wires its content-type toggle. inject finds
 * each required view by id in source and casts it into the matching field. It also puts a
 * debouncing click listener on the toggle that forwards to changeHomeContent. reset nulls all six
 * fields.
 */
package cn.galbezo.sports.fragment.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class MainHomeContentFragment$TitleViewHolder$$ViewInjector<T extends MainHomeContentFragment.TitleViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
    target.imageviewLocation = finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    target.linearlayoutLocation = finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType' and method 'changeHomeContent'");
    target.checkboxHomeContentType = finder.castView(view, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType'");
    // The listener goes on the looked-up view itself, and DebouncingOnClickListener drops clicks
    // until its posted re-enable step has run, so a quick double tap toggles the content once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeHomeContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
    target.textviewSift = finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
    view = finder.findRequiredView(source, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
    target.textviewHomeContentType = finder.castView(view, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.imageviewLocation = null;
    target.textviewLocation = null;
    target.linearlayoutLocation = null;
    target.checkboxHomeContentType = null;
    target.textviewSift = null;
    target.textviewHomeContentType = null;
  }
}
