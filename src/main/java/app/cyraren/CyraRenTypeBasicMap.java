package app.cyraren;

import com.welsarix.duokit.model.CyraRenType;

/**
 * Same as CyraRenTypeMap but without SSO_PASSWORD_RESET. That type falls into slot 0
 * along with every other unlisted type.
 */
public abstract class CyraRenTypeBasicMap {
    public static final int[] $SwitchMap$com$welsarix$duokit$model$CyraRenType;

    static {
        int[] caseByOrdinal = new int[CyraRenType.values().length];
        try {
            caseByOrdinal[CyraRenType.NEW_AUTH_DEVICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[CyraRenType.REMOVED_AUTH_DEVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welsarix$duokit$model$CyraRenType = caseByOrdinal;
    }
}
