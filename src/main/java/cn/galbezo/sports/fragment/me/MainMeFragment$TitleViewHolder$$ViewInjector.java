/*
 * Binds the title bar's two text views, textviewTitle and textviewRigth, from the toolbar view
 * into a TitleViewHolder, and nulls both in reset; a title layout without either id makes inject
 * fail.
 */
package cn.galbezo.sports.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class MainMeFragment$TitleViewHolder$$ViewInjector<T extends cn.galbezo.sports.fragment.me.MainMeFragment.TitleViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
        target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
        view = finder.findRequiredView(source, R.id.textview_rigth, "field 'textviewRigth'");
        target.textviewRigth = finder.castView(view, R.id.textview_rigth, "field 'textviewRigth'");
    }

    @Override public void reset(T target) {
        target.textviewTitle = null;
        target.textviewRigth = null;
    }
}
