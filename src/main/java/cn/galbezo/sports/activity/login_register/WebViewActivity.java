/*
 * Shows one web page under a title, reading the URL and title from the URL_PATH and WEB_TITLE
 * intent extras and loading the URL into the injected WebView.
 */
package cn.galbezo.sports.activity.login_register;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;

public class WebViewActivity extends SportsBaseActivity {
    public static final String URL_PATH = "url_path";
    public static final String WEB_TITLE = "web_title";

    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_user_negotiate);
        // The layout is set before the extras are read and webView is used.
        String path = getIntentStringValue(URL_PATH);
        String title = getIntentStringValue(WEB_TITLE);
        setTitleName(title);
        webView.loadUrl(path);
    }

}
