/*
 * Looks up radiogroup_idea_type and imageview_point in the source and stores them, cast to
 * RadioGroup and ImageView, in the ChooesIdeaTypeWindow.ViewHolder fields; reset nulls both.
 * findRequiredView fails with a message naming the field when a view is absent, so the layout must
 * contain both ids.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ChooesIdeaTypeWindow$ViewHolder$$ViewInjector<T extends cn.galbezo.sports.window.ChooesIdeaTypeWindow.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.radiogroup_idea_type, "field 'radiogroupIdeaType'");
        target.radiogroupIdeaType = (RadioGroup) finder.castView(view, R.id.radiogroup_idea_type, "field 'radiogroupIdeaType'");
        view = (View) finder.findRequiredView(source, R.id.imageview_point, "field 'imageviewPoin'");
        target.imageviewPoin = (ImageView) finder.castView(view, R.id.imageview_point, "field 'imageviewPoin'");
    }

    @Override public void reset(T target) {
        target.radiogroupIdeaType = null;
        target.imageviewPoin = null;
    }
}
