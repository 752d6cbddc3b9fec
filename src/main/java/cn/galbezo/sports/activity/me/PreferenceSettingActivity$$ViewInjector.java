/*
 * Fills PreferenceSettingActivity's two TableView fields from a view source. inject looks up each
 * id as a required view and casts it to TableView, and reset sets both fields back to null. inject
 * needs a layout that contains both ids, or the lookup fails.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.TableView;

public class PreferenceSettingActivity$$ViewInjector<T extends PreferenceSettingActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tableview_love_ball, "field 'tableviewLoveBall'");
        target.tableviewLoveBall = (TableView) finder.castView(view, R.id.tableview_love_ball, "field 'tableviewLoveBall'");
        view = finder.findRequiredView(source, R.id.tableview_job, "field 'tableviewJob'");
        target.tableviewJob = (TableView) finder.castView(view, R.id.tableview_job, "field 'tableviewJob'");
    }

    @Override
    public void reset(T target) {
        target.tableviewLoveBall = null;
        target.tableviewJob = null;
    }
}
