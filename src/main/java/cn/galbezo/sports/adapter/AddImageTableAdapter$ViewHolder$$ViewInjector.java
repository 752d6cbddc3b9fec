/*
 * Binds the four child views of an image tile in AddImageTableAdapter to its ViewHolder fields by
 * resource id, and nulls them again in reset. AddImageTableAdapter.ViewHolder's constructor
 * reaches inject through ButterKnife.inject, so the holder's fields are filled once the
 * constructor returns.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class AddImageTableAdapter$ViewHolder$$ViewInjector<T extends AddImageTableAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each id must be present in the tile layout, or findRequiredView fails with an error naming
     * the field given in the string.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_pic, "field 'imageviewPic'");
        target.imageviewPic = finder.castView(view, R.id.imageview_pic, "field 'imageviewPic'");
        view = finder.findRequiredView(source, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
        target.imageviewDeletePic = finder.castView(view, R.id.imageview_delete_pic, "field 'imageviewDeletePic'");
        view = finder.findRequiredView(source, R.id.textview_pic_word, "field 'textviewPicWord'");
        target.textviewPicWord = finder.castView(view, R.id.textview_pic_word, "field 'textviewPicWord'");
        view = finder.findRequiredView(source, R.id.textview_delete_pic, "field 'textviewDeletePic'");
        target.textviewDeletePic = finder.castView(view, R.id.textview_delete_pic, "field 'textviewDeletePic'");
    }

    @Override public void reset(T target) {
        target.imageviewPic = null;
        target.imageviewDeletePic = null;
        target.textviewPicWord = null;
        target.textviewDeletePic = null;
    }
}
