/*
 * Binds the activity's layout views to its fields by resource id and wires four click handlers:
 * avatar, header background, message and follow. inject needs the layout to be in place already,
 * since findRequiredView fails on a missing id. reset nulls the same fifteen fields that inject
 * assigns. One local view variable is reused for every lookup, so each listener is attached right
 * after its own field is set and before the next lookup replaces the variable.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class MyInfoNewActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.MyInfoNewActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field and, where there is one, the click method. They appear
   * only in the error raised when a lookup or a cast fails, which makes a wrong id or type easy to
   * trace.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_background, "field 'imageviewBackground'");
    target.imageviewBackground = finder.castView(view, R.id.imageview_background, "field 'imageviewBackground'");
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait' and method 'changeHeadPorTrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the avatar
    // starts the photo screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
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
    // framelayoutBackground is declared as a plain View, so the found view is stored without a
    // cast.
    target.framelayoutBackground = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeBackground(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewpager_info_type_content, "field 'viewpagerInfoTypeContent'");
    target.viewpagerInfoTypeContent = finder.castView(view, R.id.viewpager_info_type_content, "field 'viewpagerInfoTypeContent'");
    view = finder.findRequiredView(source, R.id.linearlayout_message, "field 'linearlayoutMessage' and method 'chatWithFriend'");
    target.linearlayoutMessage = finder.castView(view, R.id.linearlayout_message, "field 'linearlayoutMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // chatWithFriend takes no argument, so the clicked view p0 is not passed on, unlike the
          // other three handlers.
          target.chatWithFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_follow, "field 'linearlayoutFollow' and method 'followFriend'");
    target.linearlayoutFollow = finder.castView(view, R.id.linearlayout_follow, "field 'linearlayoutFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.followFriend(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    target.linearlayoutActionBar = finder.castView(view, R.id.linearlayout_action_bar, "field 'linearlayoutActionBar'");
    view = finder.findRequiredView(source, R.id.under_line_indicator, "field 'underLineIndicator'");
    target.underLineIndicator = finder.castView(view, R.id.under_line_indicator, "field 'underLineIndicator'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views.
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
    target.linearlayoutMessage = null;
    target.linearlayoutFollow = null;
    target.linearlayoutActionBar = null;
    target.underLineIndicator = null;
  }
}
