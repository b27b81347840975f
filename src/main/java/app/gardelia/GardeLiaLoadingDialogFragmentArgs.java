/*
 * Navigation arguments for the loading dialog: the URI to verify, whether authentication came from
 * a web view, and a title string resource. fromBundle throws IllegalArgumentException when
 * trusted_endpoints_uri is absent or null or when isAuthFromWebView is absent, while a missing
 * title falls back to a default resource. All three fields take part in equality and hashing.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class GardeLiaLoadingDialogFragmentArgs implements NavArgs {
    public final Uri trustedEndpointsUri;
    public final boolean isAuthFromWebView;
    public final int title;

    public GardeLiaLoadingDialogFragmentArgs(Uri uri, boolean isFromWebView, int title) {
        this.trustedEndpointsUri = uri;
        this.isAuthFromWebView = isFromWebView;
        this.title = title;
    }

    public static final GardeLiaLoadingDialogFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the Parcelable Uri be read back from the bundle.
        bundle.setClassLoader(GardeLiaLoadingDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("trusted_endpoints_uri")) {
            throw new IllegalArgumentException("Required argument \"trusted_endpoints_uri\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Uri.class) && !Serializable.class.isAssignableFrom(Uri.class)) {
            throw new UnsupportedOperationException(Uri.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Uri uri = (Uri) bundle.get("trusted_endpoints_uri");
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"trusted_endpoints_uri\" is marked as non-null but was passed a null value.");
        }
        // Presence is checked explicitly because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        if (!bundle.containsKey("isAuthFromWebView")) {
            throw new IllegalArgumentException("Required argument \"isAuthFromWebView\" is missing and does not have an android:defaultValue");
        }
        boolean isAuthFromWebView = bundle.getBoolean("isAuthFromWebView");
        // This default applies only when the key is missing; a present title key overrides it with
        // whatever getInt returns.
        int title = R.string.tma_progress_dialog_title;
        if (bundle.containsKey("title")) {
            title = bundle.getInt("title");
        }
        return new GardeLiaLoadingDialogFragmentArgs(uri, isAuthFromWebView, title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GardeLiaLoadingDialogFragmentArgs)) {
            return false;
        }
        GardeLiaLoadingDialogFragmentArgs gardeLiaLoadingDialogFragmentArgs = (GardeLiaLoadingDialogFragmentArgs) obj;
        return Intrinsics.areEqual(this.trustedEndpointsUri, gardeLiaLoadingDialogFragmentArgs.trustedEndpointsUri) && this.isAuthFromWebView == gardeLiaLoadingDialogFragmentArgs.isAuthFromWebView && this.title == gardeLiaLoadingDialogFragmentArgs.title;
    }

    @Override
    public final int hashCode() {
        // Example: a URI hashing to 7, isAuthFromWebView true and title 3 give (7*31 + 1)*31 + 3 =
        // 218*31 + 3 = 6761.
        int hashCode = this.trustedEndpointsUri.hashCode() * 31;
        boolean isAuthFromWebView = this.isAuthFromWebView;
        int webViewHash = isAuthFromWebView ? 1 : 0;
        if (webViewHash != 0) {
            webViewHash = 1;
        }
        return Integer.hashCode(this.title) + ((hashCode + webViewHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GardeLiaLoadingDialogFragmentArgs(trustedEndpointsUri=");
        builder.append(this.trustedEndpointsUri);
        builder.append(", isAuthFromWebView=");
        builder.append(this.isAuthFromWebView);
        builder.append(", title=");
        return builder.append(this.title).append(")").toString();
    }
}
