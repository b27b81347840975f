/*
 * Maps one string argument onto one of many small actions, chosen by the integer kind fixed at
 * construction. The invoke method casts its input to the type that kind expects and then does one
 * of several things. It may apply the argument through kv7.b to a yu7, compare it with a field of
 * the input, or rewrite the state held by an lm9 updater. It may also navigate through an ro5 with
 * a Bundle, or format a string resource from a Context. Most kinds call getClass() on the input
 * first, so a null input throws before any work is done.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.ScanMode;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent;

import java.io.Serializable;

public final class ActionFunction2 implements jf3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 20 falls through to the default
     * add-account navigation.
     */
    public final int kind;
    /**
     * The single string that every branch uses, as a key, a comparison value, a format argument or
     * a navigation extra.
     */
    public final String argument;

    /**
     * The argument comes first and the kind second, which is the reverse of the field order.
     */
    public ActionFunction2(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        String trackingKey = this.argument;
        switch(kind) {
            case 0:
                yu7 yu7Var = (yu7)obj;
                yu7Var.getClass();
                kv7.b(yu7Var, trackingKey);
                return c69.a;
            case 1:
                ButtonComponent buttonComponent = (ButtonComponent)obj;
                buttonComponent.getClass();
                return wg4.a(buttonComponent.getName(), trackingKey);
            case 2:
                lm9 updater = (lm9)obj;
                DocumentWorkflow$State.ReviewCapturesWithoutDocumentId reviewCapturesWithoutDocumentId = null;
                // The updater's current state is only replaced when it is a
                // ReviewCapturesWithoutDocumentId; any other state is left as it was.
                Object obj2 = updater.b;
                if (obj2 instanceof DocumentWorkflow$State.ReviewCapturesWithoutDocumentId) {
                    reviewCapturesWithoutDocumentId = (DocumentWorkflow$State.ReviewCapturesWithoutDocumentId)obj2;
                }
                if (reviewCapturesWithoutDocumentId != null) {
                    // The new ReviewCaptures carries over fields c and j from the old state, and
                    // uses the argument both as its second value and as the UploadFiles target.
                    updater.b = new DocumentWorkflow$State.ReviewCaptures(reviewCapturesWithoutDocumentId.c, trackingKey, new DocumentWorkflow$State.UploadState.UploadFiles(trackingKey), false, reviewCapturesWithoutDocumentId.j, 116);
                }
                return c69.a;
            case 3:
                f76 pair = (f76)obj;
                pair.getClass();
                return wg4.a(pair.a, trackingKey);
            case 4:
                lm9 updater2 = (lm9)obj;
                updater2.getClass();
                // p() may return null, in which case updater2.b keeps its current value; otherwise
                // the state is replaced by the result of n with the argument.
                GovernmentIdState state = ((GovernmentIdState)updater2.b).p();
                if (state != null) {
                    updater2.b = state.n(trackingKey);
                }
                return c69.a;
            case 5:
                yu7 yu7Var2 = (yu7)obj;
                kv7.b(yu7Var2, trackingKey);
                kv7.c(yu7Var2, 5);
                return c69.a;
            case 6:
                SecurityAlertInfo securityAlertInfo = (SecurityAlertInfo)obj;
                securityAlertInfo.getClass();
                return wg4.a(securityAlertInfo.getServerNotificationId(), trackingKey);
            case 7:
                yu7 yu7Var3 = (yu7)obj;
                yu7Var3.getClass();
                kv7.b(yu7Var3, trackingKey);
                return c69.a;
            case 8:
                yu7 semantics = (yu7)obj;
                semantics.getClass();
                // A null argument skips kv7.b but still sets iv7.h to c69.a and iv7.s to 0; case 9
                // below does the same steps.
                if (trackingKey != null) {
                    kv7.b(semantics, trackingKey);
                }
                semantics.i(iv7.h, c69.a);
                lv7 lv7Var = iv7.s;
                mo4[] delegatedProperties = kv7.a;
                float f = 0.0f;
                semantics.i(lv7Var, Float.valueOf(f));
                return c69.a;
            case 9:
                yu7 semantics2 = (yu7)obj;
                semantics2.getClass();
                if (trackingKey != null) {
                    kv7.b(semantics2, trackingKey);
                }
                semantics2.i(iv7.h, c69.a);
                lv7 lv7Var2 = iv7.s;
                mo4[] delegatedProperties2 = kv7.a;
                float f2 = 0.0f;
                semantics2.i(lv7Var2, Float.valueOf(f2));
                return c69.a;
            case 10:
                yu7 yu7Var4 = (yu7)obj;
                yu7Var4.getClass();
                kv7.b(yu7Var4, trackingKey);
                return c69.a;
            case 11:
                yu7 yu7Var5 = (yu7)obj;
                yu7Var5.getClass();
                kv7.b(yu7Var5, trackingKey);
                return c69.a;
            case 12:
                // Returns a Boolean that is true only when the input's field a equals the
                // argument; case 13 is identical.
                return ((qw6)obj).a.equals(trackingKey);
            case 13:
                return ((qw6)obj).a.equals(trackingKey);
            case 14:
                ro5 navVM = (ro5)obj;
                navVM.getClass();
                // This branch requires a non-null argument, because getClass() on null throws
                // before navigation.
                trackingKey.getClass();
                ScanMode mode = ScanMode.MANUAL_RESTORE;
                mode.getClass();
                Bundle bundle = new Bundle();
                // ScanMode is stored as a Parcelable if it implements that interface, otherwise as
                // a Serializable; if it is neither, the bundle has no scanMode entry.
                if (Parcelable.class.isAssignableFrom(ScanMode.class)) {
                    bundle.putParcelable("scanMode", (Parcelable) (Object) mode);
                } else if (Serializable.class.isAssignableFrom(ScanMode.class)) {
                    bundle.putSerializable("scanMode", mode);
                }
                // The argument is passed on as originalPkey to the manual-restore QR scan
                // destination.
                bundle.putString("originalPkey", trackingKey);
                navVM.c(R.id.action_to_manual_restore_qr_scan, bundle, null);
                return c69.a;
            case 15:
                Context context = (Context)obj;
                context.getClass();
                // Each of cases 15 to 20 fills one security-checkup string resource with the
                // argument; cases 19 and 20 use the same resources as 16 and 17.
                String string = context.getString(R.string.security_checkup_android_version, trackingKey);
                string.getClass();
                return string;
            case 16:
                Context context2 = (Context)obj;
                context2.getClass();
                String string2 = context2.getString(R.string.security_checkup_android_version_or_newer, trackingKey);
                string2.getClass();
                return string2;
            case 17:
                Context context3 = (Context)obj;
                context3.getClass();
                String string3 = context3.getString(R.string.security_checkup_app_version, trackingKey);
                string3.getClass();
                return string3;
            case 18:
                Context context4 = (Context)obj;
                context4.getClass();
                String string4 = context4.getString(R.string.security_checkup_app_version_or_newer, trackingKey);
                string4.getClass();
                return string4;
            case 19:
                Context context5 = (Context)obj;
                context5.getClass();
                String string5 = context5.getString(R.string.security_checkup_android_version_or_newer, trackingKey);
                string5.getClass();
                return string5;
            case 20:
                Context context6 = (Context)obj;
                context6.getClass();
                String string6 = context6.getString(R.string.security_checkup_app_version, trackingKey);
                string6.getClass();
                return string6;
            default:
                ro5 navVM2 = (ro5)obj;
                navVM2.getClass();
                ScanMode mode2 = ScanMode.ADD_ACCOUNT;
                new AddAccountsScanArgs(trackingKey, mode2, null);
                Bundle bundle2 = new Bundle();
                String key = "externalUrl";
                // In the default branch the argument travels as externalUrl, while originalPkey is
                // explicitly null.
                bundle2.putString(key, trackingKey);
                if (Parcelable.class.isAssignableFrom(ScanMode.class)) {
                    bundle2.putParcelable("scanMode", (Parcelable) (Object) mode2);
                } else if (Serializable.class.isAssignableFrom(ScanMode.class)) {
                    bundle2.putSerializable("scanMode", mode2);
                }
                bundle2.putString("originalPkey", null);
                navVM2.c(R.id.action_to_add_account_qr_scan, bundle2, null);
                // Unlike the other navigation branch, this one returns a fixed message string
                // rather than c69.a.
                return "Navigating to add accounts QR screen";
        }
    }
}
