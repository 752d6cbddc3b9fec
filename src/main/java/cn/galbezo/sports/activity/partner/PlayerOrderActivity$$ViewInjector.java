/*
 * Binds each annotated view field of PlayerOrderActivity to its view in the activity's layout, and
 * wires the click handlers declared with OnClick. inject looks up every id through the ButterKnife
 * Finder in the given source, casts the view to the field's type and writes it straight into the
 * target's field. Seven views also get a debouncing click listener that forwards to doClick,
 * playerClick2 or playerClick. reset nulls every field that inject filled, so the activity no
 * longer holds references to the views.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * ButterKnife finds this injector through the class-name suffix. Because it is typed to T extends
 * PlayerOrderActivity, it serves that activity and any subclass, and it can assign the fields
 * directly because they are package-visible and in the same package.
 */
public class PlayerOrderActivity$$ViewInjector<T extends PlayerOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches for views. findRequiredView throws an exception with
   * the quoted description when an id is not in the inflated layout, so a field added without a
   * matching view fails when inject runs, not later as a null pointer inside a click handler.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup in turn. The click listeners below capture target rather than
    // view, so reassigning view afterwards has no effect on listeners already attached.
    View view;
    // The description names both a field and a method because this single view feeds both
    // bindings. The text appears only in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.linearlayout_order, "field 'linearLayoutOrder' and method 'doClick'");
    // castView returns the found view as the field's declared type and fails if the layout element
    // is of another class. The view is therefore stored before its listener is attached.
    target.linearLayoutOrder = finder.castView(view, R.id.linearlayout_order, "field 'linearLayoutOrder'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // finished with the previous one. A fast double tap on the order bar therefore reaches doClick
    // only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on, but doClick branches only on the activity's current
          // orderStatus, so both bound views lead to the same action.
          target.doClick(p0);
        }
      });
    // Plain bindings like this one only look up and cast the view; no listener is attached.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.textview_desc, "field 'textviewDesc'");
    target.textviewDesc = finder.castView(view, R.id.textview_desc, "field 'textviewDesc'");
    view = finder.findRequiredView(source, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo'");
    target.relativelayoutMyInfo = finder.castView(view, R.id.relativelayout_my_info, "field 'relativelayoutMyInfo'");
    view = finder.findRequiredView(source, R.id.relativelayout_order_status, "field 'relativelayoutOrderStatus'");
    target.relativelayoutOrderStatus = finder.castView(view, R.id.relativelayout_order_status, "field 'relativelayoutOrderStatus'");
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
    view = finder.findRequiredView(source, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    target.relativelayoutAddress = finder.castView(view, R.id.relativelayout_address, "field 'relativelayoutAddress'");
    view = finder.findRequiredView(source, R.id.textView_mobile, "field 'textViewMobile'");
    target.textViewMobile = finder.castView(view, R.id.textView_mobile, "field 'textViewMobile'");
    view = finder.findRequiredView(source, R.id.relativelayout_mobile, "field 'relativelayoutMobile'");
    target.relativelayoutMobile = finder.castView(view, R.id.relativelayout_mobile, "field 'relativelayoutMobile'");
    view = finder.findRequiredView(source, R.id.textView_equipment, "field 'textViewEquipment'");
    target.textViewEquipment = finder.castView(view, R.id.textView_equipment, "field 'textViewEquipment'");
    view = finder.findRequiredView(source, R.id.relativelayout_equipment, "field 'relativelayoutEquipment'");
    target.relativelayoutEquipment = finder.castView(view, R.id.relativelayout_equipment, "field 'relativelayoutEquipment'");
    view = finder.findRequiredView(source, R.id.relativelayout_total, "field 'relativelayoutTotal'");
    target.relativelayoutTotal = finder.castView(view, R.id.relativelayout_total, "field 'relativelayoutTotal'");
    view = finder.findRequiredView(source, R.id.textView_copy, "field 'textViewCopy'");
    target.textViewCopy = finder.castView(view, R.id.textView_copy, "field 'textViewCopy'");
    view = finder.findRequiredView(source, R.id.textView_order_id, "field 'textViewOrderId'");
    target.textViewOrderId = finder.castView(view, R.id.textView_order_id, "field 'textViewOrderId'");
    view = finder.findRequiredView(source, R.id.textView_order_time, "field 'textViewOrderTime'");
    target.textViewOrderTime = finder.castView(view, R.id.textView_order_time, "field 'textViewOrderTime'");
    view = finder.findRequiredView(source, R.id.textView_pay_way, "field 'textViewPayWay'");
    target.textViewPayWay = finder.castView(view, R.id.textView_pay_way, "field 'textViewPayWay'");
    view = finder.findRequiredView(source, R.id.textView_real_total, "field 'textViewRealTotal'");
    target.textViewRealTotal = finder.castView(view, R.id.textView_real_total, "field 'textViewRealTotal'");
    // The scroll view is bound like any other field; the activity's visible code sets nothing on
    // it.
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = finder.castView(view, R.id.scrollview_content, "field 'scrollviewContent'");
    view = finder.findRequiredView(source, R.id.textView_total, "field 'textViewTotal'");
    target.textViewTotal = finder.castView(view, R.id.textView_total, "field 'textViewTotal'");
    view = finder.findRequiredView(source, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    target.linearlayoutActionBar = finder.castView(view, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    view = finder.findRequiredView(source, R.id.textView_pay, "field 'textViewPay'");
    target.textViewPay = finder.castView(view, R.id.textView_pay, "field 'textViewPay'");
    view = finder.findRequiredView(source, R.id.textView_status_desc, "field 'textViewStatusDesc'");
    target.textViewStatusDesc = finder.castView(view, R.id.textView_status_desc, "field 'textViewStatusDesc'");
    // The id names an image view, but castView checks against the field's type, TextView. The
    // layout element behind imageView_status_operate must therefore be a TextView or a subclass,
    // or injection fails here.
    view = finder.findRequiredView(source, R.id.imageView_status_operate, "field 'textViewStatusOPerate' and method 'doClick'");
    target.textViewStatusOPerate = finder.castView(view, R.id.imageView_status_operate, "field 'textViewStatusOPerate'");
    // A view keeps only one click listener. The activity's initEvent also calls setOnClickListener
    // on this same view, so whichever of the two calls runs later decides what a tap on it does.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_total_button, "field 'textViewTotalButton'");
    target.textViewTotalButton = finder.castView(view, R.id.textView_total_button, "field 'textViewTotalButton'");
    view = finder.findRequiredView(source, R.id.linearlayout_call_phone, "field 'linearlayoutCallPhone'");
    target.linearlayoutCallPhone = finder.castView(view, R.id.linearlayout_call_phone, "field 'linearlayoutCallPhone'");
    view = finder.findRequiredView(source, R.id.linearlayout_call_bar, "field 'linearlayoutCallBar'");
    target.linearlayoutCallBar = finder.castView(view, R.id.linearlayout_call_bar, "field 'linearlayoutCallBar'");
    view = finder.findRequiredView(source, R.id.textView_state, "field 'textViewState'");
    target.textViewState = finder.castView(view, R.id.textView_state, "field 'textViewState'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
    view = finder.findRequiredView(source, R.id.textView_call_number, "field 'textViewCallNumber'");
    target.textViewCallNumber = finder.castView(view, R.id.textView_call_number, "field 'textViewCallNumber'");
    view = finder.findRequiredView(source, R.id.lineatlayout_total, "field 'lineatlayoutTotal'");
    target.lineatlayoutTotal = finder.castView(view, R.id.lineatlayout_total, "field 'lineatlayoutTotal'");
    // The RatingBar is filled with a review's stars when the loaded order carries one.
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'roomRatingbar'");
    target.roomRatingbar = finder.castView(view, R.id.room_ratingbar, "field 'roomRatingbar'");
    // textView_desc differs from textview_desc only in letter case. Resource ids are
    // case-sensitive, so these are two separate views, bound to the separate fields textViewDesc
    // and textviewDesc.
    view = finder.findRequiredView(source, R.id.textView_desc, "field 'textViewDesc'");
    target.textViewDesc = finder.castView(view, R.id.textView_desc, "field 'textViewDesc'");
    view = finder.findRequiredView(source, R.id.linearLayout_comment_head, "field 'linearLayoutCommentHead'");
    target.linearLayoutCommentHead = finder.castView(view, R.id.linearLayout_comment_head, "field 'linearLayoutCommentHead'");
    // The field type is EmojiconEditText, so the layout must declare that class here, not a plain
    // EditText, for the cast to succeed.
    view = finder.findRequiredView(source, R.id.editText_content, "field 'editTextContent'");
    target.editTextContent = finder.castView(view, R.id.editText_content, "field 'editTextContent'");
    view = finder.findRequiredView(source, R.id.textView_control, "field 'textViewControl'");
    target.textViewControl = finder.castView(view, R.id.textView_control, "field 'textViewControl'");
    view = finder.findRequiredView(source, R.id.linearlayout_comment_content, "field 'linearlayoutCommentContent'");
    target.linearlayoutCommentContent = finder.castView(view, R.id.linearlayout_comment_content, "field 'linearlayoutCommentContent'");
    view = finder.findRequiredView(source, R.id.textView_appointment_time, "field 'textViewAppointmentTime'");
    target.textViewAppointmentTime = finder.castView(view, R.id.textView_appointment_time, "field 'textViewAppointmentTime'");
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearlayoutLoveBall'");
    target.linearlayoutLoveBall = finder.castView(view, R.id.linearlayout_loveball, "field 'linearlayoutLoveBall'");
    // Cancel and call-phone both route to playerClick2, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.linearlayout_player_cancel, "field 'linearlayoutPlayerCancel' and method 'playerClick2'");
    target.linearlayoutPlayerCancel = finder.castView(view, R.id.linearlayout_player_cancel, "field 'linearlayoutPlayerCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playerClick2(p0);
        }
      });
    // This listener forwards to the same playerClick2 as the cancel bar, with this view as the
    // argument, which selects the phone-call branch.
    view = finder.findRequiredView(source, R.id.linearlayout_player_call_phone, "field 'linearlayoutPlayerCallPhone' and method 'playerClick2'");
    target.linearlayoutPlayerCallPhone = finder.castView(view, R.id.linearlayout_player_call_phone, "field 'linearlayoutPlayerCallPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playerClick2(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_player_bar, "field 'linearlayoutPlayerBar'");
    target.linearlayoutPlayerBar = finder.castView(view, R.id.linearlayout_player_bar, "field 'linearlayoutPlayerBar'");
    // Refuse and agree share playerClick. The id of the passed view decides between the confirm
    // request and the refusal screen.
    view = finder.findRequiredView(source, R.id.linearlayout_player_refuse, "field 'linearlayoutPlayerRefuse' and method 'playerClick'");
    target.linearlayoutPlayerRefuse = finder.castView(view, R.id.linearlayout_player_refuse, "field 'linearlayoutPlayerRefuse'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playerClick(p0);
        }
      });
    // The agree bar is debounced like the others, so a double tap sends at most one confirm
    // request per click.
    view = finder.findRequiredView(source, R.id.linearlayout_player_agree, "field 'linearlayoutPlayerAgree' and method 'playerClick'");
    target.linearlayoutPlayerAgree = finder.castView(view, R.id.linearlayout_player_agree, "field 'linearlayoutPlayerAgree'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_player_action, "field 'linearlayoutPlayerAction'");
    target.linearlayoutPlayerAction = finder.castView(view, R.id.linearlayout_player_action, "field 'linearlayoutPlayerAction'");
    view = finder.findRequiredView(source, R.id.textView_user_mobile, "field 'textViewUserMobile'");
    target.textViewUserMobile = finder.castView(view, R.id.textView_user_mobile, "field 'textViewUserMobile'");
    view = finder.findRequiredView(source, R.id.textView_income_title, "field 'textViewIncomeTitle'");
    target.textViewIncomeTitle = finder.castView(view, R.id.textView_income_title, "field 'textViewIncomeTitle'");
    view = finder.findRequiredView(source, R.id.textView_order_total, "field 'textViewOrderTotal'");
    target.textViewOrderTotal = finder.castView(view, R.id.textView_order_total, "field 'textViewOrderTotal'");
    view = finder.findRequiredView(source, R.id.textView_income, "field 'textViewIncome'");
    target.textViewIncome = finder.castView(view, R.id.textView_income, "field 'textViewIncome'");
    view = finder.findRequiredView(source, R.id.textView_income_total, "field 'textViewIncomeTotal'");
    target.textViewIncomeTotal = finder.castView(view, R.id.textView_income_total, "field 'textViewIncomeTotal'");
    view = finder.findRequiredView(source, R.id.linearlayout_income, "field 'linearlayoutIncome'");
    target.linearlayoutIncome = finder.castView(view, R.id.linearlayout_income, "field 'linearlayoutIncome'");
    view = finder.findRequiredView(source, R.id.textView_job, "field 'textViewJob'");
    target.textViewJob = finder.castView(view, R.id.textView_job, "field 'textViewJob'");
    view = finder.findRequiredView(source, R.id.linearlayout_cancel_order, "field 'linearlayoutCancelOrder'");
    target.linearlayoutCancelOrder = finder.castView(view, R.id.linearlayout_cancel_order, "field 'linearlayoutCancelOrder'");
    view = finder.findRequiredView(source, R.id.textView_cancel_reason, "field 'textViewCancelReason'");
    target.textViewCancelReason = finder.castView(view, R.id.textView_cancel_reason, "field 'textViewCancelReason'");
    // The last two bindings are the secondary action bar and its label, which the activity
    // relabels for withdrawal or contacting support.
    view = finder.findRequiredView(source, R.id.linearlayout_player_action1, "field 'linearlayoutPlayerAction1'");
    target.linearlayoutPlayerAction1 = finder.castView(view, R.id.linearlayout_player_action1, "field 'linearlayoutPlayerAction1'");
    view = finder.findRequiredView(source, R.id.textView_action1, "field 'textViewAction1'");
    target.textViewAction1 = finder.castView(view, R.id.textView_action1, "field 'textViewAction1'");
  }

  /**
   * Clears the same set of fields that inject filled. Click listeners stay attached to the views,
   * because only the activity's references are dropped here.
   */
  @Override public void reset(T target) {
    target.linearLayoutOrder = null;
    target.imageviewHeadPortrait = null;
    target.textviewNickname = null;
    target.textviewDesc = null;
    target.relativelayoutMyInfo = null;
    target.relativelayoutOrderStatus = null;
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
    target.relativelayoutTotal = null;
    target.textViewCopy = null;
    target.textViewOrderId = null;
    target.textViewOrderTime = null;
    target.textViewPayWay = null;
    target.textViewRealTotal = null;
    target.scrollviewContent = null;
    target.textViewTotal = null;
    target.linearlayoutActionBar = null;
    target.textViewPay = null;
    target.textViewStatusDesc = null;
    target.textViewStatusOPerate = null;
    target.textViewTotalButton = null;
    target.linearlayoutCallPhone = null;
    target.linearlayoutCallBar = null;
    target.textViewState = null;
    target.imageViewSex = null;
    target.textViewCallNumber = null;
    target.lineatlayoutTotal = null;
    target.roomRatingbar = null;
    target.textViewDesc = null;
    target.linearLayoutCommentHead = null;
    target.editTextContent = null;
    target.textViewControl = null;
    target.linearlayoutCommentContent = null;
    target.textViewAppointmentTime = null;
    target.linearlayoutLoveBall = null;
    target.linearlayoutPlayerCancel = null;
    target.linearlayoutPlayerCallPhone = null;
    target.linearlayoutPlayerBar = null;
    target.linearlayoutPlayerRefuse = null;
    target.linearlayoutPlayerAgree = null;
    target.linearlayoutPlayerAction = null;
    target.textViewUserMobile = null;
    target.textViewIncomeTitle = null;
    target.textViewOrderTotal = null;
    target.textViewIncome = null;
    target.textViewIncomeTotal = null;
    target.linearlayoutIncome = null;
    target.textViewJob = null;
    target.linearlayoutCancelOrder = null;
    target.textViewCancelReason = null;
    target.linearlayoutPlayerAction1 = null;
    target.textViewAction1 = null;
  }
}
