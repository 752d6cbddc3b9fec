/*
 * Binds the navigation screen's map view and its three route-type rows from the inflated layout
 * into the activity's fields. Clicks on all three rows go to the same chooseLineType handler,
 * which tells the rows apart by the clicked view's id. inject must run before the activity touches
 * these fields, and reset nulls them again.
 */
package cn.galbezo.sports.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class NevigationActivity$$ViewInjector<T extends NevigationActivity> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call fails with the quoted description if the id is absent from
     * source, so the layout must contain all four ids.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.linearlayout_car, "field 'linearlayoutCar' and method 'chooseLineType'");
        target.linearlayoutCar = finder.castView(view, R.id.linearlayout_car, "field 'linearlayoutCar'");
        // The clicked view is passed through so chooseLineType can read its id and pick the
        // matching route search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseLineType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearlayout_bus, "field 'linearlayoutBus' and method 'chooseLineType'");
        target.linearlayoutBus = finder.castView(view, R.id.linearlayout_bus, "field 'linearlayoutBus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseLineType(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearlayout_walk, "field 'linearlayoutWalk' and method 'chooseLineType'");
        target.linearlayoutWalk = finder.castView(view, R.id.linearlayout_walk, "field 'linearlayoutWalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseLineType(p0);
            }
        });
    }

    /**
     * Only the activity's field references are cleared; the click listeners stay attached to the
     * views themselves.
     */
    @Override public void reset(T target) {
        target.mapView = null;
        target.linearlayoutCar = null;
        target.linearlayoutBus = null;
        target.linearlayoutWalk = null;
    }
}
