/*
 * Binds the title bar's views into a TitleViewHolder. Each id is looked up in the source, cast to
 * the field's declared widget type and stored. The content-type toggle also gets a click listener
 * that calls back into the holder. reset undoes only the field half, by nulling every binding.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * Binds the six title views. Every id is required, so a toolbar layout missing one of them fails
 * during binding.
 */
public class AccompanyingTrainingFragment$TitleViewHolder$$ViewInjector<T extends AccompanyingTrainingFragment.TitleViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
        target.imageviewLocation = (ImageView) finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
        view = (View) finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
        target.textviewLocation = (TextView) finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
        view = (View) finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
        target.linearlayoutLocation = (LinearLayout) finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
        // The description names both the field and the method bound to this id, so a failed lookup
        // shows that the click handler is affected too.
        view = (View) finder.findRequiredView(source, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType' and method 'changeHomeContent'");
        target.checkboxHomeContentType = (ImageView) finder.castView(view, R.id.checkbox_home_content_type, "field 'checkboxHomeContentType'");
        // Clicks pass through ButterKnife's debouncing listener, which ignores a click that
        // arrives right after another one. Each accepted click calls changeHomeContent with the
        // clicked view.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.changeHomeContent(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
        target.textviewSift = (TextView) finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
        view = (View) finder.findRequiredView(source, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
        target.textviewHomeContentType = (TextView) finder.castView(view, R.id.textview_home_content_type, "field 'textviewHomeContentType'");
    }

    /**
     * Only the fields are cleared here; the click listener stays attached to the toggle view
     * itself.
     */
    @Override public void reset(T target) {
        target.imageviewLocation = null;
        target.textviewLocation = null;
        target.linearlayoutLocation = null;
        target.checkboxHomeContentType = null;
        target.textviewSift = null;
        target.textviewHomeContentType = null;
    }
}
