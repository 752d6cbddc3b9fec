/*
 * Binds the picture and delete-badge views of a picture grid cell holder,
 * IdeaInfoView.TableViewAdapter.ItemViewHolder, to widgets in the cell's layout. reset clears both
 * fields again. inject is reached from ButterKnife.inject in the holder's constructor.
 */
package cn.galbezo.sports.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaInfoView$TableViewAdapter$ItemViewHolder$$ViewInjector<T extends cn.galbezo.sports.view.IdeaInfoView.TableViewAdapter.ItemViewHolder>
  implements ButterKnife.Injector<T>
{
  public IdeaInfoView$TableViewAdapter$ItemViewHolder$$ViewInjector() {}
  
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Both ids are required. A cell layout missing either one, or holding a widget that is not an
    // ImageView, makes inject fail.
    View view = (View)finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = ((ImageView)finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
    target.imageviewDeletePic = ((ImageView)finder.castView(view, R.id.imageview_delete_pic, "field 'imageviewDeletePic'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.imageviewPic = null;
    target.imageviewDeletePic = null;
  }
}
