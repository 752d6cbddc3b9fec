/*
 * Binds the six views of a member row to the matching fields of CompeletMemberAdapter.ViewHolder,
 * and clears them again. ButterKnife.inject is called from the holder's constructor. It finds this
 * class by the holder's name and runs inject once per inflated row. reset does the reverse and
 * drops each view reference.
 */
package cn.galbezo.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class CompeletMemberAdapter$ViewHolder$$ViewInjector<T extends CompeletMemberAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up under source and fails with the
   * quoted field name if the row lacks it. castView then gives the view the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    target.imageViewHeadPortrait = finder.castView(view, R.id.imageView_head_portrait, "field 'imageViewHeadPortrait'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textView_job, "field 'textViewJob'");
    target.textViewJob = finder.castView(view, R.id.textView_job, "field 'textViewJob'");
    view = finder.findRequiredView(source, R.id.imageView_sex, "field 'imageViewSex'");
    target.imageViewSex = finder.castView(view, R.id.imageView_sex, "field 'imageViewSex'");
    view = finder.findRequiredView(source, R.id.imageView_relation, "field 'imageViewRelation'");
    target.imageViewRelation = finder.castView(view, R.id.imageView_relation, "field 'imageViewRelation'");
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearLayoutLoveBall'");
    target.linearLayoutLoveBall = finder.castView(view, R.id.linearlayout_loveball, "field 'linearLayoutLoveBall'");
  }

  /**
   * Nulls the same six fields that inject fills, so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.imageViewHeadPortrait = null;
    target.textViewName = null;
    target.textViewJob = null;
    target.imageViewSex = null;
    target.imageViewRelation = null;
    target.linearLayoutLoveBall = null;
  }
}
