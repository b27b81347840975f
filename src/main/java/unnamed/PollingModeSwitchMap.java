/*
 * Lookup table used by switch statements over PollingMode, mapping its ordinals to 1, 2 and 3.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse;

public abstract class PollingModeSwitchMap {
    public static final int[] $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$CheckInquiryResponse$PollingMode;

    static {
        int[] is = new int[CheckInquiryResponse.PollingMode.values().length];
        // Each assignment is wrapped so that a constant missing from the loaded enum is skipped;
        // its slot stays 0, as does the slot of any unlisted mode.
        try {
            is[CheckInquiryResponse.PollingMode.Blocking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CheckInquiryResponse.PollingMode.Background.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CheckInquiryResponse.PollingMode.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrador$sdk2$inquiry$network$dto$CheckInquiryResponse$PollingMode = is;
    }
}
