/*
 * Binds the views of MyInfoFragment's layout into its fields by resource id and wires the edit
 * label's clicks to the fragment's editInfo method. reset nulls those same fields.
 * ButterKnife.inject runs inject from onCreateView, and ButterKnife.reset runs reset from
 * onDestroyView, so the fields hold views only between those two calls.
 */
package cn.galbezo.sports.fragment.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class MyInfoFragment$$ViewInjector<T extends MyInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails when the id is absent from the source layout, and castView fails
   * when the view does not match the field's declared type. The description string names the field
   * in that failure, so a broken layout points straight at the binding involved.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_id, "field 'textViewId'");
    target.textViewId = finder.castView(view, R.id.textView_id, "field 'textViewId'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.relativeLayout_name, "field 'relativeLayoutName'");
    target.relativeLayoutName = finder.castView(view, R.id.relativeLayout_name, "field 'relativeLayoutName'");
    view = finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    view = finder.findRequiredView(source, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    target.relativeLayoutSex = finder.castView(view, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    view = finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    view = finder.findRequiredView(source, R.id.linearlayout_content, "field 'linearlayoutContent'");
    target.linearlayoutContent = finder.castView(view, R.id.linearlayout_content, "field 'linearlayoutContent'");
    view = finder.findRequiredView(source, R.id.textView_profession, "field 'textViewProfession'");
    target.textViewProfession = finder.castView(view, R.id.textView_profession, "field 'textViewProfession'");
    view = finder.findRequiredView(source, R.id.relativeLayout_profession, "field 'relativeLayoutProfession'");
    target.relativeLayoutProfession = finder.castView(view, R.id.relativeLayout_profession, "field 'relativeLayoutProfession'");
    view = finder.findRequiredView(source, R.id.textView_location, "field 'textViewLocation'");
    target.textViewLocation = finder.castView(view, R.id.textView_location, "field 'textViewLocation'");
    view = finder.findRequiredView(source, R.id.relativeLayout_location, "field 'relativeLayoutLocation'");
    target.relativeLayoutLocation = finder.castView(view, R.id.relativeLayout_location, "field 'relativeLayoutLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    target.linearLayoutLoveball = finder.castView(view, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    view = finder.findRequiredView(source, R.id.textview_regist_time, "field 'textviewRegistTime'");
    target.textviewRegistTime = finder.castView(view, R.id.textview_regist_time, "field 'textviewRegistTime'");
    // The description names both the field and the method because this one view feeds the
    // textViewEditInfo field and also the click binding to editInfo.
    view = finder.findRequiredView(source, R.id.textView_edit_info, "field 'textViewEditInfo' and method 'editInfo'");
    target.textViewEditInfo = finder.castView(view, R.id.textView_edit_info, "field 'textViewEditInfo'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap starts EditInfoActivity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // target is final so the anonymous listener can call editInfo on the same fragment
        // instance that was bound here.
        @Override public void doClick(View p0) {
          target.editInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = finder.castView(view, R.id.scrollview_content, "field 'scrollviewContent'");
  }

  /**
   * Nulls all fifteen fields that inject assigned, so the fragment holds no views once its view is
   * destroyed. Code that touches these fields before the next inject sees null; adjustScroll
   * checks for this.
   */
  @Override public void reset(T target) {
    target.textViewId = null;
    target.textViewName = null;
    target.relativeLayoutName = null;
    target.textViewSex = null;
    target.relativeLayoutSex = null;
    target.textViewAge = null;
    target.linearlayoutContent = null;
    target.textViewProfession = null;
    target.relativeLayoutProfession = null;
    target.textViewLocation = null;
    target.relativeLayoutLocation = null;
    target.linearLayoutLoveball = null;
    target.textviewRegistTime = null;
    target.textViewEditInfo = null;
    target.scrollviewContent = null;
  }
}
