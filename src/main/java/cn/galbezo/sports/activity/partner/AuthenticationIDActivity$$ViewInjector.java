/*
 * The fields hold null until inject runs, and the activity's initView and click handlers toggle
 * visibility on them afterwards. reset clears exactly the fields that inject set, and no others.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * Binds the twelve views by ID. The two frames call addPhoto and the two close icons call deletImg.
 * findRequiredView fails if the layout lacks any of these IDs.
 */
public class AuthenticationIDActivity$$ViewInjector<T extends AuthenticationIDActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_add_1, "field 'imageViewAdd1'");
    target.imageViewAdd1 = finder.castView(view, R.id.imageView_add_1, "field 'imageViewAdd1'");
    view = finder.findRequiredView(source, R.id.imageView_front, "field 'imageViewFront'");
    target.imageViewFront = finder.castView(view, R.id.imageView_front, "field 'imageViewFront'");
    // castView converts each found view to the field's declared type, which for these two frame
    // fields is FrameLayout.
    view = finder.findRequiredView(source, R.id.linearlayout_front, "field 'linearlayoutFront' and method 'addPhoto'");
    target.linearlayoutFront = finder.castView(view, R.id.linearlayout_front, "field 'linearlayoutFront'");
    // Both frames share addPhoto, which tells front from back by the clicked view's ID.
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addPhoto(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_add_2, "field 'imageViewAdd2'");
    target.imageViewAdd2 = finder.castView(view, R.id.imageView_add_2, "field 'imageViewAdd2'");
    view = finder.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack'");
    target.imageViewBack = finder.castView(view, R.id.imageView_back, "field 'imageViewBack'");
    view = finder.findRequiredView(source, R.id.linearlayout_back, "field 'linearlayoutBack' and method 'addPhoto'");
    target.linearlayoutBack = finder.castView(view, R.id.linearlayout_back, "field 'linearlayoutBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addPhoto(p0);
      }
    });
    // Each close icon is both a bound field and a click target. The matching text labels bound
    // further down get no listener.
    view = finder.findRequiredView(source, R.id.imageView_close1, "field 'imageViewClose1' and method 'deletImg'");
    target.imageViewClose1 = finder.castView(view, R.id.imageView_close1, "field 'imageViewClose1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deletImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_close2, "field 'imageViewClose2' and method 'deletImg'");
    target.imageViewClose2 = finder.castView(view, R.id.imageView_close2, "field 'imageViewClose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deletImg(p0);
      }
    });
    // These four labels are bound only so the activity can show or hide them alongside their
    // icons.
    view = finder.findRequiredView(source, R.id.textView_add_1, "field 'textViewAdd1'");
    target.textViewAdd1 = finder.castView(view, R.id.textView_add_1, "field 'textViewAdd1'");
    view = finder.findRequiredView(source, R.id.textView_add_2, "field 'textViewAdd2'");
    target.textViewAdd2 = finder.castView(view, R.id.textView_add_2, "field 'textViewAdd2'");
    view = finder.findRequiredView(source, R.id.textView_close1, "field 'textViewClose1'");
    target.textViewClose1 = finder.castView(view, R.id.textView_close1, "field 'textViewClose1'");
    view = finder.findRequiredView(source, R.id.textView_close2, "field 'textViewClose2'");
    target.textViewClose2 = finder.castView(view, R.id.textView_close2, "field 'textViewClose2'");
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.imageViewAdd1 = null;
    target.imageViewFront = null;
    target.linearlayoutFront = null;
    target.imageViewAdd2 = null;
    target.imageViewBack = null;
    target.linearlayoutBack = null;
    target.imageViewClose1 = null;
    target.imageViewClose2 = null;
    target.textViewAdd1 = null;
    target.textViewAdd2 = null;
    target.textViewClose1 = null;
    target.textViewClose2 = null;
  }
}
