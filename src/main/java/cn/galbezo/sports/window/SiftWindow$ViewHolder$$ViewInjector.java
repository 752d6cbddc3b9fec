/*
 * Binds SiftWindow.ViewHolder to the popup's inflated content: inject finds the background layout
 * and the grid by id, casts each to its field type and stores it, and reset sets both fields to
 * null. Unlike the list popup's holder, gridview_container is cast to a GridView.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SiftWindow$ViewHolder$$ViewInjector<T extends SiftWindow.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearlayout_popupwindow_bg, "field 'linearlayoutPopupwindowBg'");
    target.linearlayoutPopupwindowBg = finder.castView(view, R.id.linearlayout_popupwindow_bg, "field 'linearlayoutPopupwindowBg'");
    view = finder.findRequiredView(source, R.id.gridview_container, "field 'gridviewContainer'");
    target.gridviewContainer = finder.castView(view, R.id.gridview_container, "field 'gridviewContainer'");
  }

  @Override public void reset(T target) {
    target.linearlayoutPopupwindowBg = null;
    target.gridviewContainer = null;
  }
}
