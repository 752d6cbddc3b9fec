/*
 * Binds the location text of the preference header row to HearderViewHolder.textviewLocation and
 * clears it on reset. The lookup is required, so the header layout must contain textview_location.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class IdeaListNewAdvAdapter$HearderViewHolder$$ViewInjector<T extends IdeaListNewAdvAdapter.HearderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_location, "field 'textviewLocation'");
    target.textviewLocation = finder.castView(view, R.id.textview_location, "field 'textviewLocation'");
  }

  @Override public void reset(T target) {
    target.textviewLocation = null;
  }
}
