/*
 * Binds the views of AppointmentActivity's layout to the activity's fields and sends clicks on six
 * row containers to its doClick method. ButterKnife's Finder looks up each id in the source and
 * casts the view to the field's declared type. inject must run after the activity's layout is in
 * place and before any bound field is read. reset later clears the field references. Every lookup
 * is required, so a layout without one of these ids fails inside inject instead of leaving a null
 * field.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * Sits in the activity's own package because the bound fields and doClick have package access, not
 * public access.
 */
public class AppointmentActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.AppointmentActivity> implements ButterKnife.Injector<T> {
  /**
   * source is what the Finder searches. The quoted description in each call names the field, and
   * the method where there is one, for the error raised when an id is absent or its view has the
   * wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id. castView then checks that the found view fits the
    // field's type, here an ImageView.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.textview_desc, "field 'textviewDesc'");
    target.textviewDesc = finder.castView(view, R.id.textview_desc, "field 'textviewDesc'");
    // The description mentions both the field and doClick because this view carries a click
    // binding as well as a field.
    view = finder.findRequiredView(source, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo' and method 'doClick'");
    target.relativelayoutMyInfo = finder.castView(view, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread. A quick double tap therefore opens only one dialog or
    // screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All six listeners forward to the same target.doClick, which tells the rows apart by
          // view id. A new clickable row therefore needs both a binding here and a case there.
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_time, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textView_time, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.relativelayout_time, "field 'relativelayoutTime' and method 'doClick'");
    target.relativelayoutTime = finder.castView(view, R.id.relativelayout_time, "field 'relativelayoutTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_choose_time, "field 'linearlayoutChooseTime'");
    target.linearlayoutChooseTime = finder.castView(view, R.id.linearlayout_choose_time, "field 'linearlayoutChooseTime'");
    view = finder.findRequiredView(source, R.id.imageview_ball_type, "field 'imageviewBallType'");
    target.imageviewBallType = finder.castView(view, R.id.imageview_ball_type, "field 'imageviewBallType'");
    view = finder.findRequiredView(source, R.id.relativelayout_ball_type, "field 'relativelayoutBallType' and method 'doClick'");
    target.relativelayoutBallType = finder.castView(view, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.relativelayout_address, "field 'relativelayoutAddress' and method 'doClick'");
    target.relativelayoutAddress = finder.castView(view, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_mobile, "field 'textViewMobile'");
    target.textViewMobile = finder.castView(view, R.id.textView_mobile, "field 'textViewMobile'");
    view = finder.findRequiredView(source, R.id.relativelayout_mobile, "field 'relativelayoutMobile' and method 'doClick'");
    target.relativelayoutMobile = finder.castView(view, R.id.relativelayout_mobile, "field 'relativelayoutMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_equipment, "field 'textViewEquipment'");
    target.textViewEquipment = finder.castView(view, R.id.textView_equipment, "field 'textViewEquipment'");
    view = finder.findRequiredView(source, R.id.relativelayout_equipment, "field 'relativelayoutEquipment' and method 'doClick'");
    target.relativelayoutEquipment = finder.castView(view, R.id.relativelayout_equipment, "field 'relativelayoutEquipment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pullableRecylerView, "field 'pullableRecylerView'");
    target.pullableRecylerView = finder.castView(view, R.id.pullableRecylerView, "field 'pullableRecylerView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The field name need not match the id name: scrollview_content fills the field scrollview.
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview_content, "field 'scrollview'");
    // The field receiving each view is fixed by the activity's annotations, not by the id's name.
    view = finder.findRequiredView(source, R.id.imageView46, "field 'imageViewAddressNext'");
    target.imageViewAddressNext = finder.castView(view, R.id.imageView46, "field 'imageViewAddressNext'");
    view = finder.findRequiredView(source, R.id.imageView44, "field 'imageViewBallNext'");
    target.imageViewBallNext = finder.castView(view, R.id.imageView44, "field 'imageViewBallNext'");
    view = finder.findRequiredView(source, R.id.textView_chat, "field 'textViewChat'");
    target.textViewChat = finder.castView(view, R.id.textView_chat, "field 'textViewChat'");
    view = finder.findRequiredView(source, R.id.textview_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textview_price, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.linearlayout_order, "field 'linearlayoutOrder'");
    target.linearlayoutOrder = finder.castView(view, R.id.linearlayout_order, "field 'linearlayoutOrder'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
  }

  /**
   * Clears all 24 fields that inject assigns. The click listeners attached in inject stay on their
   * views; only the activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.imageviewHeadPortrait = null;
    target.textviewNickname = null;
    target.textviewDesc = null;
    target.relativelayoutMyInfo = null;
    target.textViewTime = null;
    target.relativelayoutTime = null;
    target.linearlayoutChooseTime = null;
    target.imageviewBallType = null;
    target.relativelayoutBallType = null;
    target.textViewAddress = null;
    target.relativelayoutAddress = null;
    target.textViewMobile = null;
    target.relativelayoutMobile = null;
    target.textViewEquipment = null;
    target.relativelayoutEquipment = null;
    target.pullableRecylerView = null;
    target.gridView = null;
    target.scrollview = null;
    target.imageViewAddressNext = null;
    target.imageViewBallNext = null;
    target.textViewChat = null;
    target.textViewPrice = null;
    target.linearlayoutOrder = null;
    target.imageViewSex = null;
  }
}
