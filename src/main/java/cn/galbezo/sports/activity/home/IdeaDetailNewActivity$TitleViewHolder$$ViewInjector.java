/*
 * Binds the seven title-bar views to a TitleViewHolder and clears them again. TitleViewHolder's
 * constructor passes the inflated toolbar to ButterKnife.inject, which fills these fields.
 * initMessageTitleView then reads them to set visibility, text, icons and click handlers. reset
 * sets the same seven fields back to null.
 */
package cn.galbezo.sports.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaDetailNewActivity$TitleViewHolder$$ViewInjector<T extends cn.galbezo.sports.activity.home.IdeaDetailNewActivity.TitleViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so the toolbar layout must contain all seven ids; the first absent
     * one ends injection with an error naming that field. Each found view is cast to its field's
     * declared type, so a view of the wrong kind fails here as well.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageview_location, "field 'imageviewLocation'");
        target.imageviewLocation = finder.castView(view, R.id.imageview_location, "field 'imageviewLocation'");
        view = (View) finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
        target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
        view = (View) finder.findRequiredView(source, R.id.linearlayout_location, "field 'linearlayoutLocation'");
        target.linearlayoutLocation = finder.castView(view, R.id.linearlayout_location, "field 'linearlayoutLocation'");
        view = (View) finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
        target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.linearlayout_title, "field 'linearlayoutTitle'");
        target.linearlayoutTitle = finder.castView(view, R.id.linearlayout_title, "field 'linearlayoutTitle'");
        view = (View) finder.findRequiredView(source, R.id.textview_sift, "field 'textviewSift'");
        target.textviewSift = finder.castView(view, R.id.textview_sift, "field 'textviewSift'");
        view = (View) finder.findRequiredView(source, R.id.imageview_rigth, "field 'imageviewRigth'");
        target.imageviewRigth = finder.castView(view, R.id.imageview_rigth, "field 'imageviewRigth'");
    }

    /**
     * After reset, any title-bar code in the activity that touches these fields finds null.
     */
    @Override public void reset(T target) {
        target.imageviewLocation = null;
        target.textviewLocation = null;
        target.linearlayoutLocation = null;
        target.textviewTitle = null;
        target.linearlayoutTitle = null;
        target.textviewSift = null;
        target.imageviewRigth = null;
    }
}
