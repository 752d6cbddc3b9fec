/*
 * Binds the TableView with id tableview_pic_content into ShowLifePicActivity.tableviewPicContent,
 * and nulls it on reset.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.TableView;

public class ShowLifePicActivity$$ViewInjector<T extends ShowLifePicActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required binding: a missing view, or one that is not a TableView, makes ButterKnife throw
    // with the field name in the message.
    view = finder.findRequiredView(source, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    target.tableviewPicContent = (TableView) finder.castView(view, R.id.tableview_pic_content, "field 'tableviewPicContent'");
  }

  @Override public void reset(T target) {
    target.tableviewPicContent = null;
  }
}
