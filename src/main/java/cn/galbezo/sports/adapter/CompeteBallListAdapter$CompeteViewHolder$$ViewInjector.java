/*
 * Binds the nine views of a competition row to the fields of
 * CompeteBallListAdapter.CompeteViewHolder, and clears them again. The holder's constructor calls
 * ButterKnife.inject, which finds this class by the holder's name and runs inject against the row
 * view. reset undoes what inject set.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class CompeteBallListAdapter$CompeteViewHolder$$ViewInjector<T extends CompeteBallListAdapter.CompeteViewHolder> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView looks the id up under source and fails with the quoted field
   * name if the row lacks it. castView then gives the view the field's declared type. A layout
   * whose view does not match the field type fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relativelayout_compete_item, "field 'relativeLayoutCompeteItem'");
    target.relativeLayoutCompeteItem = finder.castView(view, R.id.relativelayout_compete_item, "field 'relativeLayoutCompeteItem'");
    view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textview_compete_title, "field 'textviewCompeteTitle'");
    target.textviewCompeteTitle = finder.castView(view, R.id.textview_compete_title, "field 'textviewCompeteTitle'");
    view = finder.findRequiredView(source, R.id.textview_join_member, "field 'textviewJoinMember'");
    target.textviewJoinMember = finder.castView(view, R.id.textview_join_member, "field 'textviewJoinMember'");
    view = finder.findRequiredView(source, R.id.textview_all_member, "field 'textviewAllMember'");
    target.textviewAllMember = finder.castView(view, R.id.textview_all_member, "field 'textviewAllMember'");
    view = finder.findRequiredView(source, R.id.imageview_compete_type, "field 'imageviewCompeteType'");
    target.imageviewCompeteType = finder.castView(view, R.id.imageview_compete_type, "field 'imageviewCompeteType'");
    view = finder.findRequiredView(source, R.id.textview_compete_distance, "field 'textviewCompeteDistance'");
    target.textviewCompeteDistance = finder.castView(view, R.id.textview_compete_distance, "field 'textviewCompeteDistance'");
    view = finder.findRequiredView(source, R.id.textview_compete_loaction, "field 'textviewCompeteLoaction'");
    target.textviewCompeteLoaction = finder.castView(view, R.id.textview_compete_loaction, "field 'textviewCompeteLoaction'");
    view = finder.findRequiredView(source, R.id.textview_compete_time, "field 'textviewCompeteTime'");
    target.textviewCompeteTime = finder.castView(view, R.id.textview_compete_time, "field 'textviewCompeteTime'");
  }

  /**
   * Sets back to null exactly the fields that inject assigned, so the holder stops holding the
   * row's views.
   */
  @Override public void reset(T target) {
    target.relativeLayoutCompeteItem = null;
    target.imageviewHeadPortrait = null;
    target.textviewCompeteTitle = null;
    target.textviewJoinMember = null;
    target.textviewAllMember = null;
    target.imageviewCompeteType = null;
    target.textviewCompeteDistance = null;
    target.textviewCompeteLoaction = null;
    target.textviewCompeteTime = null;
  }
}
