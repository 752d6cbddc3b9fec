/*
 * Binds one SiftWindow grid cell into its ItemViewHolder: inject finds the icon image, the name
 * text and the frame that carries the selection background by id in the cell view, casts each to
 * its field type and stores it, and reset sets all three fields back to null.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SiftWindow$SiftAdapter$ItemViewHolder$$ViewInjector<T extends SiftWindow.SiftAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_icon, "field 'imageviewIcon'");
    target.imageviewIcon = finder.castView(view, R.id.imageview_icon, "field 'imageviewIcon'");
    view = finder.findRequiredView(source, R.id.textview_name, "field 'textviewName'");
    target.textviewName = finder.castView(view, R.id.textview_name, "field 'textviewName'");
    view = finder.findRequiredView(source, R.id.framelayout_icon, "field 'framelayoutIcon'");
    target.framelayoutIcon = finder.castView(view, R.id.framelayout_icon, "field 'framelayoutIcon'");
  }

  @Override public void reset(T target) {
    target.imageviewIcon = null;
    target.textviewName = null;
    target.framelayoutIcon = null;
  }
}
