/*
 * Decides, for each navigation request raised inside a WebView, whether the app or the page
 * handles it. A link whose scheme is exactly "duo" goes as a string to the presenter of the
 * fragment given at construction. Any other link is loaded into the same WebView.
 */
package app.accountadd;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsarix.duomobile.ui.base.BackHandlingFragment;
import com.welsarix.duomobile.ui.restore.legacy.LegacyRestoreWebFragment;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Hands "duo" scheme links to the restore view model and loads every other link in the web view.
 */
public final class LegacyRestoreWebViewClient extends WebViewClient {
    public final BackHandlingFragment accountAdder;

    public LegacyRestoreWebViewClient(@NotNull BackHandlingFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "accountAdder");
        this.accountAdder = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@NotNull final WebView webView, @Nullable final WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(webView, "view");
        // A null request yields a null URI, which skips both branches and returns false, leaving
        // the WebView to handle the load itself.
        final Uri uri = request != null ? request.getUrl() : null;
        // The scheme comparison is case-sensitive, so a "DUO" link is loaded as an ordinary page.
        if (uri != null
                && request.getUrl() != null
                && request.getUrl().getScheme() != null
                && Intrinsics.areEqual(request.getUrl().getScheme(), "duo")) {
            final Uri url = request.getUrl();
            final String uriStr = url.toString();
            Intrinsics.checkNotNullExpressionValue(uriStr, "uri.toString()");
            // Throws ClassCastException if the constructor was given any BackHandlingFragment
            // other than a LegacyRestoreWebFragment.
            LegacyRestoreWebFragment fragment = (LegacyRestoreWebFragment) this.accountAdder;
            AddAccountPresenter presenter = fragment.getPresenter();
            presenter.addAccountFromUrl(uriStr);
            return true;
        }

        if (uri != null) {
            webView.loadUrl(String.valueOf(uri));
            return true;
        }
        return false;
    }
}
