/*
 * Wraps a layout whose whole content is a single WebView. The constructor is private, so inflate
 * is the only way to get an instance, and no bind-from-existing-view method exists.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;

/** View binding of {@code fragment_legacy_restore_web}: the web view is the whole layout. */
public final class FragmentLegacyRestoreWebBinding implements ViewBinding {
    private final WebView rootView;

    /**
     * Reached only from inflate below, so the root is always a freshly inflated view.
     */
    private FragmentLegacyRestoreWebBinding(WebView rootView) {
        this.rootView = rootView;
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    public static FragmentLegacyRestoreWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent can supply layout parameters. The cast fails
        // with ClassCastException if the layout's top-level element is not a WebView.
        WebView root = (WebView) inflater.inflate(R.layout.fragment_legacy_restore_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLegacyRestoreWebBinding(root);
    }
}
