/*
 * ButterKnife.inject in the ViewHolder constructor finds this class and passes the inflated row as
 * the source. inject then fills the two fields in order, and reset nulls them.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

/**
 * Binds the row's image and word. The row layout must contain imageview_item and textview_item or
 * findRequiredView fails.
 */
public class PreferenceSettingActivity$ViewHolder$$ViewInjector<T extends PreferenceSettingActivity.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_item, "field 'imageviewItem'");
        target.imageviewItem = (ImageView) finder.castView(view, R.id.imageview_item, "field 'imageviewItem'");
        view = finder.findRequiredView(source, R.id.textview_item, "field 'textviewItem'");
        // Each lookup pairs findRequiredView with castView under the same id, so a view of the
        // wrong type is reported against the named field.
        target.textviewItem = (TextView) finder.castView(view, R.id.textview_item, "field 'textviewItem'");
    }

    @Override
    public void reset(T target) {
        target.imageviewItem = null;
        target.textviewItem = null;
    }
}
