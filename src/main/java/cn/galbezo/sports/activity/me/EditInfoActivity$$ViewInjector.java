/*
 * Connects the edit-profile layout to EditInfoActivity. inject finds each view by resource id and
 * casts it into the matching field of the target. For the name, age, profession, location and
 * loved-balls rows it also attaches a click listener that calls back into the activity. The sex
 * row and the plain text views are bound as fields only. reset undoes the field half of inject by
 * nulling all fourteen fields it set, while the listeners stay on the views themselves.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class EditInfoActivity$$ViewInjector<T extends EditInfoActivity> implements Injector<T> {
  /**
   * findRequiredView throws when the id is absent from the source, and castView throws when the
   * view is not of the field's type; the quoted description names the field in that error. So
   * inject can only run once the content view holding these ids is in place.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_id, "field 'textViewId'");
    target.textViewId = finder.castView(view, R.id.textView_id, "field 'textViewId'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.relativeLayout_name, "field 'relativeLayoutName' and method 'changeName'");
    // The same view object found above is both stored in the field and given the listener, so the
    // row that is shown is the row that reacts.
    target.relativeLayoutName = finder.castView(view, R.id.relativeLayout_name, "field 'relativeLayoutName'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap does not open the name dialog twice.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeName();
        }
      });
    view = finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    // Bound without a listener, so tapping the sex row triggers no handler from this class.
    view = finder.findRequiredView(source, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    target.relativeLayoutSex = finder.castView(view, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    view = finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    view = finder.findRequiredView(source, R.id.relativeLayout_age, "field 'relativeLayoutAge' and method 'setAge'");
    target.relativeLayoutAge = finder.castView(view, R.id.relativeLayout_age, "field 'relativeLayoutAge'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setAge();
        }
      });
    view = finder.findRequiredView(source, R.id.textView_profession, "field 'textViewProfession'");
    target.textViewProfession = finder.castView(view, R.id.textView_profession, "field 'textViewProfession'");
    view = finder.findRequiredView(source, R.id.relativeLayout_profession, "field 'relativeLayoutProfession' and method 'setProfession'");
    target.relativeLayoutProfession = finder.castView(view, R.id.relativeLayout_profession, "field 'relativeLayoutProfession'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setProfession();
        }
      });
    view = finder.findRequiredView(source, R.id.textView_location, "field 'textViewLocation'");
    target.textViewLocation = finder.castView(view, R.id.textView_location, "field 'textViewLocation'");
    view = finder.findRequiredView(source, R.id.relativeLayout_location, "field 'relativeLayoutLocation' and method 'setCityInfo'");
    target.relativeLayoutLocation = finder.castView(view, R.id.relativeLayout_location, "field 'relativeLayoutLocation'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // setCityInfo and setBallType take the clicked view, so p0 is forwarded; the other three
          // handlers take no arguments.
          target.setCityInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    target.linearLayoutLoveball = finder.castView(view, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    view = finder.findRequiredView(source, R.id.textview_regist_time, "field 'textviewRegistTime'");
    target.textviewRegistTime = finder.castView(view, R.id.textview_regist_time, "field 'textviewRegistTime'");
    view = finder.findRequiredView(source, R.id.relativeLayout_loveBalls, "field 'relativeLayoutLoveBalls' and method 'setBallType'");
    target.relativeLayoutLoveBalls = finder.castView(view, R.id.relativeLayout_loveBalls, "field 'relativeLayoutLoveBalls'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBallType(p0);
        }
      });
  }

  /**
   * After this the fields are null, so any code in the activity that touches them afterwards gets
   * a NullPointerException.
   */
  @Override public void reset(T target) {
    target.textViewId = null;
    target.textViewName = null;
    target.relativeLayoutName = null;
    target.textViewSex = null;
    target.relativeLayoutSex = null;
    target.textViewAge = null;
    target.relativeLayoutAge = null;
    target.textViewProfession = null;
    target.relativeLayoutProfession = null;
    target.textViewLocation = null;
    target.relativeLayoutLocation = null;
    target.linearLayoutLoveball = null;
    target.textviewRegistTime = null;
    target.relativeLayoutLoveBalls = null;
  }
}
