/*
 * Fills the five title-bar fields of TitleViewHolder from the toolbar view that its constructor
 * passes to ButterKnife.inject, and reset clears them again. Each id must be present in the
 * inflated toolbar layout, or the lookup fails with an error naming the field.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

import com.emojicon.emoji.EmojiconTextView;

public class CompeteDetailActivity$TitleViewHolder$$ViewInjector<T extends CompeteDetailActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
    /**
     * No listeners are bound here. The activity attaches the return and more handlers itself in
     * initTitle.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
        target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
        view = finder.findRequiredView(source, R.id.imageview_more, "field 'imageviewMore'");
        target.imageviewMore = finder.castView(view, R.id.imageview_more, "field 'imageviewMore'");
        view = finder.findRequiredView(source, R.id.imageview_return, "field 'imageviewReturn'");
        target.imageviewReturn = finder.castView(view, R.id.imageview_return, "field 'imageviewReturn'");
        view = finder.findRequiredView(source, R.id.imageview_background, "field 'imageviewBackground'");
        target.imageviewBackground = finder.castView(view, R.id.imageview_background, "field 'imageviewBackground'");
        view = finder.findRequiredView(source, R.id.imageview_line, "field 'imageviewLine'");
        target.imageviewLine = finder.castView(view, R.id.imageview_line, "field 'imageviewLine'");
    }

    /**
     * Clears the same five fields that inject assigned.
     */
    @Override public void reset(T target) {
        target.textviewTitle = null;
        target.imageviewMore = null;
        target.imageviewReturn = null;
        target.imageviewBackground = null;
        target.imageviewLine = null;
    }
}
