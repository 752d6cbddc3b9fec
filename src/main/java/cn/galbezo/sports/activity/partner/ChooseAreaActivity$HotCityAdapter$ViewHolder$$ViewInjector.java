package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ChooseAreaActivity$HotCityAdapter$ViewHolder$$ViewInjector<T extends ChooseAreaActivity.HotCityAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Binds the four row views by id. findRequiredView throws if any is missing, and castView fails
   * if a view is not of the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textview_location_address, "field 'textviewLocationAddress'");
    target.textviewLocationAddress = (TextView) finder.castView(view, R.id.textview_location_address, "field 'textviewLocationAddress'");
    view = (View) finder.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose'");
    target.imageViewClose = (ImageView) finder.castView(view, R.id.imageView_close, "field 'imageViewClose'");
    view = (View) finder.findRequiredView(source, R.id.textView_close, "field 'textViewClose'");
    target.textViewClose = (TextView) finder.castView(view, R.id.textView_close, "field 'textViewClose'");
    view = (View) finder.findRequiredView(source, R.id.fragment_city, "field 'fragmentCity'");
    target.fragmentCity = (FrameLayout) finder.castView(view, R.id.fragment_city, "field 'fragmentCity'");
  }

  /**
   * Clears all four fields so the holder stops referencing the row views.
   */
  @Override public void reset(T target) {
    target.textviewLocationAddress = null;
    target.imageViewClose = null;
    target.textViewClose = null;
    target.fragmentCity = null;
  }
}
