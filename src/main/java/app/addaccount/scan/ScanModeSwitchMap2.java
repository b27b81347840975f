/*
 * Builds a lookup table from ScanMode ordinals to case numbers (ADD_ACCOUNT 1, INSTANT_RESTORE 2,
 * MANUAL_RESTORE 3) for switch statements over ScanMode, in the same guarded style as the
 * account-type table. Each NoSuchFieldError catch leaves a slot at 0 if its constant is absent at
 * run time.
 */
package app.addaccount.scan;

import com.welsarix.duomobile.ui.add_account.ScanMode;

import pelrozo.g1_2;

public abstract class ScanModeSwitchMap2 {
        public static final int[] $SwitchMap$com$welsarix$duomobile$ui$add_account$ScanMode;

        static {
            int[] scanModeMapping = new int[ScanMode.values().length];
            try {
                scanModeMapping[ScanMode.ADD_ACCOUNT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                scanModeMapping[ScanMode.INSTANT_RESTORE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                scanModeMapping[ScanMode.MANUAL_RESTORE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$welsarix$duomobile$ui$add_account$ScanMode = scanModeMapping;
            // This table is sized by g1_2's constant count and fills indices 0 to 3 directly with
            // 1 to 4, so a given ordinal n maps to n+1; the array is kept only in a local.
            int[] ordinalMapping = new int[g1_2.values().length];
            try {
                ordinalMapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ordinalMapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ordinalMapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ordinalMapping[3] = 4;
            } catch (NoSuchFieldError e) {}
        }
}
