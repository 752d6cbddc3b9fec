/*
 * Binds the views of a PlayerInfoActivity to its @InjectView fields through ButterKnife and
 * attaches its click handlers. inject looks up each id under source, casts it to the field's type
 * and assigns it. Four views also get debounced click listeners: the head portrait, the background
 * frame, the chat text and the order layout. reset clears the same twenty fields that inject set.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class PlayerInfoActivity$$ViewInjector<T extends PlayerInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each id is used only in error messages: findRequiredView
   * throws if the id is absent under source, and castView throws if the view is not the field's
   * type. So a layout lacking any of these ids fails during injection rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_background, "field 'imageviewBackground'");
    target.imageviewBackground = finder.castView(view, R.id.imageview_background, "field 'imageviewBackground'");
    // The view variable is reused for each id, so each listener must be attached right after its
    // own lookup and before the next lookup replaces view.
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait' and method 'changeHeadPorTrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap on the portrait starts ChangePhotoActivity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeHeadPorTrait(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.imageview_sex, "field 'imageviewSex'");
    target.imageviewSex = finder.castView(view, R.id.imageview_sex, "field 'imageviewSex'");
    view = finder.findRequiredView(source, R.id.linearlayout_nickname, "field 'linearlayoutNickname'");
    target.linearlayoutNickname = finder.castView(view, R.id.linearlayout_nickname, "field 'linearlayoutNickname'");
    view = finder.findRequiredView(source, R.id.textview_attention_num, "field 'textviewAttentionNum'");
    target.textviewAttentionNum = finder.castView(view, R.id.textview_attention_num, "field 'textviewAttentionNum'");
    view = finder.findRequiredView(source, R.id.textview_fans_num, "field 'textviewFansNum'");
    target.textviewFansNum = finder.castView(view, R.id.textview_fans_num, "field 'textviewFansNum'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.framelayout_background, "field 'framelayoutBackground' and method 'changeBackground'");
    // The field is declared as plain View, so the found view is assigned directly with no castView
    // step.
    target.framelayoutBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeBackground(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_info_type_content, "field 'viewpagerInfoTypeContent'");
    target.viewpagerInfoTypeContent = finder.castView(view, R.id.viewpager_info_type_content, "field 'viewpagerInfoTypeContent'");
    view = finder.findRequiredView(source, R.id.under_line_indicator, "field 'underLineIndicator'");
    target.underLineIndicator = finder.castView(view, R.id.under_line_indicator, "field 'underLineIndicator'");
    view = finder.findRequiredView(source, R.id.imageview_student, "field 'imageviewStudent'");
    target.imageviewStudent = finder.castView(view, R.id.imageview_student, "field 'imageviewStudent'");
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'roomRatingbar'");
    target.roomRatingbar = finder.castView(view, R.id.room_ratingbar, "field 'roomRatingbar'");
    // Both the chat text and the order layout call followFriend, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.textView_chat, "field 'textViewChat' and method 'followFriend'");
    target.textViewChat = finder.castView(view, R.id.textView_chat, "field 'textViewChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.followFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.linearlayout_order, "field 'linearlayoutOrder' and method 'followFriend'");
    target.linearlayoutOrder = finder.castView(view, R.id.linearlayout_order, "field 'linearlayoutOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.followFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    target.linearlayoutActionBar = finder.castView(view, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    view = finder.findRequiredView(source, R.id.textView_shortinfo, "field 'textViewShortInfo'");
    target.textViewShortInfo = finder.castView(view, R.id.textView_shortinfo, "field 'textViewShortInfo'");
    view = finder.findRequiredView(source, R.id.imageView_tag, "field 'imageViewTag'");
    target.imageViewTag = finder.castView(view, R.id.imageView_tag, "field 'imageViewTag'");
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.imageviewBackground = null;
    target.imageviewHeadPortrait = null;
    target.textviewNickname = null;
    target.imageviewSex = null;
    target.linearlayoutNickname = null;
    target.textviewAttentionNum = null;
    target.textviewFansNum = null;
    target.linearLayout = null;
    target.indicator = null;
    target.framelayoutBackground = null;
    target.viewpagerInfoTypeContent = null;
    target.underLineIndicator = null;
    target.imageviewStudent = null;
    target.roomRatingbar = null;
    target.textViewChat = null;
    target.textViewPrice = null;
    target.linearlayoutOrder = null;
    target.linearlayoutActionBar = null;
    target.textViewShortInfo = null;
    target.imageViewTag = null;
  }
}
