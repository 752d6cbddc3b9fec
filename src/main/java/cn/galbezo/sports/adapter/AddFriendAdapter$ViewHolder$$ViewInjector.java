/*
 * Binds the nine child views of an add-friend row to the matching fields of
 * AddFriendAdapter.ViewHolder, and clears them again. inject finds each view in source by its
 * resource id, then casts it to the type of the target field. reset sets the same nine fields back
 * to null. AddFriendAdapter.ViewHolder's constructor calls ButterKnife.inject, which goes through
 * this class, so the holder's fields can be read only after that call.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.CircleImageView;

public class AddFriendAdapter$ViewHolder$$ViewInjector<T extends AddFriendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error naming the field when the id is absent from the row, so
     * every listed id must exist in the inflated layout. The string argument serves only that
     * message.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
        target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
        view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
        target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
        view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
        target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
        view = finder.findRequiredView(source, R.id.textView_number, "field 'textViewNumber'");
        target.textViewNumber = finder.castView(view, R.id.textView_number, "field 'textViewNumber'");
        // The id R.id.imageView goes to imageViewRelate, whose declared type is TextView, so
        // castView needs the view under that id to be a TextView.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageViewRelate'");
        target.imageViewRelate = finder.castView(view, R.id.imageView, "field 'imageViewRelate'");
        view = finder.findRequiredView(source, R.id.textView_title, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textView_title, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.linearLayout_title, "field 'linearLayoutTitle'");
        target.linearLayoutTitle = finder.castView(view, R.id.linearLayout_title, "field 'linearLayoutTitle'");
        view = finder.findRequiredView(source, R.id.linearLayout_number, "field 'linearLayoutNumber'");
        target.linearLayoutNumber = finder.castView(view, R.id.linearLayout_number, "field 'linearLayoutNumber'");
        view = finder.findRequiredView(source, R.id.textView_index, "field 'textViewIndex'");
        target.textViewIndex = finder.castView(view, R.id.textView_index, "field 'textViewIndex'");
    }

    /**
     * Must clear exactly the fields inject sets, so a field added to one method has to be added to
     * the other.
     */
    @Override public void reset(T target) {
        target.imageviewPic = null;
        target.textViewName = null;
        target.imageViewSex = null;
        target.textViewNumber = null;
        target.imageViewRelate = null;
        target.textViewTitle = null;
        target.linearLayoutTitle = null;
        target.linearLayoutNumber = null;
        target.textViewIndex = null;
    }
}
