/*
 * Maps one input to one result through a switch on kind, which is fixed at construction, so one
 * class serves many small callbacks. Each branch casts the argument to the type it expects. It
 * then either calls into an ro5, builds or unwraps an Android object, reads a value, or rewrites a
 * state held by an lm9. Branches run for their effect return the shared c69.a; the others return
 * what they compute. An argument of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;
import com.jalrador.sdk2.inquiry.governmentid.IdConfigForCountry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Message2 implements jf3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, takes the
     * default branch, which behaves like case 28.
     */
    public final int kind;

    public Message2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        c69 unit = c69.a;
        switch(this.kind) {
            case 0: {
                ro5 navController = (ro5)value;
                // Calling getClass() on a null reference throws NullPointerException, so this line
                // is the null check on the argument; the same idiom recurs in most branches.
                navController.getClass();
                ho5 entry = navController.b.h();
                // h() may yield null, so g() runs only when an entry exists and its destination id
                // is the networking loading dialog; otherwise nothing changes.
                if(entry != null && entry.b.a == R.id.nav_main_networking_loading_dialog) {
                    navController.g();
                }

                return unit;
            }
            case 1: {
                ComposeView composeView = (ComposeView)value;
                composeView.getClass();
                return new y5(composeView);
            }
            case 2: {
                androidx.fragment.app.b fragment = (androidx.fragment.app.b)value;
                fragment.getClass();
                return qyb.a(fragment);
            }
            case 3: {
                androidx.fragment.app.b fragment = (androidx.fragment.app.b)value;
                fragment.getClass();
                // The a0() result is cast, so a fragment whose a0() returns another type fails
                // with ClassCastException.
                return (to6)fragment.a0();
            }
            case 4: {
                androidx.fragment.app.b fragment = (androidx.fragment.app.b)value;
                fragment.getClass();
                return (lh8)fragment.a0();
            }
            case 5: {
                ec3 holder = (ec3)value;
                holder.getClass();
                return holder.f;
            }
            case 6: {
                Context context = (Context)value;
                context.getClass();
                return new ComposeView(context, null, 6);
            }
            case 7: {
                Context context = (Context)value;
                context.getClass();
                // The boolean is autoboxed to fit the Object return type.
                return new uw5(context).a.areNotificationsEnabled();
            }
            case 8: {
                ro5 navController = (ro5)value;
                navController.getClass();
                // Arrays.copyOf of an empty array yields another empty array, so sdb.a receives no
                // f76 entries.
                navController.c(R.id.action_open_review_soft_prompt, sdb.a(Arrays.copyOf(new f76[0], 0)), null);
                return unit;
            }
            case 9: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.action_go_to_welcome_screen, sdb.a(Arrays.copyOf(new f76[0], 0)), null);
                return unit;
            }
            case 10: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.action_accounts_to_add_account_type_picker, sdb.a(Arrays.copyOf(new f76[0], 0)), null);
                return unit;
            }
            case 11: {
                ((yp)value).getClass();
                return bt2.c(b6b.c(0x96, 0, null, 6), 2);
            }
            case 12: {
                ((yp)value).getClass();
                // Same arguments as case 11; only bt2.d differs from bt2.c.
                return bt2.d(b6b.c(0x96, 0, null, 6), 2);
            }
            case 13: {
                Context context = (Context)value;
                context.getClass();
                // Unwraps one level only: a ContextWrapper yields its base context, and any other
                // Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
            }
            case 14: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.action_to_add_account_compose_qr_scanner, sdb.a(Arrays.copyOf(new f76[0], 0)), null);
                return unit;
            }
            case 15: {
                List list = (List)value;
                list.getClass();
                double sum = 0.0;
                // Each element must be a Number. An empty list gives 0.0, and [1, 2.5] gives 3.5,
                // returned as a boxed Double.
                for(Object item: ((Iterable)list)) {
                    sum += ((Number)item).doubleValue();
                }

                return sum;
            }
            case 16: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.analytics_disabled_dialog, null, null);
                return unit;
            }
            case 17: {
                // There is no null check here: a null value fails instanceof, so the branch
                // returns true.
                return !(((er)value) instanceof r76);
            }
            case 18: {
                yu7 receiver = (yu7)value;
                receiver.getClass();
                mo4[] properties = kv7.a;
                lv7 key = iv7.j;
                mo4 property = kv7.a[3];
                // Stores a new t05 under key iv7.j in the receiver.
                receiver.i(key, new t05());
                return unit;
            }
            case 19: {
                lm9 updater = (lm9)value;
                updater.getClass();
                updater.a(nn3.a);
                return unit;
            }
            case 20: {
                lm9 updater = (lm9)value;
                updater.getClass();
                // Identical to case 19.
                updater.a(nn3.a);
                return unit;
            }
            case 21: {
                lm9 updater = (lm9)value;
                updater.getClass();
                Object current = updater.b;
                // Any state other than AutoClassificationError leaves updater.b untouched.
                GovernmentIdState.AutoClassificationError error = current instanceof GovernmentIdState.AutoClassificationError ? ((GovernmentIdState.AutoClassificationError)current) : null;
                if(error != null) {
                    ArrayList countries = error.j;
                    String countryKey;
                    String idKey = null;
                    // Prefills the selection: countryKey is set only when exactly one country is
                    // offered, and idKey only when that country also has exactly one IdConfig. One
                    // country with two IDs gives a countryKey and a null idKey, while two
                    // countries leave both null.
                    if(countries.size() == 1) {
                        IdConfigForCountry country = (IdConfigForCountry)fc1.H(countries);
                        if(country.c.size() == 1) {
                            idKey = ((IdConfig)fc1.H(country.c)).a;
                        }
                        countryKey = country.b;
                    }
                    else {
                        countryKey = null;
                    }

                    // Replaces the error state with a manual-select state that carries over the
                    // error's b, c, d, e, g and h fields, the country list and the two prefilled
                    // keys.
                    updater.b = new GovernmentIdState.AutoClassificationManualSelect(error.b, error.c, error.d, error.e,
                            com.jalrador.sdk2.inquiry.governmentid.x.b(updater, true), error.g, error.h,
                            new CameraProperties(null, null, null, 0, 31, 0), countries, countryKey, idKey);
                }

                return unit;
            }
            case 22: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.nav_auto_restore_landing, null, null);
                return unit;
            }
            case 23: {
                ((yu7)value).getClass();
                return unit;
            }
            case 24: {
                ro5 navController = (ro5)value;
                navController.getClass();
                Bundle bundle = new Bundle();
                // All four flags are passed as false.
                bundle.putBoolean("isEnrollmentFlow", false);
                bundle.putBoolean("backupAndAccountAlreadyExist", false);
                bundle.putBoolean("didCreateAccount", false);
                bundle.putBoolean("shouldUpdateThirdPartySecretsSetting", false);
                navController.c(R.id.action_to_3pr_set_password, bundle, null);
                return unit;
            }
            case 25: {
                ro5 navController = (ro5)value;
                navController.getClass();
                navController.c(R.id.nav_restore_landing, null, null);
                return unit;
            }
            case 26: {
                zp8 ignoredValue = (zp8)value;
                int ignoredConstant = xe0.a;
                return unit;
            }
            case 27: {
                Long number = (Long)value;
                // Unboxing throws NullPointerException on null; otherwise the same Long is
                // returned unchanged.
                number.longValue();
                return number;
            }
            case 28: {
                androidx.fragment.app.b fragment = (androidx.fragment.app.b)value;
                fragment.getClass();
                return pyb.a(fragment).n();
            }
            // Same body as case 28.
            default: {
                androidx.fragment.app.b fragment = (androidx.fragment.app.b)value;
                fragment.getClass();
                return pyb.a(fragment).n();
            }
        }
    }
}
