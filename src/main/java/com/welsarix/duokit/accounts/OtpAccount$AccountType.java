/*
 * Enumerates four account kinds, each given a fixed name string in the static initializer below
 * and returned unchanged by getName.
 */
package com.welsarix.duokit.accounts;

import androidx.annotation.Keep;

@Keep
public enum OtpAccount$AccountType {
    THIRD_PARTY_ACCOUNT, DUO_ACCOUNT, WIN_OFFLINE_ACCOUNT, MAC_OFFLINE_ACCOUNT;

    /**
     * Set only in the static block, so every constant has a non-null name.
     */
    private String name;

    static {
        THIRD_PARTY_ACCOUNT.name = "OtpAccount";
        DUO_ACCOUNT.name = "DuoAccount";
        WIN_OFFLINE_ACCOUNT.name = "WinOfflineAccount";
        MAC_OFFLINE_ACCOUNT.name = "MacOfflineAccount";
    }

    public String getName() {
        return name;
    }
}
