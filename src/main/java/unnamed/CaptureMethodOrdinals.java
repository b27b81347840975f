/*
 * Maps each NextStep.Selfie.CaptureMethod ordinal to a switch index, built once at class load:
 * ONLY_CENTER gives 1, PROFILE_AND_CENTER 2 and CONFIGURABLE_POSES 3, and any other ordinal stays
 * 0.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.NextStep;

public abstract class CaptureMethodOrdinals {
    public static final int[] $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$NextStep$Selfie$CaptureMethod;

    static {
        int[] ordinals = new int[NextStep.Selfie.CaptureMethod.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing from the enum at runtime
        // leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[NextStep.Selfie.CaptureMethod.ONLY_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NextStep.Selfie.CaptureMethod.PROFILE_AND_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NextStep.Selfie.CaptureMethod.CONFIGURABLE_POSES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$NextStep$Selfie$CaptureMethod = ordinals;
    }
}
