/*
 * Binds the four views of one comment row (face image, name, content and time) to an ItemHolder,
 * and clears them again. ItemHolder's constructor calls ButterKnife.inject with the row's inflated
 * view, which fills these fields. reset nulls the same four fields.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaDetailNewActivity$ListAdapter$ItemHolder$$ViewInjector<T extends cn.galbezo.sports.activity.home.IdeaDetailNewActivity.ListAdapter.ItemHolder> implements ButterKnife.Injector<T> {
    /**
     * Every view is required: a row layout missing one of these ids fails at that lookup, with the
     * field name in the message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageview_comment_face, "field 'imageviewCommentFace'");
        target.imageviewCommentFace = finder.castView(view, R.id.imageview_comment_face, "field 'imageviewCommentFace'");
        view = (View) finder.findRequiredView(source, R.id.textview_comment_name, "field 'textviewCommentName'");
        target.textviewCommentName = finder.castView(view, R.id.textview_comment_name, "field 'textviewCommentName'");
        view = (View) finder.findRequiredView(source, R.id.textview_comment_content, "field 'textviewCommentContent'");
        target.textviewCommentContent = finder.castView(view, R.id.textview_comment_content, "field 'textviewCommentContent'");
        view = (View) finder.findRequiredView(source, R.id.textview_comment_time, "field 'textviewCommentTime'");
        target.textviewCommentTime = finder.castView(view, R.id.textview_comment_time, "field 'textviewCommentTime'");
    }

    @Override public void reset(T target) {
        target.imageviewCommentFace = null;
        target.textviewCommentName = null;
        target.textviewCommentContent = null;
        target.textviewCommentTime = null;
    }
}
