/*
 * Fills the four views of a CommentListAdapter row holder. inject looks up the avatar image and
 * the name, content and time text views by id, casts each to its field's type and stores it; reset
 * nulls all four. Because findRequiredView fails when an id is missing, the item_comment layout
 * that the adapter inflates must contain every one of them.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class CommentListAdapter$ViewHolder$$ViewInjector<T extends CommentListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_comment_face, "field 'imageviewCommentFace'");
    target.imageviewCommentFace = finder.castView(view, R.id.imageview_comment_face, "field 'imageviewCommentFace'");
    view = finder.findRequiredView(source, R.id.textview_comment_name, "field 'textviewCommentName'");
    target.textviewCommentName = finder.castView(view, R.id.textview_comment_name, "field 'textviewCommentName'");
    view = finder.findRequiredView(source, R.id.textview_comment_content, "field 'textviewCommentContent'");
    target.textviewCommentContent = finder.castView(view, R.id.textview_comment_content, "field 'textviewCommentContent'");
    view = finder.findRequiredView(source, R.id.textview_comment_time, "field 'textviewCommentTime'");
    target.textviewCommentTime = finder.castView(view, R.id.textview_comment_time, "field 'textviewCommentTime'");
  }

  @Override public void reset(T target) {
    target.imageviewCommentFace = null;
    target.textviewCommentName = null;
    target.textviewCommentContent = null;
    target.textviewCommentTime = null;
  }
}
