/*
 * Connects the fragment's content pager. inject finds the required pager view by its id in the
 * source, casts it and stores it in the target's field.
 */
package cn.galbezo.sports.fragment.training;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class AccompanyingTrainingFragment$$ViewInjector<T extends AccompanyingTrainingFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager_content, "field 'viewpagerContent'");
        target.viewpagerContent = (ViewPager) finder.castView(view, R.id.viewpager_content, "field 'viewpagerContent'");
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView, so the field stays null
     * until the next inject.
     */
    @Override public void reset(T target) {
        target.viewpagerContent = null;
    }
}
