/*
 * Maps each WearableMessageType ordinal to a case number from 1 to 6, so a switch on the enum can
 * use fixed numbers.
 */
package app.wear;

import com.welsarix.duokit.util.WearableMessageType;

public abstract class WearableMessageTypeSwitchMap {
    /**
     * Sized from the enum as loaded at run time; slots left unset, such as a constant not listed
     * below, stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[WearableMessageType.values().length];

    static {
        // Each entry is guarded on its own: a constant missing from the enum at run time throws
        // NoSuchFieldError, which skips only that entry.
        try {
            $EnumSwitchMapping$0[WearableMessageType.SIMPLE_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableMessageType.ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableMessageType.OTP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableMessageType.ANSWER_TRANSACTION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableMessageType.ANALYTICS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableMessageType.DEVICE_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
