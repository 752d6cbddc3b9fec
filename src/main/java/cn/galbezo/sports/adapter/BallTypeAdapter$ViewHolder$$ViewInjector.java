/*
 * Binds the single text view of a BallTypeAdapter row by id into its holder when inject runs and
 * clears it in reset; findRequiredView fails if the layout lacks that id.
 */
package cn.galbezo.sports.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class BallTypeAdapter$ViewHolder$$ViewInjector<T extends BallTypeAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.textView = null;
  }
}
