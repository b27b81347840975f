/*
 * Navigation argument holder for a third-party how-it-works screen, made of four resource ids, a
 * pkey string and an account type. fromBundle rebuilds it from a Bundle by checking each key in
 * turn. It throws through ExceptionHelpers at the first missing or null one, so the order of the
 * checks decides which error is reported. equals, hashCode and toString cover all six fields, so
 * two holders read from matching bundles compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;

import java.io.Serializable;

public final class ThirdPartyHowItWorksFragmentArgs implements androidx.navigation.NavArgs
{
    /**
     * All four ids are read with getInt, so a value of another type stored under the key reads as
     * 0.
     */
    public final int titleStringId;
    public final int descriptionStringId;
    public final int illustrationDrawableId;
    public final int buttonLabelStringId;
    /**
     * Required and non-null; fromBundle rejects a missing key and a stored null alike.
     */
    public final String pkey;
    public final OtpAccount$AccountType accountType;
    
    public ThirdPartyHowItWorksFragmentArgs(final int titleStringId, final int descriptionStringId, final int illustrationDrawableId, final int buttonLabelStringId, final String pkey, final OtpAccount$AccountType accountType) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.illustrationDrawableId = illustrationDrawableId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.pkey = pkey;
        this.accountType = accountType;
    }
    
    public static final ThirdPartyHowItWorksFragmentArgs fromBundle(final Bundle bundle) {
        // Only this first key goes through BundleHelper.hasArgument with the class; the other keys
        // use containsKey directly.
        if (!BundleHelper.hasArgument(bundle, ThirdPartyHowItWorksFragmentArgs.class, "titleStringId")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"titleStringId\" is missing and does not have an android:defaultValue");
            return null;
        }
        // getInt returns 0 for a missing key, so presence is checked first instead of testing the
        // value for 0.
        final int int1 = bundle.getInt("titleStringId");
        if (!bundle.containsKey("descriptionStringId")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"descriptionStringId\" is missing and does not have an android:defaultValue");
            return null;
        }
        final int int2 = bundle.getInt("descriptionStringId");
        if (!bundle.containsKey("illustrationDrawableId")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"illustrationDrawableId\" is missing and does not have an android:defaultValue");
            return null;
        }
        final int int3 = bundle.getInt("illustrationDrawableId");
        if (!bundle.containsKey("buttonLabelStringId")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"buttonLabelStringId\" is missing and does not have an android:defaultValue");
            return null;
        }
        final int int4 = bundle.getInt("buttonLabelStringId");
        if (!bundle.containsKey("pkey")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"pkey\" is missing and does not have an android:defaultValue");
            return null;
        }
        final String string = bundle.getString("pkey");
        // containsKey is true even when null was stored, so the string read back is checked again.
        if (string == null) {
            ExceptionHelpers.throwIllegalArgumentMessage("Argument \"pkey\" is marked as non-null but was passed a null value.");
            return null;
        }
        if (!bundle.containsKey("accountType")) {
            ExceptionHelpers.throwIllegalArgumentMessage("Required argument \"accountType\" is missing and does not have an android:defaultValue");
            return null;
        }
        // A Java enum always implements Serializable, so an enum type passes this check.
        if (!Parcelable.class.isAssignableFrom(OtpAccount$AccountType.class) && !Serializable.class.isAssignableFrom(OtpAccount$AccountType.class)) {
            UnsupportedHelpers.throwUnsupportedOperation(OtpAccount$AccountType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        // bundle.get returns Object, so the cast throws ClassCastException if another type was
        // stored under the key.
        final OtpAccount$AccountType otpAccount$AccountType = (OtpAccount$AccountType) bundle.get("accountType");
        if (otpAccount$AccountType == null) {
            ExceptionHelpers.throwIllegalArgumentMessage("Argument \"accountType\" is marked as non-null but was passed a null value.");
            return null;
        }
        // Reached only after all six arguments are present and non-null.
        return new ThirdPartyHowItWorksFragmentArgs(int1, int2, int3, int4, string, otpAccount$AccountType);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields into the result in declaration order with multiplier 31 through HashMix
        // and HashStrings, then adds the accountType hash last without multiplying.
        int result = Integer.hashCode(this.titleStringId) * 31;
        result = HashMix.mixInt(this.descriptionStringId, result, 31);
        result = HashMix.mixInt(this.illustrationDrawableId, result, 31);
        result = HashStrings.mixString(HashMix.mixInt(this.buttonLabelStringId, result, 31), 31, this.pkey);
        return this.accountType.hashCode() + result;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The same instance short-circuits to true; instanceof also sends null to false.
        if (this != o) {
            if (o instanceof ThirdPartyHowItWorksFragmentArgs) {
                final ThirdPartyHowItWorksFragmentArgs thirdPartyHowItWorksFragmentArgs = (ThirdPartyHowItWorksFragmentArgs)o;
                // pkey is compared with equals, while accountType is compared by reference.
                if (this.titleStringId != thirdPartyHowItWorksFragmentArgs.titleStringId || this.descriptionStringId != thirdPartyHowItWorksFragmentArgs.descriptionStringId || this.illustrationDrawableId != thirdPartyHowItWorksFragmentArgs.illustrationDrawableId || this.buttonLabelStringId != thirdPartyHowItWorksFragmentArgs.buttonLabelStringId || !this.pkey.equals(thirdPartyHowItWorksFragmentArgs.pkey) || this.accountType != thirdPartyHowItWorksFragmentArgs.accountType) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final String toString() {
        // The first two ints and their labels go through startWithTwoInts; the remaining fields
        // are appended in declaration order, closing with ")".
        return StringBuilders.startWithTwoInts("ThirdPartyHowItWorksFragmentArgs(titleStringId=", this.titleStringId, this.descriptionStringId, ", descriptionStringId=", ", illustrationDrawableId=")
                .append(this.illustrationDrawableId)
                .append(", buttonLabelStringId=").append(this.buttonLabelStringId)
                .append(", pkey=").append(this.pkey)
                .append(", accountType=").append(this.accountType)
                .append(")").toString();
    }
}
