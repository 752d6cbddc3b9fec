/*
 * Looks up six views of PlayerAreaActivity's layout by id through ButterKnife's Finder, casts each
 * one to its field's type and stores it in the activity. reset nulls the same six fields. No
 * listeners are attached here: the activity wires list item clicks and sidebar touches itself, and
 * it finds the location header views in a separately inflated layout.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class PlayerAreaActivity$$ViewInjector<T extends PlayerAreaActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when an id has no view in the source, so all six ids must exist in
     * the bound layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.textview_city_name, "field 'textviewCityName'");
        target.textviewCityName = finder.castView(view, R.id.textview_city_name, "field 'textviewCityName'");
        view = finder.findRequiredView(source, R.id.linearLayout_search_city, "field 'linearLayoutSearchCity'");
        target.linearLayoutSearchCity = finder.castView(view, R.id.linearLayout_search_city, "field 'linearLayoutSearchCity'");
        view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
        target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
        view = finder.findRequiredView(source, R.id.toast_text, "field 'toastText'");
        target.toastText = finder.castView(view, R.id.toast_text, "field 'toastText'");
        view = finder.findRequiredView(source, R.id.sidebar_index, "field 'sidebarIndex'");
        target.sidebarIndex = finder.castView(view, R.id.sidebar_index, "field 'sidebarIndex'");
    }

    @Override public void reset(T target) {
        target.mListView = null;
        target.textviewCityName = null;
        target.linearLayoutSearchCity = null;
        target.imageView4 = null;
        target.toastText = null;
        target.sidebarIndex = null;
    }
}
