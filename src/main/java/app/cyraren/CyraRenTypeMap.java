package app.cyraren;

import com.welsarix.duokit.model.CyraRenType;

/**
 * Maps each CyraRenType ordinal to a switch case: 1, 2 and 3 for the three listed types,
 * and 0 for every other value.
 */
public abstract class CyraRenTypeMap {
    public static final int[] $SwitchMap$com$welsarix$duokit$model$CyraRenType;

    static {
        int[] caseByOrdinal = new int[CyraRenType.values().length];
        // NoSuchFieldError is swallowed, so a missing constant just leaves its slot at 0.
        try {
            caseByOrdinal[CyraRenType.NEW_AUTH_DEVICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[CyraRenType.REMOVED_AUTH_DEVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[CyraRenType.SSO_PASSWORD_RESET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duokit$model$CyraRenType = caseByOrdinal;
    }
}
