/*
 * Binds the three views of an AppointmentDateAdapter row to its holder's fields: inject looks each
 * one up by id in the item view, casts it to the field's type and stores it, and reset sets all
 * three back to null. The holder's constructor starts inject through ButterKnife.inject.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class AppointmentDateAdapter$ViewHolder$$ViewInjector<T extends AppointmentDateAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // without these ids breaks when the holder is created rather than later at bind time.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.textView_status, "field 'textViewStatus'");
    target.textViewStatus = finder.castView(view, R.id.textView_status, "field 'textViewStatus'");
    view = finder.findRequiredView(source, R.id.lineatlayout_main, "field 'linearLayoutMain'");
    target.linearLayoutMain = finder.castView(view, R.id.lineatlayout_main, "field 'linearLayoutMain'");
  }

  @Override public void reset(T target) {
    target.textView = null;
    target.textViewStatus = null;
    target.linearLayoutMain = null;
  }
}
