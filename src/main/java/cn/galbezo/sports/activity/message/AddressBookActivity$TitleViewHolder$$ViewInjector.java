package cn.galbezo.sports.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * Fills TitleViewHolder for the toolbar inflated in setTitleBar. title_timely_information must
 * contain all seven ids, since each lookup is required and a missing one stops with an error
 * naming the field.
 */
public class AddressBookActivity$TitleViewHolder$$ViewInjector<T extends AddressBookActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
    target.imageviewLocation = finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    target.linearlayoutLocation = finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    view = finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    target.linearlayoutTitle = finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
    view = finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
    target.textviewSift = finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
    view = finder.findRequiredView(source, R.id.imageview_rigth, "field 'imageviewRigth'");
    target.imageviewRigth = finder.castView(view, R.id.imageview_rigth, "field 'imageviewRigth'");
  }

  /**
   * Drops the references to the toolbar views held by the holder.
   */
  @Override public void reset(T target) {
    target.imageviewLocation = null;
    target.textviewLocation = null;
    target.linearlayoutLocation = null;
    target.textviewTitle = null;
    target.linearlayoutTitle = null;
    target.textviewSift = null;
    target.imageviewRigth = null;
  }
}
