/*
 * Binds LoginFragment's views and routes their events. Each id is looked up with findRequiredView,
 * which raises an error quoting the description if the id is missing, and is cast into the
 * target's field where one exists. Both text fields forward every onTextChanged notification to
 * target.afterTextChanged. The login button, the three platform images and the register,
 * forgot-password and user-agreement links all call checkLogin with the clicked view, and the quit
 * image calls finishActivity. The quit image and the three links get listeners but no field, so
 * reset nulls only the eight bound fields.
 */
package cn.galbezo.sports.login.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.EditTextWithCloseImage;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername' and method 'afterTextChanged'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // castParam casts the CharSequence to Editable and raises an error naming both methods if
        // the cast fails.
        target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    // The password field gets the same watcher, so a change in either field re-checks the login
    // button.
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword' and method 'afterTextChanged'");
    target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.afterTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
      }
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    // checkLogin receives the clicked view and switches on its id, so this listener and the six
    // others like it below share one handler.
    view = finder.findRequiredView(source, R.id.textview_login_btn, "field 'textviewLoginBtn' and method 'checkLogin'");
    target.textviewLoginBtn = finder.castView(view, R.id.textview_login_btn, "field 'textviewLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_login_weixin, "field 'imageviewLoginWeixin' and method 'checkLogin'");
    target.imageviewLoginWeixin = finder.castView(view, R.id.imageview_login_weixin, "field 'imageviewLoginWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_login_sina, "field 'imageviewLoginSina' and method 'checkLogin'");
    target.imageviewLoginSina = finder.castView(view, R.id.imageview_login_sina, "field 'imageviewLoginSina'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_login_qq, "field 'imageviewLoginQq' and method 'checkLogin'");
    target.imageviewLoginQq = finder.castView(view, R.id.imageview_login_qq, "field 'imageviewLoginQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_back, "field 'imageviewBack'");
    target.imageviewBack = finder.castView(view, R.id.imageview_back, "field 'imageviewBack'");
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textviewTitle'");
    target.textviewTitle = finder.castView(view, R.id.textview_title, "field 'textviewTitle'");
    // No field is bound for this view, so the description names only the method.
    view = finder.findRequiredView(source, R.id.imageview_quit, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.instant_rigister, "method 'checkLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textview_forget_password, "method 'checkLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_user_negotiate, "method 'checkLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkLogin(p0);
        }
      });
  }

  /**
   * LoginFragment calls this from onDestroy; listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.edittextUsername = null;
    target.edittextPassword = null;
    target.textviewLoginBtn = null;
    target.imageviewLoginWeixin = null;
    target.imageviewLoginSina = null;
    target.imageviewLoginQq = null;
    target.imageviewBack = null;
    target.textviewTitle = null;
  }
}
