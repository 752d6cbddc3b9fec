/*
 * Binds the login screen's views to LoginActivity's fields and wires each clickable view to its
 * handler. The login button goes to signIn, the forgot-password text to forgetPassword, the
 * agreement text to goNegotiate and the register text to doRigister. The weixin, sina and qq icons
 * all go to clickListener, which receives the tapped view. Each lookup reads the already-inflated
 * layout, so inject must run after the content view is set. reset clears every bound field.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops injection with an error naming the quoted field if the id is absent.
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    target.relativelayoutBackground = finder.castView(view, R.id.relativelayout_background, "field 'relativelayoutBackground'");
    view = finder.findRequiredView(source, R.id.edittext_username, "field 'edittextUsername'");
    target.edittextUsername = finder.castView(view, R.id.edittext_username, "field 'edittextUsername'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'edittextPassword'");
    target.edittextPassword = finder.castView(view, R.id.edittext_password, "field 'edittextPassword'");
    // The description names both the field and the method because this one view supplies both.
    view = finder.findRequiredView(source, R.id.textview_login_btn, "field 'textviewLoginBtn' and method 'signIn'");
    target.textviewLoginBtn = finder.castView(view, R.id.textview_login_btn, "field 'textviewLoginBtn'");
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap starts
    // a single sign-in request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.signIn();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_forget_password, "field 'textviewForgetPassword' and method 'forgetPassword'");
    target.textviewForgetPassword = finder.castView(view, R.id.textview_forget_password, "field 'textviewForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.forgetPassword();
        }
      });
    // Three icons share one handler; clickListener is passed the clicked view p0 so the handler
    // can tell the icons apart by id.
    view = finder.findRequiredView(source, R.id.imageview_login_weixin, "field 'imageviewLoginWeixin' and method 'clickListener'");
    target.imageviewLoginWeixin = finder.castView(view, R.id.imageview_login_weixin, "field 'imageviewLoginWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_login_sina, "field 'imageviewLoginSina' and method 'clickListener'");
    target.imageviewLoginSina = finder.castView(view, R.id.imageview_login_sina, "field 'imageviewLoginSina'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_login_qq, "field 'imageviewLoginQq' and method 'clickListener'");
    target.imageviewLoginQq = finder.castView(view, R.id.imageview_login_qq, "field 'imageviewLoginQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_user_negotiate, "field 'textViewUserNegotiate' and method 'goNegotiate'");
    target.textViewUserNegotiate = finder.castView(view, R.id.textView_user_negotiate, "field 'textViewUserNegotiate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goNegotiate();
        }
      });
    // The register link leads to doRigister, which opens RegisterActivity.
    view = finder.findRequiredView(source, R.id.instant_rigister, "field 'instantRigister' and method 'doRigister'");
    target.instantRigister = finder.castView(view, R.id.instant_rigister, "field 'instantRigister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doRigister();
        }
      });
  }

  /**
   * Clears all ten bound fields, so the activity keeps no references to its views after reset.
   */
  @Override public void reset(T target) {
    target.relativelayoutBackground = null;
    target.edittextUsername = null;
    target.edittextPassword = null;
    target.textviewLoginBtn = null;
    target.textviewForgetPassword = null;
    target.imageviewLoginWeixin = null;
    target.imageviewLoginSina = null;
    target.imageviewLoginQq = null;
    target.textViewUserNegotiate = null;
    target.instantRigister = null;
  }
}
