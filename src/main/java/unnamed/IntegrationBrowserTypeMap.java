/*
 * Maps each browser type's ordinal to a small case number, filled once when the class loads.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.NextStep;

/**
 * Ordinal lookup table for switches over the integration step browser type.
 */
public abstract class IntegrationBrowserTypeMap {
    public static final int[] $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$NextStep$Integration$IntegrationStepBrowserType;

    static {
        // The table is sized by the enum's run-time value count, and unset slots stay 0, which
        // matches no case. External maps to 1 and AuthSession to 2.
        int[] table = new int[NextStep.Integration.IntegrationStepBrowserType.values().length];
        // Each assignment has its own try, so a constant missing at run time only leaves its slot
        // at 0.
        try {
            table[NextStep.Integration.IntegrationStepBrowserType.External.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[NextStep.Integration.IntegrationStepBrowserType.AuthSession.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$NextStep$Integration$IntegrationStepBrowserType = table;
    }
}
