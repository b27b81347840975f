/*
 * Builds a table from each WearableMessageType ordinal to a case number from 1 to 5, so a switch
 * can branch on an int. Constants that are not listed keep 0.
 */
package unnamed;

import com.welsarix.duokit.util.WearableMessageType;

public abstract class WearableMessageTypeMap {

    public static final int[] $SwitchMap$com$welsarix$duokit$util$WearableMessageType;

    static {
        int[] map = new int[WearableMessageType.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError. The error is caught, so only
            // that entry stays 0 and the rest of the table is still filled.
            map[WearableMessageType.SIMPLE_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WearableMessageType.ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WearableMessageType.OTP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WearableMessageType.ANSWER_TRANSACTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[WearableMessageType.TRANSACTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duokit$util$WearableMessageType = map;
    }
}
