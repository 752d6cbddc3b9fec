/*
 * Binds the detail screen's six views to the activity's fields and releases them again. inject
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. reset sets all six fields back to null, so any code using them after reset finds null.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaDetailNewActivity$$ViewInjector<T extends cn.galbezo.sports.activity.home.IdeaDetailNewActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted field name in its message when an id is absent from
     * the source, so a layout lacking any of these ids stops injection at that view.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.checkbox_emotion, "field 'checkboxEmotion'");
        target.checkboxEmotion = finder.castView(view, R.id.checkbox_emotion, "field 'checkboxEmotion'");
        view = (View) finder.findRequiredView(source, R.id.edittext_comment, "field 'edittextComment'");
        target.edittextComment = finder.castView(view, R.id.edittext_comment, "field 'edittextComment'");
        view = (View) finder.findRequiredView(source, R.id.textview_send_comment, "field 'textviewSendComment'");
        target.textviewSendComment = finder.castView(view, R.id.textview_send_comment, "field 'textviewSendComment'");
        view = (View) finder.findRequiredView(source, R.id.linearLayout_comm, "field 'linearLayoutComm'");
        target.linearLayoutComm = finder.castView(view, R.id.linearLayout_comm, "field 'linearLayoutComm'");
        view = (View) finder.findRequiredView(source, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
        target.linerlayoutEmoji = finder.castView(view, R.id.linerlayout_emoji, "field 'linerlayoutEmoji'");
    }

    /**
     * Clears exactly the fields inject assigned, in the same order.
     */
    @Override public void reset(T target) {
        target.refreshView = null;
        target.checkboxEmotion = null;
        target.edittextComment = null;
        target.textviewSendComment = null;
        target.linearLayoutComm = null;
        target.linerlayoutEmoji = null;
    }
}
