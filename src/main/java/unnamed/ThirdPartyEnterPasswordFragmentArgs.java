package unnamed;

import android.os.Bundle;

public final class ThirdPartyEnterPasswordFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean duoRestoreSuccess;
    public final boolean shouldPromptToSetUp3pr;
    public final boolean didCreateAccount;

    public ThirdPartyEnterPasswordFragmentArgs(boolean z, boolean z1, boolean z2) {
        this.duoRestoreSuccess = z;
        this.shouldPromptToSetUp3pr = z1;
        this.didCreateAccount = z2;
    }

    /**
     * Missing keys fall back to defaults: duo_restore_success becomes true, and the other two
     * become false.
     */
    public static final ThirdPartyEnterPasswordFragmentArgs fromBundle(Bundle bundle0) {
        boolean z = true;
        bundle0.setClassLoader(ThirdPartyEnterPasswordFragmentArgs.class.getClassLoader());
        if(bundle0.containsKey("duo_restore_success")) {
            z = bundle0.getBoolean("duo_restore_success");
        }
        boolean z1 = false;
        boolean z2 = bundle0.containsKey("shouldPromptToSetUp3pr") ? bundle0.getBoolean("shouldPromptToSetUp3pr") : false;
        if(bundle0.containsKey("didCreateAccount")) {
            z1 = bundle0.getBoolean("didCreateAccount");
        }
        // z2 holds shouldPromptToSetUp3pr and z1 holds didCreateAccount, matching the
        // constructor's parameter order.
        return new ThirdPartyEnterPasswordFragmentArgs(z, z2, z1);
    }

    /**
     * Equality compares all three flags, the same ones hashCode uses.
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
        // All three flags feed the hash, so equal instances always hash equally.
        return Boolean.hashCode(this.didCreateAccount) + ((Boolean.hashCode(this.duoRestoreSuccess) * 0x1F + Boolean.hashCode(this.shouldPromptToSetUp3pr)) * 0x1F);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ThirdPartyEnterPasswordFragmentArgs(duoRestoreSuccess=").append(this.duoRestoreSuccess).append(", shouldPromptToSetUp3pr=").append(this.shouldPromptToSetUp3pr).append(", didCreateAccount=").append(this.didCreateAccount).append(")").toString();
    }
}
