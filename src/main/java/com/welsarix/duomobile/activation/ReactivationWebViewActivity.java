/*
 * Loads the reactivation page in a WebView. onCreate reads the URL from the launching intent,
 * enables JavaScript, turns off file access, attaches a ReactivationWebViewClient bound to this
 * activity and loads the URL.
 */
package com.welsarix.duomobile.activation;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.app.mobile.activation.BaseActivity;
import client.app.mobile.activation.ReactivationWebViewClient;

import com.welsarix.duomobile.R;

public class ReactivationWebViewActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @BindView
    public WebView reactivationWebView;

    public String reactivationUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restore_web_view_activity);
        ButterKnife.a(this, getWindow().getDecorView());
        C().n(true);

        /* The reactivation url is passed in the launching intent's extras */
        reactivationUrl = getIntent().getExtras().getString("duo_mobile_reactivation_url");

        WebSettings webSettings = reactivationWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        // The client is attached before loadUrl so that it handles the first page load as well.
        reactivationWebView.setWebViewClient(new ReactivationWebViewClient(this));
        // A launch with no extras throws at the getExtras() call above, and a launch whose extras
        // lack the key loads a null reactivationUrl.
        reactivationWebView.loadUrl(reactivationUrl);
    }
}
