/*
 * Binds the eight views of the idea-posting screen to the activity's fields and connects three
 * share checkboxes to its handlers. inject looks up each view by id as a required view, casts it
 * to the field's type and stores it. For the Sina, Weixin and QQ checkboxes it also installs a
 * change listener that passes only the new checked flag to the activity. reset clears every field
 * that inject set.
 */
package cn.galbezo.sports.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SendIdeaActivity$$ViewInjector<T extends SendIdeaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every field is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.textview_idea_content, "field 'textviewIdeaContent'");
    target.textviewIdeaContent = finder.castView(view, R.id.textview_idea_content, "field 'textviewIdeaContent'");
    view = finder.findRequiredView(source, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    target.tableviewPicContent = finder.castView(view, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.checkbox_tp_sina, "field 'checkboxTpSina' and method 'checkWeiboShare'");
    target.checkboxTpSina = finder.castView(view, R.id.checkbox_tp_sina, "field 'checkboxTpSina'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The listener ignores which button fired and forwards only the new state, so
        // checkWeiboShare gets true on checking and false on unchecking.
        @Override public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.checkWeiboShare(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_tp_weixin, "field 'checkboxTpWeixin' and method 'checkWeixinShare'");
    target.checkboxTpWeixin = finder.castView(view, R.id.checkbox_tp_weixin, "field 'checkboxTpWeixin'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.checkWeixinShare(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_tp_qq, "field 'checkboxTpQq' and method 'checkQqShare'");
    target.checkboxTpQq = finder.castView(view, R.id.checkbox_tp_qq, "field 'checkboxTpQq'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
            CompoundButton p0,
            boolean p1
        ) {
          target.checkQqShare(p1);
        }
      });
    // The emotion checkbox gets no listener here; its change listener is set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    target.checkboxEmotion = finder.castView(view, R.id.checkbox_emotion, "field 'checkboxEmotion'");
    view = finder.findRequiredView(source, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    target.linerlayoutEmoji = finder.castView(view, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
  }

  /**
   * Nulls the same eight fields that inject set, in the same order; the listeners installed on the
   * checkboxes are left on the views.
   */
  @Override public void reset(T target) {
    target.textviewIdeaContent = null;
    target.tableviewPicContent = null;
    target.scrollView = null;
    target.checkboxTpSina = null;
    target.checkboxTpWeixin = null;
    target.checkboxTpQq = null;
    target.checkboxEmotion = null;
    target.linerlayoutEmoji = null;
  }
}
