/*
 * Binds the view with id tableview_pic_content to the target activity's tableviewPicContent field
 * in inject, and clears that field in reset.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class AddPersonalPhotoActivity$$ViewInjector<T extends AddPersonalPhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used in the error raised when the required view is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    target.tableviewPicContent = finder.castView(view, R.id.tableview_pic_content, "field 'tableviewPicContent'");
  }

  @Override public void reset(T target) {
    target.tableviewPicContent = null;
  }
}
