/*
 * Binds the views of a NewPasswordFragment to its fields and wires two click handlers, then clears
 * those fields on reset. inject looks up each required view by id in the source, casts it to the
 * field's declared type and stores it on the target. The next button and the back image also get a
 * debouncing click listener that calls signIn and back. reset nulls the same six fields that
 * inject set.
 */
package cn.galbezo.sports.login.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class NewPasswordFragment$$ViewInjector<T extends cn.galbezo.sports.login.view.fragment.NewPasswordFragment> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView throws rather than returning null when an id is missing from the layout, so
     * every field is set once inject returns; the description string only labels that failure.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageview_password, "field 'imageviewPassword'");
        target.imageviewPassword = (ImageView) finder.castView(view, R.id.imageview_password, "field 'imageviewPassword'");
        view = (View) finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword'");
        target.edittextPassword = (EditTextWithCloseImage) finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
        view = (View) finder.findRequiredView(source, R.id.textview_next_btn, "field 'textviewNextBtn' and method 'signIn'");
        target.textviewNextBtn = (TextView) finder.castView(view, R.id.textview_next_btn, "field 'textviewNextBtn'");
        // DebouncingOnClickListener ignores a click that arrives before its reset is posted back
        // on the main thread, so a fast double tap reaches signIn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.signIn();
            }
        });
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
     * Only the fields are cleared; the click listeners set in inject stay on the views themselves.
     */
    public void reset(T target) {
        target.imageviewPassword = null;
        target.edittextPassword = null;
        target.textviewNextBtn = null;
        target.imageviewBack = null;
        target.textviewTitle = null;
        target.imageviewQuit = null;
    }
}
