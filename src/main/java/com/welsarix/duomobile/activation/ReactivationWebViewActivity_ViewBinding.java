/*
 * Assigns the activity's reactivationWebView from R.id.reactivation_web_view. Nothing else is
 * bound, and unbind has nothing to release.
 */
package com.welsarix.duomobile.activation;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class ReactivationWebViewActivity_ViewBinding implements Unbinder {

    public ReactivationWebViewActivity_ViewBinding(final ReactivationWebViewActivity target, View source) {
       target.reactivationWebView = (WebView)source.findViewById(R.id.reactivation_web_view);
    }

    @Override
    public void unbind() {
    }
}
