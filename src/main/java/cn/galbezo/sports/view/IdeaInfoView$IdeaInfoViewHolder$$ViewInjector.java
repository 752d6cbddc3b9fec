/*
 * Binds each view field of IdeaInfoView.IdeaInfoViewHolder to its widget in an inflated layout,
 * and clears those bindings again. ButterKnife.inject, called in the holder's constructor, reaches
 * inject here. For each field, inject looks up the id in the given source through the Finder,
 * casts the view to the field's declared type and assigns it straight to the target. reset undoes
 * this by setting the same fields back to null, so the holder stops holding the views. Because of
 * these direct assignments, the holder's fields must stay non-private.
 */
package cn.galbezo.sports.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * T is bounded by the holder type, so the same injector can fill the fields that a subclass of the
 * holder inherits.
 */
public class IdeaInfoView$IdeaInfoViewHolder$$ViewInjector<T extends cn.galbezo.sports.view.IdeaInfoView.IdeaInfoViewHolder>
  implements ButterKnife.Injector<T>
{
  public IdeaInfoView$IdeaInfoViewHolder$$ViewInjector() {}
  
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Every binding here is required. findRequiredView fails with the quoted field description
    // when source has no view with that id, and castView fails the same way when the view is not
    // of the field's type. The layout passed as source must therefore hold all twenty-two ids
    // below.
    View view = (View)finder.findRequiredView(source, R.id.imageview_display_pic, "field 'imageviewDisplayPic'");
    target.imageviewDisplayPic = ((CircleImageView)finder.castView(view, R.id.imageview_display_pic, "field 'imageviewDisplayPic'"));
    view = (View)finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = ((TextView)finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_sex, "field 'imageviewSex'");
    target.imageviewSex = ((ImageView)finder.castView(view, R.id.imageview_sex, "field 'imageviewSex'"));
    view = (View)finder.findRequiredView(source, R.id.textview_job, "field 'textviewJob'");
    target.textviewJob = ((TextView)finder.castView(view, R.id.textview_job, "field 'textviewJob'"));
    view = (View)finder.findRequiredView(source, R.id.textview_createdate, "field 'textviewCreatedate'");
    target.textviewCreatedate = ((TextView)finder.castView(view, R.id.textview_createdate, "field 'textviewCreatedate'"));
    view = (View)finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = ((TextView)finder.castView(view, R.id.textview_content, "field 'textviewContent'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_praise, "field 'imageviewPraise'");
    target.imageviewPraise = ((ImageView)finder.castView(view, R.id.imageview_praise, "field 'imageviewPraise'"));
    view = (View)finder.findRequiredView(source, R.id.textview_praise, "field 'textviewPraise'");
    target.textviewPraise = ((TextView)finder.castView(view, R.id.textview_praise, "field 'textviewPraise'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_comment, "field 'imageviewComment'");
    target.imageviewComment = ((ImageView)finder.castView(view, R.id.imageview_comment, "field 'imageviewComment'"));
    view = (View)finder.findRequiredView(source, R.id.textview_comment, "field 'textviewComment'");
    target.textviewComment = ((TextView)finder.castView(view, R.id.textview_comment, "field 'textviewComment'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_collect, "field 'imageviewCollect'");
    target.imageviewCollect = ((ImageView)finder.castView(view, R.id.imageview_collect, "field 'imageviewCollect'"));
    view = (View)finder.findRequiredView(source, R.id.textview_collect, "field 'textviewCollect'");
    target.textviewCollect = ((TextView)finder.castView(view, R.id.textview_collect, "field 'textviewCollect'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_more, "field 'imageviewMore'");
    // imageview_more is cast to LinearLayout because that is the field's declared type. The widget
    // in the layout must be a LinearLayout, whatever its id suggests.
    target.imageviewMore = ((LinearLayout)finder.castView(view, R.id.imageview_more, "field 'imageviewMore'"));
    view = (View)finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'");
    target.linearlayoutLoveball = ((LinearLayout)finder.castView(view, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'"));
    view = (View)finder.findRequiredView(source, R.id.imageview_next_page, "field 'imageviewNextPage'");
    target.imageviewNextPage = ((ImageView)finder.castView(view, R.id.imageview_next_page, "field 'imageviewNextPage'"));
    // Two ids with near-alike spellings bind to separate fields. lineatlayout_praise goes to
    // linearlayoutPrise, the row that IdeaInfoView fills with avatars. Below, linearlayout_praise
    // goes to linearlayoutPraise, which gets the praise click listener. Swapping them would put
    // the avatars and the listener on the wrong views.
    view = (View)finder.findRequiredView(source, R.id.lineatlayout_praise, "field 'linearlayoutPrise'");
    target.linearlayoutPrise = ((LinearLayout)finder.castView(view, R.id.lineatlayout_praise, "field 'linearlayoutPrise'"));
    view = (View)finder.findRequiredView(source, R.id.lineatlayout_praise_main, "field 'lineatlayoutPraiseMain'");
    target.lineatlayoutPraiseMain = ((RelativeLayout)finder.castView(view, R.id.lineatlayout_praise_main, "field 'lineatlayoutPraiseMain'"));
    view = (View)finder.findRequiredView(source, R.id.linearlayout_praise, "field 'linearlayoutPraise'");
    target.linearlayoutPraise = ((LinearLayout)finder.castView(view, R.id.linearlayout_praise, "field 'linearlayoutPraise'"));
    view = (View)finder.findRequiredView(source, R.id.linearLayout_collect, "field 'linearLayoutCollect'");
    target.linearLayoutCollect = ((LinearLayout)finder.castView(view, R.id.linearLayout_collect, "field 'linearLayoutCollect'"));
    view = (View)finder.findRequiredView(source, R.id.linearLayout_comment, "field 'linearLayoutComment'");
    target.linearLayoutComment = ((LinearLayout)finder.castView(view, R.id.linearLayout_comment, "field 'linearLayoutComment'"));
    view = (View)finder.findRequiredView(source, R.id.tableview_pics, "field 'tableviewPics'");
    target.tableviewPics = ((TableView)finder.castView(view, R.id.tableview_pics, "field 'tableviewPics'"));
    // In this layout, imageview_pic is the view for a single picture. The grid cell injector binds
    // the same id name in its own cell layout.
    view = (View)finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
    target.imageviewPic = ((ImageView)finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'"));
  }
  
  @Override
  public void reset(T target)
  {
    // Nulls the twenty-two fields that inject set, in the same order. A field added to inject
    // needs a matching line here, or the holder keeps a reference to its view after reset.
    target.imageviewDisplayPic = null;
    target.textviewNickname = null;
    target.imageviewSex = null;
    target.textviewJob = null;
    target.textviewCreatedate = null;
    target.textviewContent = null;
    target.imageviewPraise = null;
    target.textviewPraise = null;
    target.imageviewComment = null;
    target.textviewComment = null;
    target.imageviewCollect = null;
    target.textviewCollect = null;
    target.imageviewMore = null;
    target.linearlayoutLoveball = null;
    target.imageviewNextPage = null;
    target.linearlayoutPrise = null;
    target.lineatlayoutPraiseMain = null;
    target.linearlayoutPraise = null;
    target.linearLayoutCollect = null;
    target.linearLayoutComment = null;
    target.tableviewPics = null;
    target.imageviewPic = null;
  }
}
