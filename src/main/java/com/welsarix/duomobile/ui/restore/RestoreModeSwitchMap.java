/*
 * Maps each RestoreMode ordinal to a switch case number: INSTANT_RESTORE to 1, THIRD_PARTY to 2,
 * any other constant to 0.
 */
package com.welsarix.duomobile.ui.restore;

public abstract class RestoreModeSwitchMap {
    public static final int[] $SwitchMap$com$welsarix$duomobile$ui$restore$RestoreAccountsLinkedFragment$RestoreMode;

    static {
        int[] map = new int[RestoreAccountsLinkedFragment.RestoreMode.values().length];
        try {
            // Catching NoSuchFieldError keeps the table loading if a constant is absent at run
            // time; its slot just stays 0.
            map[RestoreAccountsLinkedFragment.RestoreMode.INSTANT_RESTORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RestoreAccountsLinkedFragment.RestoreMode.THIRD_PARTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duomobile$ui$restore$RestoreAccountsLinkedFragment$RestoreMode = map;
    }
}
