/*
 * Holds the three boolean navigation arguments for the third-party password screen, reads them
 * from a Bundle and provides value equality, hashing and a readable form.
 */
package unnamed;

import android.os.Bundle;

public final class ThirdPartyEnterPasswordFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean duoRestoreSuccess;
    public final boolean shouldPromptToSetUp3pr;
    public final boolean didCreateAccount;

    public ThirdPartyEnterPasswordFragmentArgs(boolean duoRestoreSuccess, boolean shouldPromptToSetUp3pr, boolean didCreateAccount) {
        this.duoRestoreSuccess = duoRestoreSuccess;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
        this.didCreateAccount = didCreateAccount;
    }

    public static final ThirdPartyEnterPasswordFragmentArgs fromBundle(Bundle bundle) {
        // Absent keys use defaults: duo_restore_success is true and the other two are false, so an
        // empty Bundle yields (true, false, false).
        boolean duoRestoreSuccess = true;
        // The class loader is set before any read so the Bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(ThirdPartyEnterPasswordFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("duo_restore_success")) {
            duoRestoreSuccess = bundle.getBoolean("duo_restore_success");
        }
        boolean didCreateAccount = false;
        boolean shouldPromptToSetUp3pr = bundle.containsKey("shouldPromptToSetUp3pr") ? bundle.getBoolean("shouldPromptToSetUp3pr") : false;
        if(bundle.containsKey("didCreateAccount")) {
            didCreateAccount = bundle.getBoolean("didCreateAccount");
        }
        return new ThirdPartyEnterPasswordFragmentArgs(duoRestoreSuccess, shouldPromptToSetUp3pr, didCreateAccount);
    }

    /**
     * Two instances are equal exactly when all three flags match.
     */
    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ThirdPartyEnterPasswordFragmentArgs)) {
            return false;
        }
        if(this.duoRestoreSuccess != ((ThirdPartyEnterPasswordFragmentArgs)object0).duoRestoreSuccess) {
            return false;
        }
        if(this.shouldPromptToSetUp3pr != ((ThirdPartyEnterPasswordFragmentArgs)object0).shouldPromptToSetUp3pr) {
            return false;
        }
        return this.didCreateAccount == ((ThirdPartyEnterPasswordFragmentArgs)object0).didCreateAccount;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination in field order. With all three true,
        // Boolean.hashCode gives 1231 for each, and the result is (1231 * 31 + 1231) * 31 + 1231 =
        // 1222383.
        return Boolean.hashCode(this.didCreateAccount) + ((Boolean.hashCode(this.duoRestoreSuccess) * 0x1F + Boolean.hashCode(this.shouldPromptToSetUp3pr)) * 0x1F);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ThirdPartyEnterPasswordFragmentArgs(duoRestoreSuccess=").append(this.duoRestoreSuccess).append(", shouldPromptToSetUp3pr=").append(this.shouldPromptToSetUp3pr).append(", didCreateAccount=").append(this.didCreateAccount).append(")").toString();
    }
}
