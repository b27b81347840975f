/*
 * Builds a lookup from each StyleElements.PositionType ordinal to a switch case number: START maps
 * to 1, END maps to 2, and any other constant stays 0. Each store ignores NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements;

public abstract class PositionTypeSwitchMap {
    public static final int[] $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$ui$styling$StyleElements$PositionType;

    static {
        int[] iArr = new int[StyleElements.PositionType.values().length];
        try {
            iArr[StyleElements.PositionType.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StyleElements.PositionType.END.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$ui$styling$StyleElements$PositionType = iArr;
    }
}
