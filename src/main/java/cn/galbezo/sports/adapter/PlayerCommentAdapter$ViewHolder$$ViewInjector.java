/*
 * Links the six view fields of PlayerCommentAdapter.ViewHolder to the review row's child views by
 * id, and clears them again. inject finds each required view in source and casts it to its field's
 * type. reset nulls the same six fields.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PlayerCommentAdapter$ViewHolder$$ViewInjector<T extends PlayerCommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The ids here are the review ones, such as imageview_review_head, even though the field
        // names match those in other holders.
        view = finder.findRequiredView(source, R.id.imageview_review_head, "field 'imageviewHeadPortrait'");
        target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_review_head, "field 'imageviewHeadPortrait'");
        view = finder.findRequiredView(source, R.id.textView_review_name, "field 'textViewName'");
        target.textViewName = finder.castView(view, R.id.textView_review_name, "field 'textViewName'");
        view = finder.findRequiredView(source, R.id.textView_review_job, "field 'textViewJob'");
        target.textViewJob = finder.castView(view, R.id.textView_review_job, "field 'textViewJob'");
        view = finder.findRequiredView(source, R.id.textView_review_time, "field 'textViewTime'");
        target.textViewTime = finder.castView(view, R.id.textView_review_time, "field 'textViewTime'");
        // The view at ratingbar_review is stored in roomRatingbar, and it must be a RatingBar for
        // castView to accept it.
        view = finder.findRequiredView(source, R.id.ratingbar_review, "field 'roomRatingbar'");
        target.roomRatingbar = finder.castView(view, R.id.ratingbar_review, "field 'roomRatingbar'");
        view = finder.findRequiredView(source, R.id.textView_review_content, "field 'textViewContent'");
        target.textViewContent = finder.castView(view, R.id.textView_review_content, "field 'textViewContent'");
    }

    @Override
    public void reset(T target) {
        target.imageviewHeadPortrait = null;
        target.textViewName = null;
        target.textViewJob = null;
        target.textViewTime = null;
        target.roomRatingbar = null;
        target.textViewContent = null;
    }
}
