/*
 * Binds the nine views of one player card to PlayerMapActivity.ViewPageAdapter.ViewHolder. The
 * adapter's instantiateItem inflates a card, and the holder constructor runs inject on it, so each
 * card page gets its own set of bindings. reset clears all nine fields again. Every id is
 * required, so a card layout missing one of them fails as soon as the card is built, not when the
 * field is first used.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PlayerMapActivity$ViewPageAdapter$ViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.partner.PlayerMapActivity.ViewPageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view in the card and then casts it to the declared field type. The
    // field description appears only in the error thrown when the id is missing or the view has
    // another type.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textView_nikeName, "field 'textViewNikeName'");
    target.textViewNikeName = finder.castView(view, R.id.textView_nikeName, "field 'textViewNikeName'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
    view = finder.findRequiredView(source, R.id.imageView_student, "field 'imageViewStudent'");
    target.imageViewStudent = finder.castView(view, R.id.imageView_student, "field 'imageViewStudent'");
    view = finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.textView_feature, "field 'textViewFeature'");
    target.textViewFeature = finder.castView(view, R.id.textView_feature, "field 'textViewFeature'");
    view = finder.findRequiredView(source, R.id.textView_appointment, "field 'textViewAppointment'");
    target.textViewAppointment = finder.castView(view, R.id.textView_appointment, "field 'textViewAppointment'");
    view = finder.findRequiredView(source, R.id.textView_distance, "field 'textViewDistance'");
    target.textViewDistance = finder.castView(view, R.id.textView_distance, "field 'textViewDistance'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
  }

  /**
   * reset does not detach or change the card views; it only drops the references this holder keeps
   * to them.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textViewNikeName = null;
    target.imageViewSex = null;
    target.imageViewStudent = null;
    target.textViewPrice = null;
    target.textViewFeature = null;
    target.textViewAppointment = null;
    target.textViewDistance = null;
    target.textViewAddress = null;
  }
}
