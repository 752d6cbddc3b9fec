/*
 * Binds the seven views of a coach-list row to the fields of a TeachListAdapter.ViewHolder, and
 * clears them again. inject looks up each view by its resource id in the source and casts it to
 * the field's widget type. reset sets the same seven fields back to null so the holder no longer
 * holds its views.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class TeachListAdapter$ViewHolder$$ViewInjector<T extends TeachListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when the id is missing from the row layout, and castView fails when the
   * widget type does not match. The quoted field name is the text each one puts in its error, so a
   * missing or mismatched view points straight at the field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
    view = finder.findRequiredView(source, R.id.imageView_photo, "field 'imageViewPhoto'");
    target.imageViewPhoto = finder.castView(view, R.id.imageView_photo, "field 'imageViewPhoto'");
    view = finder.findRequiredView(source, R.id.textview_ball_type, "field 'textviewBallType'");
    target.textviewBallType = finder.castView(view, R.id.textview_ball_type, "field 'textviewBallType'");
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'roomRatingbar'");
    target.roomRatingbar = finder.castView(view, R.id.room_ratingbar, "field 'roomRatingbar'");
    view = finder.findRequiredView(source, R.id.textView_about, "field 'textViewAbout'");
    target.textViewAbout = finder.castView(view, R.id.textView_about, "field 'textViewAbout'");
    view = finder.findRequiredView(source, R.id.textView_rating, "field 'textViewRating'");
    target.textViewRating = finder.castView(view, R.id.textView_rating, "field 'textViewRating'");
  }

  /**
   * reset must null exactly the fields that inject assigned, so adding a view means updating both
   * methods.
   */
  @Override public void reset(T target) {
    target.textViewName = null;
    target.imageViewSex = null;
    target.imageViewPhoto = null;
    target.textviewBallType = null;
    target.roomRatingbar = null;
    target.textViewAbout = null;
    target.textViewRating = null;
  }
}
