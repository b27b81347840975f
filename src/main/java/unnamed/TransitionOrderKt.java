/*
 * Holds the module-install Feature, named moduleinstall at version 7, in a one-element array, and
 * resolves an OrderPosition from a requested order and the current one.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class TransitionOrderKt {
    public static final Feature MODULE_INSTALL_FEATURE = new Feature("moduleinstall", 7L);
    public static final Feature[] MODULE_INSTALL_FEATURES = {TransitionOrderKt.MODULE_INSTALL_FEATURE};

    /**
     * When current has ordinal 0 the result is BEFORE, and with ordinal 2 it is AFTER; with
     * ordinal 1, order ordinals 0, 1 and 2 give BEFORE, ON and AFTER. Any other ordinal reaches
     * ErrorCheckers.noBranchMatched, and null is returned if that call returns.
     */
    public static final OrderPosition resolveOrder(OrderPosition order, OrderPosition current) {
        int ordinal = current.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return OrderPosition.AFTER;
                }
                ErrorCheckers.noBranchMatched();
                return null;
            }
            int ordinal2 = order.ordinal();
            if (ordinal2 == 0) {
                return OrderPosition.BEFORE;
            }
            if (ordinal2 == 1) {
                return OrderPosition.ON;
            }
            if (ordinal2 == 2) {
                return OrderPosition.AFTER;
            }
            ErrorCheckers.noBranchMatched();
            return null;
        } else {
            return OrderPosition.BEFORE;
        }
    }
}
