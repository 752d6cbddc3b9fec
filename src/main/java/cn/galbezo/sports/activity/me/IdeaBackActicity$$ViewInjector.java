/*
 * Connects the feedback layout to IdeaBackActicity. inject looks up the content, phone, email and
 * QQ edit texts and the commit button by resource id, and casts each into its field. It gives the
 * button a debounced click listener that calls commitIdea. A missing id or wrong view type makes
 * inject throw, and reset nulls the five fields it set.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class IdeaBackActicity$$ViewInjector<T extends IdeaBackActicity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_content, "field 'editTextContent'");
    target.editTextContent = finder.castView(view, R.id.editText_content, "field 'editTextContent'");
    view = finder.findRequiredView(source, R.id.edittext_phone, "field 'edittextPhone'");
    target.edittextPhone = finder.castView(view, R.id.edittext_phone, "field 'edittextPhone'");
    view = finder.findRequiredView(source, R.id.edittext_email, "field 'edittextEmail'");
    target.edittextEmail = finder.castView(view, R.id.edittext_email, "field 'edittextEmail'");
    view = finder.findRequiredView(source, R.id.edittext_qq, "field 'edittextQq'");
    target.edittextQq = finder.castView(view, R.id.edittext_qq, "field 'edittextQq'");
    // The button view is both stored and given the listener; the debounce drops a click that
    // arrives before the previous one is dispatched, so a quick double tap does not call
    // commitIdea twice.
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'commitIdea'");
    target.buttonCommit = finder.castView(view, R.id.button_commit, "field 'buttonCommit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.commitIdea();
        }
      });
  }

  @Override public void reset(T target) {
    target.editTextContent = null;
    target.edittextPhone = null;
    target.edittextEmail = null;
    target.edittextQq = null;
    target.buttonCommit = null;
  }
}
