/*
 * Immutable navigation arguments read from a Bundle. fromBundle checks that all four keys are
 * present before reading any of them, so a missing key fails with IllegalArgumentException rather
 * than yielding defaults.
 */
package com.welsarix.duomobile.ui.push.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of PushResponseUnrecoverableErrorDialogFragment: the dialog's title and message, and
 * the label and URL of the button that opens a help page.
 */
public final class PushResponseArgs implements NavArgs {
    public final String title;
    public final String message;
    public final int buttonTextId;
    public final String url;

    public PushResponseArgs(String title, String message, int buttonTextId, String url) {
        this.title = title;
        this.message = message;
        this.buttonTextId = buttonTextId;
        this.url = url;
    }

    public static PushResponseArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PushResponseArgs.class.getClassLoader());
        // Only presence is checked: a key mapped to null passes, so title, message or url can
        // still be null, and getInt gives 0 if buttonTextId holds another type.
        for (String key : new String[]{"title", "message", "buttonTextId", "url"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        return new PushResponseArgs(bundle.getString("title"), bundle.getString("message"),
                bundle.getInt("buttonTextId"), bundle.getString("url"));
    }
}
