/*
 * Binds the views shared by both post layouts onto a BaseIdeaViewHolder, and clears them again.
 * inject looks up 17 view ids in the source through the ButterKnife Finder and casts each one to
 * the type of the matching holder field. reset sets the same 17 fields to null. The Many and
 * Single injectors extend this class and call these methods first, so every post holder gets these
 * fields before its own picture view.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconTextView;

/**
 * Injector for the common post views. Its subclasses reuse inject and reset through super calls,
 * so a field added here is bound for both kinds of post row.
 */
public class IdeaListNewAdvAdapter$BaseIdeaViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.BaseIdeaViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so if a layout lacks any of these ids, inject throws and
   * names the field in the message instead of leaving it null. castView then converts the view to
   * the field's declared type, and that can fail if the layout uses a different view class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_display_pic, "field 'imageviewDisplayPic'");
    target.imageviewDisplayPic = finder.castView(view, R.id.imageview_display_pic, "field 'imageviewDisplayPic'");
    view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
    target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
    view = finder.findRequiredView(source, R.id.imageview_sex, "field 'imageviewSex'");
    target.imageviewSex = finder.castView(view, R.id.imageview_sex, "field 'imageviewSex'");
    view = finder.findRequiredView(source, R.id.textview_job, "field 'textviewJob'");
    target.textviewJob = finder.castView(view, R.id.textview_job, "field 'textviewJob'");
    view = finder.findRequiredView(source, R.id.textview_createdate, "field 'textviewCreatedate'");
    target.textviewCreatedate = finder.castView(view, R.id.textview_createdate, "field 'textviewCreatedate'");
    view = finder.findRequiredView(source, R.id.textview_content, "field 'textviewContent'");
    target.textviewContent = finder.castView(view, R.id.textview_content, "field 'textviewContent'");
    view = finder.findRequiredView(source, R.id.imageview_praise, "field 'imageviewPraise'");
    target.imageviewPraise = finder.castView(view, R.id.imageview_praise, "field 'imageviewPraise'");
    view = finder.findRequiredView(source, R.id.textview_praise, "field 'textviewPraise'");
    target.textviewPraise = finder.castView(view, R.id.textview_praise, "field 'textviewPraise'");
    view = finder.findRequiredView(source, R.id.imageview_comment, "field 'imageviewComment'");
    target.imageviewComment = finder.castView(view, R.id.imageview_comment, "field 'imageviewComment'");
    view = finder.findRequiredView(source, R.id.textview_comment, "field 'textviewComment'");
    target.textviewComment = finder.castView(view, R.id.textview_comment, "field 'textviewComment'");
    view = finder.findRequiredView(source, R.id.imageview_collect, "field 'imageviewCollect'");
    target.imageviewCollect = finder.castView(view, R.id.imageview_collect, "field 'imageviewCollect'");
    view = finder.findRequiredView(source, R.id.textview_collect, "field 'textviewCollect'");
    target.textviewCollect = finder.castView(view, R.id.textview_collect, "field 'textviewCollect'");
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'");
    target.linearlayoutLoveball = finder.castView(view, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'");
    view = finder.findRequiredView(source, R.id.linearlayout_praise, "field 'linearlayoutPraise'");
    target.linearlayoutPraise = finder.castView(view, R.id.linearlayout_praise, "field 'linearlayoutPraise'");
    view = finder.findRequiredView(source, R.id.linearLayout_comment, "field 'linearLayoutComment'");
    target.linearLayoutComment = finder.castView(view, R.id.linearLayout_comment, "field 'linearLayoutComment'");
    view = finder.findRequiredView(source, R.id.linearLayout_collect, "field 'linearLayoutCollect'");
    target.linearLayoutCollect = finder.castView(view, R.id.linearLayout_collect, "field 'linearLayoutCollect'");
    // imageview_more is assigned to a field the holder declares as LinearLayout, so this cast
    // needs a LinearLayout in the layout.
    view = finder.findRequiredView(source, R.id.imageview_more, "field 'imageviewMore'");
    target.imageviewMore = finder.castView(view, R.id.imageview_more, "field 'imageviewMore'");
  }

  /**
   * Clears every field that inject set, in the same order, so the holder keeps no view references
   * afterwards. Subclasses call this first and then null their own fields.
   */
  @Override public void reset(T target) {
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
    target.linearlayoutLoveball = null;
    target.linearlayoutPraise = null;
    target.linearLayoutComment = null;
    target.linearLayoutCollect = null;
    target.imageviewMore = null;
  }
}
