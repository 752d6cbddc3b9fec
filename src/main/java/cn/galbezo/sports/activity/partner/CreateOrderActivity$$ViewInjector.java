/*
 * Binds each view field of the booking activity to its view in the layout and wires three
 * clickable views to the activity's click handler, then clears those fields again on reset. inject
 * looks each view up by resource id, casts it to the field's declared type and stores it on the
 * target, and reset nulls the same fields. The injector writes the fields directly, so it depends
 * on them staying non-private and in the same package, and every id it looks up must exist in the
 * inflated layout.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * The bound on T lets the same injector serve the activity or any subclass of it, since a subclass
 * inherits all these fields.
 */
public class CreateOrderActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.CreateOrderActivity> implements ButterKnife.Injector<T> {

  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * findRequiredView fails with an error naming the field when an id is absent, so a layout
   * missing any of these ids stops injection instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.textview_desc, "field 'textviewDesc'");
    target.textviewDesc = finder.castView(view, R.id.textview_desc, "field 'textviewDesc'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
    // The description names both the field and the handler because this view serves both. The
    // listener below is attached to this same view, so it must follow this lookup before view is
    // reassigned.
    view = finder.findRequiredView(source, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo' and method 'doClick'");
    target.relativelayoutMyInfo = finder.castView(view, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo'");
    // The debouncing listener drops further clicks until the main thread runs a re-enable posted
    // after the first one, so a quick double tap reaches the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is captured from the final parameter, and the handler tells the three views
          // apart by their ids.
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.textView_time, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textView_time, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.relativelayout_time, "field 'relativelayoutTime'");
    target.relativelayoutTime = finder.castView(view, R.id.relativelayout_time, "field 'relativelayoutTime'");
    view = finder.findRequiredView(source, R.id.imageview_ball_type, "field 'imageviewBallType'");
    target.imageviewBallType = finder.castView(view, R.id.imageview_ball_type, "field 'imageviewBallType'");
    view = finder.findRequiredView(source, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    target.relativelayoutBallType = finder.castView(view, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.relativelayout_address, "field 'relativelayoutAddress' and method 'doClick'");
    target.relativelayoutAddress = finder.castView(view, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_mobile, "field 'textViewMobile'");
    target.textViewMobile = finder.castView(view, R.id.textView_mobile, "field 'textViewMobile'");
    view = finder.findRequiredView(source, R.id.relativelayout_mobile, "field 'relativelayoutMobile'");
    target.relativelayoutMobile = finder.castView(view, R.id.relativelayout_mobile, "field 'relativelayoutMobile'");
    view = finder.findRequiredView(source, R.id.textView_equipment, "field 'textViewEquipment'");
    target.textViewEquipment = finder.castView(view, R.id.textView_equipment, "field 'textViewEquipment'");
    view = finder.findRequiredView(source, R.id.relativelayout_equipment, "field 'relativelayoutEquipment'");
    target.relativelayoutEquipment = finder.castView(view, R.id.relativelayout_equipment, "field 'relativelayoutEquipment'");
    view = finder.findRequiredView(source, R.id.textView_total, "field 'textViewTotal'");
    target.textViewTotal = finder.castView(view, R.id.textView_total, "field 'textViewTotal'");
    view = finder.findRequiredView(source, R.id.relativelayout_total, "field 'relativelayoutTotal'");
    target.relativelayoutTotal = finder.castView(view, R.id.relativelayout_total, "field 'relativelayoutTotal'");
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = finder.castView(view, R.id.scrollview_content, "field 'scrollviewContent'");
    view = finder.findRequiredView(source, R.id.textview_price, "field 'textviewPrice'");
    target.textviewPrice = finder.castView(view, R.id.textview_price, "field 'textviewPrice'");
    view = finder.findRequiredView(source, R.id.linearlayout_order, "field 'linearlayoutOrder'");
    target.linearlayoutOrder = finder.castView(view, R.id.linearlayout_order, "field 'linearlayoutOrder'");
    view = finder.findRequiredView(source, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    target.linearlayoutActionBar = finder.castView(view, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    // The create-order button is the third view routed to doClick, and tapping it sends the
    // booking request.
    view = finder.findRequiredView(source, R.id.textView_createOrder, "field 'textViewCreateOrder' and method 'doClick'");
    target.textViewCreateOrder = finder.castView(view, R.id.textView_createOrder, "field 'textViewCreateOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  /**
   * Clears every injected field so the target stops referring to the views after unbinding. The
   * click listeners set in inject stay on the views themselves. The fields cleared here should
   * match the ones set in inject.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textviewNickname = null;
    target.textviewDesc = null;
    target.imageViewSex = null;
    target.relativelayoutMyInfo = null;
    target.textView = null;
    target.textViewTime = null;
    target.relativelayoutTime = null;
    target.imageviewBallType = null;
    target.relativelayoutBallType = null;
    target.textViewAddress = null;
    target.relativelayoutAddress = null;
    target.textViewMobile = null;
    target.relativelayoutMobile = null;
    target.textViewEquipment = null;
    target.relativelayoutEquipment = null;
    target.textViewTotal = null;
    target.relativelayoutTotal = null;
    target.scrollviewContent = null;
    target.textviewPrice = null;
    target.linearlayoutOrder = null;
    target.linearlayoutActionBar = null;
    target.textViewCreateOrder = null;
  }
}
