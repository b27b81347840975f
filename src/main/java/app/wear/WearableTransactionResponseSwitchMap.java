/*
 * Maps each WearableTransactionResponse ordinal to a case number, from APPROVE_NOTIFICATION as 1
 * to DENY_FRAUD as 4; other ordinals stay 0.
 */
package app.wear;

import com.welsarix.duokit.util.WearableTransactionResponse;

public abstract class WearableTransactionResponseSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[WearableTransactionResponse.values().length];

    static {
        // Each assignment catches its own NoSuchFieldError, so a constant absent at run time
        // leaves its slot at 0 without stopping the rest.
        try {
            $EnumSwitchMapping$0[WearableTransactionResponse.APPROVE_NOTIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableTransactionResponse.APPROVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableTransactionResponse.DENY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[WearableTransactionResponse.DENY_FRAUD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
