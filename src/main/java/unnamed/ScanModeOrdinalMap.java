/*
 * Maps ScanMode constants to switch case numbers 1, 2 and 3 by ordinal, so a switch over ScanMode
 * can index this array. A constant missing at runtime leaves its slot at 0, and the
 * NoSuchFieldError is ignored.
 */
package unnamed;

import com.welsarix.duomobile.ui.add_account.ScanMode;

public abstract class ScanModeOrdinalMap {
    public static final int[] $SwitchMap$com$welsarix$duomobile$ui$add_account$ScanMode;

    static {
        int[] scanModes = new int[ScanMode.values().length];
        try {
            scanModes[ScanMode.ADD_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanModes[ScanMode.INSTANT_RESTORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanModes[ScanMode.MANUAL_RESTORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duomobile$ui$add_account$ScanMode = scanModes;
        // This table is filled but never stored.
        int[] secondaryModes = new int[SecondaryMode.values().length];
        try {
            // These indices are literals rather than ordinal() values, and the catches only cover
            // NoSuchFieldError. SecondaryMode therefore needs at least four constants for class
            // initialisation to succeed.
            secondaryModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondaryModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondaryModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondaryModes[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
