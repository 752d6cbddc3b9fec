/*
 * Binds the multi-picture row holder: super.inject first fills the 17 shared row fields, then the
 * picture table is bound. reset clears it in the same order.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.TableView;

public class IdeaListNewAdapter$ManyViewHolder$$ViewInjector<T extends cn.galbezo.sports.adapter.IdeaListNewAdapter.ManyViewHolder> extends IdeaListNewAdapter$BaseViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // tableview_pics must be in item_idea_list_many, which onCreateViewHolder inflates for rows
    // with more than one picture.
    view = finder.findRequiredView(source, R.id.tableview_pics, "field 'tableviewPics'");
    target.tableviewPics = finder.castView(view, R.id.tableview_pics, "field 'tableviewPics'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tableviewPics = null;
  }
}
