/*
 * Static, stateless helpers: a two-pass bitmap decode that downsamples by powers of two, a FIPS
 * approved-only check for the CCJ provider, checks for HMAC availability and base32 format, and
 * list joining.
 */
package app.feedback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selroto.cryptocomply.crypto.CryptoServicesRegistrar;
import com.selroto.cryptocomply.crypto.fips.FipsStatus;

import java.io.ByteArrayInputStream;
import java.security.Security;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils {

    public static Bitmap decodeSampledBitmap(ByteArrayInputStream bais, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(bais, null, options);
        // Rewinds to the stream's mark, which is the start unless mark was moved, so the second
        // decode reads the whole image again.
        bais.reset();

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Skipped when both sides already fit the request, which leaves the sample size at 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved sides still exceed the request, so the output is never
            // smaller than asked. For example, 4000x3000 asked for 1000x750 stops at 2, giving
            // 2000x1500.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeStream(bais, null, options);
    }

    public static boolean isFipsApprovedOnly() {
        // Without the CCJ provider registered the answer is false, and FipsStatus is not queried.
        if (Security.getProvider("CCJ") != null) {
            return FipsStatus.isReady() && CryptoServicesRegistrar.isInApprovedOnlyMode();
        } else {
            return false;
        }
    }

    /**
     * Any failure counts as unsupported, including a null name failing in toUpperCase and no provider (null) for the HMAC. Locale.US
     * keeps case mapping independent of the device locale.
     */
    public static boolean isSupportedAlgorithm(String algorithm) {
        boolean isSupported = false;
        try {
            if (Security.getProviders("Mac.Hmac" + algorithm.toUpperCase(Locale.US)).length > 0) {
                isSupported = true;
            }
        } catch (Exception ignored) {
        }
        return isSupported;
    }

    /**
     * A base32 secret: letters A to Z (either case) and digits 2 to 7, optionally padded with '='.
     */
    public static boolean isValidBase32Value(String value) {
        return value != null && value.matches("(?i)[A-Z2-7]+=*");
    }

    public static String joinWithSeparator(List typeEntries, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Iterator iter = typeEntries.iterator(); iter.hasNext(); ) {
            builder.append(iter.next());
            // Breaking before the separator leaves none after the last item; an empty list gives
            // an empty string.
            if (!iter.hasNext()) {
                break;
            }
            builder.append(separator);
        }
        return builder.toString();
    }
}
