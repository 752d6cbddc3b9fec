/*
 * Binds the seven views of an OtherPlatformBindFragment to its fields, wires three click handlers,
 * and nulls the fields again on reset. Each view is found by id in the source and cast to its
 * field type. The SMS code label calls startGetCode, the next button calls clickSmsCodeNext with
 * the clicked view, and the back image calls back. Because the listener is attached here, the
 * fragment's performClick on the code label reaches startGetCode only after inject has run.
 */
package cn.galbezo.sports.login.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class OtherPlatformBindFragment$$ViewInjector<T extends OtherPlatformBindFragment> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.textview_user_name, "field 'textviewUserName'");
        target.textviewUserName = (TextView) finder.castView(view, R.id.textview_user_name, "field 'textviewUserName'");
        // One lookup serves both the field and the click binding, so a missing id makes both fail
        // here with a single exception.
        view = (View) finder.findRequiredView(source, R.id.textview_sms_code, "field 'textviewSmsCode' and method 'startGetCode'");
        target.textviewSmsCode = (TextView) finder.castView(view, R.id.textview_sms_code, "field 'textviewSmsCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.startGetCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'clickSmsCodeNext'");
        target.textviewNextBtn = (TextView) finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
        // Clicks pass through DebouncingOnClickListener, so a repeat tap before its reset is
        // posted reaches clickSmsCodeNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickSmsCodeNext(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edittext_sms_code, "field 'edittextSmsCode'");
        target.edittextSmsCode = (EditTextWithCloseImage) finder.castView(view, R.id.edittext_sms_code, "field 'edittextSmsCode'");
        view = (View) finder.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack' and method 'back'");
        target.imageviewBack = (ImageView) finder.castView(view, R.id.imageview_back, "field 'imageviewBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
        target.textviewTitle = (TextView) finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.imageview_quit, "field 'imageviewQuit'");
        target.imageviewQuit = (ImageView) finder.castView(view, R.id.imageview_quit, "field 'imageviewQuit'");
    }

    /**
     * Only the seven fields are cleared; the listeners set in inject remain on their views.
     */
    public void reset(T target) {
        target.textviewUserName = null;
        target.textviewSmsCode = null;
        target.textviewNextBtn = null;
        target.edittextSmsCode = null;
        target.imageviewBack = null;
        target.textviewTitle = null;
        target.imageviewQuit = null;
    }
}
