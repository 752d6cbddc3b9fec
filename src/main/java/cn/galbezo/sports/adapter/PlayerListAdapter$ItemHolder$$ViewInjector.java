/*
 * Connects the ten view fields of PlayerListAdapter.ItemHolder to the player row's child views,
 * and nulls them on reset. Each field is found in source by id through findRequiredView, which
 * fails with the quoted field name when the id is absent. castView then converts the view to the
 * field's declared type.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconTextView;

/**
 * Runs when ItemHolder's constructor calls ButterKnife.inject with the holder as target and the
 * row view as source.
 */
public class PlayerListAdapter$ItemHolder$$ViewInjector<T extends PlayerListAdapter.ItemHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        // The view at textView_nikeName is cast to the field's EmojiconTextView type, so the
        // layout must hold that widget there and not a plain TextView.
        view = finder.findRequiredView(source, R.id.textView_nikeName, "field 'textViewNikeName'");
        target.textViewNikeName = finder.castView(view, R.id.textView_nikeName, "field 'textViewNikeName'");
        view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
        target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
        // imageView_student is required like the others, even though the adapter may hide it; a
        // hidden view must still be present in the layout.
        view = finder.findRequiredView(source, R.id.imageView_student, "field 'imageViewStudent'");
        target.imageViewStudent = finder.castView(view, R.id.imageView_student, "field 'imageViewStudent'");
        view = finder.findRequiredView(source, R.id.textView_price, "field 'textViewPrice'");
        target.textViewPrice = finder.castView(view, R.id.textView_price, "field 'textViewPrice'");
        view = finder.findRequiredView(source, R.id.textView_hobby, "field 'textViewHobby'");
        target.textViewHobby = finder.castView(view, R.id.textView_hobby, "field 'textViewHobby'");
        // room_ratingbar must be a RatingBar. The adapter sets its rating from the player's review
        // score.
        view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'roomRatingbar'");
        target.roomRatingbar = finder.castView(view, R.id.room_ratingbar, "field 'roomRatingbar'");
        view = finder.findRequiredView(source, R.id.textView_rating, "field 'textViewRating'");
        target.textViewRating = finder.castView(view, R.id.textView_rating, "field 'textViewRating'");
        view = finder.findRequiredView(source, R.id.textView_distance, "field 'textViewDistance'");
        target.textViewDistance = finder.castView(view, R.id.textView_distance, "field 'textViewDistance'");
        view = finder.findRequiredView(source, R.id.textView_job, "field 'textViewJob'");
        target.textViewJob = finder.castView(view, R.id.textView_job, "field 'textViewJob'");
    }

    @Override
    public void reset(T target) {
        // Clears all ten fields that inject sets, in the same order.
        target.imageviewHeadPortrait = null;
        target.textViewNikeName = null;
        target.imageViewSex = null;
        target.imageViewStudent = null;
        target.textViewPrice = null;
        target.textViewHobby = null;
        target.roomRatingbar = null;
        target.textViewRating = null;
        target.textViewDistance = null;
        target.textViewJob = null;
    }
}
