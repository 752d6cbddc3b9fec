/*
 * ButterKnife injector for SiftButtomWindow's item holder: it looks up the three views of one item
 * by id, casts them into the holder's fields, and clears those fields again on reset.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class SiftButtomWindow$SiftAdapter$ItemViewHolder$$ViewInjector<T extends SiftButtomWindow.SiftAdapter.ItemViewHolder> implements ButterKnife.Injector<T>{

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, if the id is missing, so
    // item_icon_text must contain all three ids.
    view = finder.findRequiredView(source, R.id.framelayout_icon, "field 'framelayoutIcon'");
    target.framelayoutIcon = finder.castView(view, R.id.framelayout_icon, "field 'framelayoutIcon'");
    view = finder.findRequiredView(source, R.id.imageview_icon, "field 'imageviewIcon'");
    target.imageviewIcon = finder.castView(view, R.id.imageview_icon, "field 'imageviewIcon'");
    view = finder.findRequiredView(source, R.id.textview_name, "field 'textviewName'");
    target.textviewName = finder.castView(view, R.id.textview_name, "field 'textviewName'");
  }

  @Override
  public void reset(T target) {
    target.framelayoutIcon = null;
    target.imageviewIcon = null;
    target.textviewName = null;
  }
}
