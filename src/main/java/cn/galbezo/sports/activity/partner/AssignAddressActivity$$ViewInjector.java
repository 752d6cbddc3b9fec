/*
 * Connects six views of an AssignAddressActivity to its fields and sends clicks on its three rows
 * to its setAddress method. Each lookup goes through findRequiredView, so inject fails if the
 * layout lacks any of these IDs. reset clears the same six fields.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class AssignAddressActivity$$ViewInjector<T extends AssignAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text views only display values; the row layouts around them are the click targets.
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.linearlayout_address, "field 'linearlayoutAddress' and method 'setAddress'");
    target.linearlayoutAddress = finder.castView(view, R.id.linearlayout_address, "field 'linearlayoutAddress'");
    // All three rows share one handler, and setAddress tells them apart by the clicked view's ID.
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_sport_equipment, "field 'textViewSportEquipment'");
    target.textViewSportEquipment = finder.castView(view, R.id.textView_sport_equipment, "field 'textViewSportEquipment'");
    view = finder.findRequiredView(source, R.id.linearlayout_sport_equipment, "field 'linearlayoutSportEquipment' and method 'setAddress'");
    target.linearlayoutSportEquipment = finder.castView(view, R.id.linearlayout_sport_equipment, "field 'linearlayoutSportEquipment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_sport_position, "field 'textViewSportPosition'");
    target.textViewSportPosition = finder.castView(view, R.id.textView_sport_position, "field 'textViewSportPosition'");
    view = finder.findRequiredView(source, R.id.linearlayout_sport_position, "field 'linearlayoutSportPosition' and method 'setAddress'");
    target.linearlayoutSportPosition = finder.castView(view, R.id.linearlayout_sport_position, "field 'linearlayoutSportPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setAddress(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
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
