/*
 * Holds the six navigation arguments of the third-party "How it works" screen and rebuilds them
 * from a Bundle. fromBundle reads four resource-ID arguments, falling back to default title,
 * description, illustration and button-label resources. It then requires a non-null pkey and a
 * non-null accountType, throwing IllegalArgumentException if either is missing or null. equals and
 * hashCode cover all six fields, and toString prints them with pkey as the key's name.
 */
package app.enrollment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation args for the "How it works" screen of a third-party enrollment.
 */
public final class ThirdPartyHowItWorksArgs implements NavArgs {
    /**
     * Read from the Bundle key "pkey", not "pairingKey".
     */
    public final String pairingKey;
    public final OtpAccount.AccountType accountType;
    public final int titleStringId;
    public final int descriptionStringId;
    public final int illustrationDrawableId;
    public final int buttonLabelStringId;

    public ThirdPartyHowItWorksArgs(
            String pairingKey,
            OtpAccount.AccountType accountType,
            int titleStringId,
            int descriptionStringId,
            int illustrationDrawableId,
            int buttonLabelStringId
    ) {
        this.pairingKey = pairingKey;
        this.accountType = accountType;
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.illustrationDrawableId = illustrationDrawableId;
        this.buttonLabelStringId = buttonLabelStringId;
    }

    public static final ThirdPartyHowItWorksArgs fromBundle(Bundle bundle) {
        int titleStringId;
        int descriptionStringId;
        int illustrationDrawableId;
        int buttonLabelStringId;
        // The class loader is set before any read so that Parcelable or Serializable values of the
        // app's own classes, such as AccountType, can be unmarshalled.
        bundle.setClassLoader(ThirdPartyHowItWorksArgs.class.getClassLoader());
        // Each of the four IDs is optional. A missing key takes the default resource, but a
        // present key is used as stored, even when it is 0.
        if (bundle.containsKey("titleStringId")) {
            titleStringId = bundle.getInt("titleStringId");
        } else {
            titleStringId = R.string.third_party_enrollment_how_it_works_title;
        }
        if (bundle.containsKey("descriptionStringId")) {
            descriptionStringId = bundle.getInt("descriptionStringId");
        } else {
            descriptionStringId = R.string.third_party_enrollment_how_it_works_description;
        }
        if (bundle.containsKey("illustrationDrawableId")) {
            illustrationDrawableId = bundle.getInt("illustrationDrawableId");
        } else {
            illustrationDrawableId = R.drawable.ill_passcode;
        }
        if (bundle.containsKey("buttonLabelStringId")) {
            buttonLabelStringId = bundle.getInt("buttonLabelStringId");
        } else {
            buttonLabelStringId = R.string.third_party_enrollment_how_it_works_button;
        }
        // Required arguments are checked after the optional ones, and pkey before accountType, so
        // a Bundle missing both reports pkey.
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pairingKey = bundle.getString("pkey");
        // A key present with a null value fails with its own message, separate from a missing key.
        if (pairingKey == null) {
            throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("accountType")) {
            throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
        }
        // Checks the class, not the stored value, so for a given AccountType class it passes or
        // throws the same way on every call.
        if (!Parcelable.class.isAssignableFrom(OtpAccount.AccountType.class) && !Serializable.class.isAssignableFrom(OtpAccount.AccountType.class)) {
            throw new UnsupportedOperationException(OtpAccount.AccountType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so a stored value of another type makes this cast throw
        // ClassCastException.
        OtpAccount.AccountType accountType = (OtpAccount.AccountType) bundle.get("accountType");
        if (accountType == null) {
            throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
        }
        return new ThirdPartyHowItWorksArgs(pairingKey, accountType, titleStringId, descriptionStringId, illustrationDrawableId, buttonLabelStringId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThirdPartyHowItWorksArgs)) {
            return false;
        }
        ThirdPartyHowItWorksArgs thirdPartyHowItWorksArgs = (ThirdPartyHowItWorksArgs) other;
        // pairingKey is compared by value through areEqual, accountType by reference with !=, and
        // the four IDs as ints. Any difference returns false.
        if (!Intrinsics.areEqual(this.pairingKey, thirdPartyHowItWorksArgs.pairingKey) || this.accountType != thirdPartyHowItWorksArgs.accountType || this.titleStringId != thirdPartyHowItWorksArgs.titleStringId || this.descriptionStringId != thirdPartyHowItWorksArgs.descriptionStringId || this.illustrationDrawableId != thirdPartyHowItWorksArgs.illustrationDrawableId || this.buttonLabelStringId != thirdPartyHowItWorksArgs.buttonLabelStringId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Applies the usual 31-multiplier chain in field order: pkey, accountType, title,
        // description, illustration, button. With hashes 1, 2, 3, 4, 5 and 6 this gives 33, 1026,
        // 31810, 986115 and then 30569571. Real resource IDs overflow int, and the overflow wraps
        // silently.
        return Integer.hashCode(this.buttonLabelStringId) + (((((((this.accountType.hashCode() + (this.pairingKey.hashCode() * 31)) * 31) + Integer.hashCode(this.titleStringId)) * 31) + Integer.hashCode(this.descriptionStringId)) * 31) + Integer.hashCode(this.illustrationDrawableId)) * 31;
    }

    @Override
    public final String toString() {
        // For example: ThirdPartyHowItWorksFragmentArgs(pkey=abc, accountType=...,
        // titleStringId=..., ...), with the IDs printed as raw ints.
        return "ThirdPartyHowItWorksFragmentArgs(pkey=" + this.pairingKey + ", accountType=" + this.accountType + ", titleStringId=" + this.titleStringId + ", descriptionStringId=" + this.descriptionStringId + ", illustrationDrawableId=" + this.illustrationDrawableId + ", buttonLabelStringId=" + this.buttonLabelStringId + ')';
    }
}
