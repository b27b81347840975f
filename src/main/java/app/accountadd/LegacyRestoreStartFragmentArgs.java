/*
 * Holds the five arguments of the legacy restore start screen: a required reactivation URL, plus
 * string and drawable resource ids for the title, body, button label and illustration. fromBundle
 * rebuilds them from a navigation Bundle. It fills each missing resource id with a built-in
 * default and rejects a missing or null URL with IllegalArgumentException. equals, hashCode and
 * toString are value-based over all five fields, so two instances built from equal bundles compare
 * equal.
 */
package app.accountadd;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.welsarix.duomobile.R;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation arguments of the legacy restore start screen.
 */
public final class LegacyRestoreStartFragmentArgs implements NavArgs {
    /**
     * Never null: both the constructor check and fromBundle reject null before it is stored.
     */
    @NotNull
    public final String reactivationUrl;
    @StringRes
    public final int titleStringId;
    @StringRes
    public final int descriptionStringId;
    @StringRes
    public final int buttonLabelStringId;
    @DrawableRes
    public final int illustrationDrawableId;

    public LegacyRestoreStartFragmentArgs(
            @NotNull
            String reactivationUrl,
            @StringRes
            int titleStringId,
            @StringRes
            int descriptionStringId,
            @StringRes
            int buttonLabelStringId,
            @DrawableRes
            int illustrationDrawableId) {
        super();
        // Throws NullPointerException for a null URL, so direct construction enforces the same
        // rule as fromBundle.
        Intrinsics.checkNotNullParameter(reactivationUrl, "reactivationUrl");
        this.reactivationUrl = reactivationUrl;
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    @NotNull
    @Override
    public final String toString() {
        return "LegacyRestoreStartFragmentArgs(reactivationUrl=" + this.reactivationUrl + ", titleStringId=" + this.titleStringId + ", descriptionStringId=" + this.descriptionStringId + ", buttonLabelStringId=" + this.buttonLabelStringId + ", illustrationDrawableId=" + this.illustrationDrawableId + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.reactivationUrl.hashCode();
        // Folds the fields in order with multiplier 31, wrapping on int overflow. With a URL hash
        // of 1 and all four ids 0, the result is 31⁴ = 923521. Changing any id changes the sum by
        // that id times a power of 31.
        result = ((result * 31 + Integer.hashCode(this.titleStringId)) * 31 + Integer.hashCode(this.descriptionStringId)) * 31;
        result = (result + Integer.hashCode(this.buttonLabelStringId)) * 31;
        return result + Integer.hashCode(this.illustrationDrawableId);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LegacyRestoreStartFragmentArgs)) {
            return false;
        } else {
            LegacyRestoreStartFragmentArgs other = (LegacyRestoreStartFragmentArgs) o;
            if (!Intrinsics.areEqual(this.reactivationUrl, other.reactivationUrl)) {
                return false;
            } else if (this.titleStringId != other.titleStringId) {
                return false;
            } else if (this.descriptionStringId != other.descriptionStringId) {
                return false;
            } else if (this.buttonLabelStringId != other.buttonLabelStringId) {
                return false;
            } else {
                return this.illustrationDrawableId == other.illustrationDrawableId;
            }
        }
    }

    @NotNull
    public static final LegacyRestoreStartFragmentArgs fromBundle(
            @NotNull Bundle bundle) {
        String reactivationUrl;
        int titleStringId;
        // Sets this class's loader on the bundle before any value is read, so the bundle unparcels
        // its contents with it.
        bundle.setClassLoader(LegacyRestoreStartFragmentArgs.class.getClassLoader());
        // An absent key gets the default resource. A present key is read as is, so an explicit 0
        // stays 0 rather than falling back to the default.
        if (!bundle.containsKey("titleStringId"))
            titleStringId = R.string.title_legacy_restore_start;
        else
            titleStringId = bundle.getInt("titleStringId");

        int descriptionStringId;
        if (!bundle.containsKey("descriptionStringId"))
            descriptionStringId = R.string.body_legacy_restore_start;
        else
            descriptionStringId = bundle.getInt("descriptionStringId");

        int buttonLabelStringId;
        if (!bundle.containsKey("buttonLabelStringId"))
            buttonLabelStringId = R.string.restore_button_next;
        else
            buttonLabelStringId = bundle.getInt("buttonLabelStringId");

        int illustrationDrawableId;
        if (!bundle.containsKey("illustrationDrawableId"))
            illustrationDrawableId = R.drawable.ill_verify_identity;
        else
            illustrationDrawableId = bundle.getInt("illustrationDrawableId");


        // The URL has no default. A missing key and a key mapped to null both fail with
        // IllegalArgumentException, each with its own message.
        if (bundle.containsKey("reactivationUrl"))
            reactivationUrl = bundle.getString("reactivationUrl");
        else
            throw new IllegalArgumentException("Required argument \"reactivationUrl\" is missing and does not have an android:defaultValue");


        if (reactivationUrl == null)
            throw new IllegalArgumentException("Argument \"reactivationUrl\" is marked as non-null but was passed a null value.");

        return new LegacyRestoreStartFragmentArgs(reactivationUrl,  titleStringId,  descriptionStringId,  buttonLabelStringId,  illustrationDrawableId);
    }
}
