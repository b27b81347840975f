/*
 * Static checks on a DuoAccount's push secret: an "HSM:" prefix marks a keystore-held key, and
 * isHsmKeyPresent asks a new KeyStore whether the alias after that prefix exists.
 */
package com.welsarix.duomobile.crypto;

import com.welsarix.duokit.DuoAccount;

public class HSMUtils {

    public static boolean isHsmAccount(DuoAccount da) {
        return da.getPushSecret().startsWith("HSM:");
    }

    public static boolean isHsmKeyPresent(DuoAccount da) {
        boolean hasKey = false;
        if (isHsmAccount(da)) {
            try {
                String alias = isHsmAccount(da) ?
                        da.getPushSecret().substring(4) : null;
                KeyStore keyStore = KeyStore.create();
                // Any reflection or keystore error leaves hasKey false, so an unreachable keystore
                // reads as an absent key.
                hasKey = keyStore.containsAlias(alias);
            } catch(Exception e) {}
        }
        return hasKey;
    }
}
