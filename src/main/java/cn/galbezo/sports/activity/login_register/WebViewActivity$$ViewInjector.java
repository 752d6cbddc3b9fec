/*
 * Binds WebViewActivity's webView field to the view with id webView, failing if that view is
 * absent, and sets the field back to null on reset.
 */
package cn.galbezo.sports.activity.login_register;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
