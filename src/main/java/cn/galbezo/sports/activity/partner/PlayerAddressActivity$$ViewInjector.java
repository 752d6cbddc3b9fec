/*
 * Binds the six views of PlayerAddressActivity's layout into its fields through ButterKnife's
 * Finder, and sends clicks on the three row layouts to the activity's doClick. inject looks up
 * each view by id in the source, casts it to the field's type and assigns it. reset nulls the same
 * six fields. The quoted strings name the field, and for clickable rows the method too, and are
 * used only in the error raised when a lookup fails.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class PlayerAddressActivity$$ViewInjector<T extends PlayerAddressActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the source has no view with the id, so a layout missing any of
     * these ids fails here and never leaves a field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
        target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
        // Each clickable row is looked up once, and the same View both fills the field and
        // receives the listener.
        view = finder.findRequiredView(source, R.id.linearlayout_address, "field 'linearlayoutAddress' and method 'doClick'");
        target.linearlayoutAddress = finder.castView(view, R.id.linearlayout_address, "field 'linearlayoutAddress'");
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted on
        // the clicked view, has run on the main thread, so a quick double tap reaches doClick only
        // once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.doClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.textView_sport_equipment, "field 'textViewSportEquipment'");
        target.textViewSportEquipment = finder.castView(view, R.id.textView_sport_equipment, "field 'textViewSportEquipment'");
        view = finder.findRequiredView(source, R.id.linearlayout_sport_equipment, "field 'linearlayoutSportEquipment' and method 'doClick'");
        target.linearlayoutSportEquipment = finder.castView(view, R.id.linearlayout_sport_equipment, "field 'linearlayoutSportEquipment'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.doClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.textView_sport_position, "field 'textViewSportPosition'");
        target.textViewSportPosition = finder.castView(view, R.id.textView_sport_position, "field 'textViewSportPosition'");
        view = finder.findRequiredView(source, R.id.linearlayout_sport_position, "field 'linearlayoutSportPosition' and method 'doClick'");
        target.linearlayoutSportPosition = finder.castView(view, R.id.linearlayout_sport_position, "field 'linearlayoutSportPosition'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.doClick(p0);
                }
            });
    }

    /**
     * Only the fields are cleared; the click listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.textViewAddress = null;
        target.linearlayoutAddress = null;
        target.textViewSportEquipment = null;
        target.linearlayoutSportEquipment = null;
        target.textViewSportPosition = null;
        target.linearlayoutSportPosition = null;
    }
}
