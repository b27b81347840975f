/*
 * Singleton that, after the base bw0 work, turns the capture mode of an image-capture config into
 * the zero-shutter-lag request key on devices reporting the Pixel HDR+ quirk. It then passes the
 * collected options to the capture builder.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class HdrPlusZslOptionsApplier extends bw0 {
    public static final HdrPlusZslOptionsApplier INSTANCE;

    static {
        new zma(21);
        INSTANCE = new HdrPlusZslOptionsApplier();
    }

    @Override
    public final void a(e89 config, uw0 captureBuilder) {
        super.a(config, captureBuilder);
        // Any other config type reaches the failure helper at the end instead of applying options.
        if (config instanceof lz3) {
            nv6 readableConfig = (lz3) config;
            ul5 options = ul5.j();
            q40 option = lz3.b;
            if (readableConfig.h(option)) {
                int captureMode = (Integer) readableConfig.d(option);
                // On devices with the HDR+ quirk, mode 0 enables ZSL and mode 1 disables it.
                if (((ImageCapturePixelHDRPlusQuirk) q62.a.f(ImageCapturePixelHDRPlusQuirk.class)) != null) {
                    // Capture modes other than 0 and 1 leave the ZSL key unset.
                    if (captureMode == 0) {
                        options.o(gx0.S(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                    } else if (captureMode == 1) {
                        options.o(gx0.S(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                }
            }
            // Runs even when the option is absent or the quirk is missing, in which case the
            // options are empty.
            captureBuilder.c(new gx0(q36.a(options), 9));
            return;
        }
        ExceptionThrowers2.throwIllegalArgumentMessage("config is not ImageCaptureConfig");
    }
}
