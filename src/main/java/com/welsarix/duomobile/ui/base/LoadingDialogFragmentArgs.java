/*
 * Holds the loading dialog's single int argument, title, and converts it to and from a Bundle
 * under the key "title". fromBundle is strict: a bundle without that key throws instead of falling
 * back to a default.
 */
package com.welsarix.duomobile.ui.base;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class LoadingDialogFragmentArgs implements NavArgs
{
    public final int title;

    public LoadingDialogFragmentArgs(int title)
    {
        this.title = title;
    }

    public static LoadingDialogFragmentArgs fromBundle(Bundle bundle)
    {
        bundle.setClassLoader(LoadingDialogFragmentArgs.class.getClassLoader());
        // The key is checked first because getInt returns 0 for a missing key, which could not be
        // told apart from a real 0.
        if (bundle.containsKey("title")) {
            int title = bundle.getInt("title");
            return new LoadingDialogFragmentArgs(title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
    }

    public final Bundle toBundle()
    {
        Bundle result = new Bundle();
        result.putInt("title", this.title);
        return result;
    }

    @Override
    public String toString()
    {
        return "LoadingDialogFragmentArgs(title=" + this.title + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingDialogFragmentArgs)) return false;
        LoadingDialogFragmentArgs rhs = (LoadingDialogFragmentArgs) other;
        // Equality and hashCode depend only on title, so two args with the same resource id are
        // interchangeable.
        return this.title == rhs.title;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.title);
    }
}
