/*
 * Navigation arguments for the QR scan screen: an optional external URL, whether the scan started
 * from enrollment, the scan mode and an optional original key. fromBundle treats all four keys as
 * optional and falls back to null, false, ScanMode.ADD_ACCOUNT and null. scanMode is the only
 * value that may never be null: the constructor rejects null, and fromBundle throws if the key is
 * present with a null value. equals, hashCode and toString cover all four fields.
 */
package app.addaccount.scan;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.add_account.ScanMode;

import java.io.Serializable;

public final class QRScanFragmentArgs implements NavArgs {
    public final String originalPkey;
    public final String externalUrl;
    public final boolean startedFromEnrollment;
    public final ScanMode scanMode;

    /**
     * The parameter order (externalUrl, startedFromEnrollment, scanMode, originalPkey) differs
     * from the field order, so callers must pass arguments by this signature.
     */
    public QRScanFragmentArgs(String externalUrl, boolean startedFromEnrollment, ScanMode scanMode, String originalPkey) {
        Intrinsics.checkNotNullParameter(scanMode, "scanMode");
        this.externalUrl = externalUrl;
        this.startedFromEnrollment = startedFromEnrollment;
        this.scanMode = scanMode;
        this.originalPkey = originalPkey;
    }

    public static final QRScanFragmentArgs fromBundle(Bundle bundle) {
        String externalUrl;
        // Set before reading so the serialized ScanMode can be resolved by bundle.get.
        bundle.setClassLoader(QRScanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("externalUrl")) {
            // A key stored with a null value yields null here, which is kept because externalUrl
            // is optional.
            externalUrl = bundle.getString("externalUrl");
        } else {
            externalUrl = null;
        }
        boolean startedFromEnrollment;
        if (bundle.containsKey("startedFromEnrollment")) {
            startedFromEnrollment = bundle.getBoolean("startedFromEnrollment");
        } else {
            startedFromEnrollment = false;
        }
        ScanMode scanMode;
        if (bundle.containsKey("scanMode")) {
            // ScanMode is an enum (it has values() and ordinals), hence Serializable, so this test
            // passes and the cast branch runs.
            if (Parcelable.class.isAssignableFrom(ScanMode.class) || Serializable.class.isAssignableFrom(ScanMode.class)) {
                scanMode = (ScanMode) bundle.get("scanMode");
                // An explicit null is an error, unlike an absent key, which falls back to
                // ADD_ACCOUNT.
                if (scanMode == null) {
                    throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            scanMode = ScanMode.ADD_ACCOUNT;
        }
        String originalPkey;
        if (bundle.containsKey("originalPkey")) {
            originalPkey = bundle.getString("originalPkey");
        } else {
            originalPkey = null;
        }
        return new QRScanFragmentArgs(externalUrl, startedFromEnrollment, scanMode, originalPkey);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QRScanFragmentArgs)) {
            return false;
        }
        QRScanFragmentArgs that = (QRScanFragmentArgs) object;
        String thisExternalUrl = externalUrl;
        String thatExternalUrl = that.externalUrl;
        // Null-safe comparison: two null URLs are equal, a null and a non-null one are not.
        if (thisExternalUrl == null ? thatExternalUrl != null : !thisExternalUrl.equals(thatExternalUrl)) {
            return false;
        }
        if (startedFromEnrollment != that.startedFromEnrollment) {
            return false;
        }
        if (scanMode != that.scanMode) {
            return false;
        }
        String thisOriginalPkey = originalPkey;
        String thatOriginalPkey = that.originalPkey;
        if (thisOriginalPkey == null ? thatOriginalPkey != null : !thisOriginalPkey.equals(thatOriginalPkey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String externalUrl = this.externalUrl;
        // A null string contributes 0. For example, with both strings null, the flag false and a
        // scanMode hash s, the result is ((0+0)*31+s)*31+0 = 31s.
        int result = (externalUrl == null ? 0 : externalUrl.hashCode()) * 31;
        int hashCode = (((result + (startedFromEnrollment ? 1 : 0)) * 31) + scanMode.hashCode()) * 31;
        String str = originalPkey;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QRScanFragmentArgs(externalUrl=" + externalUrl + ", startedFromEnrollment=" + startedFromEnrollment + ", scanMode=" + scanMode + ", originalPkey=" + originalPkey + ")";
    }
}
