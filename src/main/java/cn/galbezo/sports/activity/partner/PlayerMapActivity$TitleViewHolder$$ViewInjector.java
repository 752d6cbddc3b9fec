/*
 * Binds the custom toolbar's views to PlayerMapActivity.TitleViewHolder and wires the content-type
 * button to changeHomeContent. The holder's constructor calls ButterKnife.inject with the inflated
 * toolbar as source, so every id below must be present in that toolbar layout or injection fails.
 * reset clears the six fields but leaves the click listener on the view.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class PlayerMapActivity$TitleViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.partner.PlayerMapActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
    target.imageviewLocation = finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    target.linearlayoutLocation = finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    // One lookup serves both the field and the click binding, which is why the description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType' and method 'changeHomeContent'");
    target.checkboxHomeContentType = finder.castView(view, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType'");
    // DebouncingOnClickListener drops a click that follows another too closely. A fast double tap
    // therefore does not toggle the content type twice and fire two reloads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeHomeContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
    target.textviewSift = finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
    view = finder.findRequiredView(source, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
    target.textviewHomeContentType = finder.castView(view, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
  }

  @Override public void reset(T target) {
    target.imageviewLocation = null;
    target.textviewLocation = null;
    target.linearlayoutLocation = null;
    target.checkboxHomeContentType = null;
    target.textviewSift = null;
    target.textviewHomeContentType = null;
  }
}
