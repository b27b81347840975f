/*
 * One-argument function whose behavior is chosen by the case number fixed at construction. Most
 * cases take a NavViewModel, navigate to a destination (some with a built Bundle) and return the
 * unit value. Other cases parse or convert the argument and return the result, such as a QR
 * payload, a verification summary, or values restored from saved lists. Case 23 returns its
 * argument unchanged, and any number not listed wraps an Integer.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.ScanMode;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiStepFunction implements jf3 {
    /**
     * Fixed once per instance; each invoke runs only the branch for this value.
     */
    public final int switchCase;

    public MultiStepFunction(int i) {
        this.switchCase = i;
    }

    @Override
    public final Object invoke(Object arg) {
        int switchCase = this.switchCase;
        // Returned by the cases that act only through side effects.
        c69 unit = c69.a;
        switch (switchCase) {
            // Navigates with an empty bundle built from zero entries.
            case 0:
                ((NavViewModel) arg).navigate(R.id.action_show_ir_qr_code, BundleFactory.of(new BundleEntry[0]), null);
                return unit;
            case 1:
                NavViewModel this_navigate = (NavViewModel) arg;
                this_navigate.getClass();
                // The options carry the QR-code navigation graph id, with false for the flags and
                // -1 for the remaining int fields.
                this_navigate.navigate(R.id.ir_qr_generation_failed_destination, Bundle.EMPTY, new NavigationOptions(false, false, R.id.ir_qr_code_navigation, false, false, -1, -1, -1, -1));
                return unit;
            case 2:
                String qrCodeValue = (String) arg;
                qrCodeValue.getClass();
                // Accepts only values that start with the prefix. After its three characters are
                // dropped, the rest must be 32 to 63 characters long. For example, the prefix plus
                // 40 characters returns those 40 characters, while the prefix plus 64 characters,
                // or a value with no prefix, returns null.
                if (StringPrefixes.startsWith(qrCodeValue, "ir:", false)) {
                    String substring = qrCodeValue.substring(3);
                    if (substring.length() >= 32 && substring.length() < 64) {
                        return substring;
                    }
                }
                return null;
            case 3:
                androidx.fragment.app.b fragment = (androidx.fragment.app.b) arg;
                fragment.getClass();
                // Same action as case 20.
                FragmentActions.run(fragment, FragmentAction.INSTANCE);
                return unit;
            // The throwable is only null-checked; nothing else is done with it.
            case 4:
                ((Throwable) arg).getClass();
                return unit;
            case 5:
                ValueWrapper classHolder = (ValueWrapper) arg;
                classHolder.getClass();
                DefaultValue defaultValue = ValueDefaults.DEFAULT;
                // Returns the converted wrapped value instead of the unit.
                return ValueConversions.convert(classHolder.value);
            case 6:
                NavViewModel navViewModel = (NavViewModel) arg;
                navViewModel.getClass();
                Bundle bundle = new Bundle();
                // Four resource ids go into the bundle under fixed keys.
                bundle.putInt("titleStringId", R.string.end_restore_back_to_accounts_title);
                bundle.putInt("descriptionStringId", R.string.end_restore_back_to_accounts_desc);
                bundle.putInt("buttonLabelStringId", R.string.dialog_OK);
                bundle.putInt("illustrationDrawableId", R.drawable.ill_old_phone);
                navViewModel.navigate(R.id.backup_found_no_ir_no_3pr_destination, bundle, null);
                return unit;
            // Navigates with no arguments and no options, as do cases 12, 15 and 21.
            case 7:
                ((NavViewModel) arg).navigate(R.id.restore_3pr_navigation, null, null);
                return unit;
            case 8:
                NavViewModel navViewModel2 = (NavViewModel) arg;
                navViewModel2.getClass();
                Bundle bundle2 = new Bundle();
                // Four literal flags go into the bundle; only the third-party secrets setting flag
                // is true.
                bundle2.putBoolean("isEnrollmentFlow", false);
                bundle2.putBoolean("backupAndAccountAlreadyExist", false);
                bundle2.putBoolean("didCreateAccount", false);
                bundle2.putBoolean("shouldUpdateThirdPartySecretsSetting", true);
                navViewModel2.navigate(R.id.action_to_3pr_set_password, bundle2, null);
                return unit;
            case 9:
                NavViewModel navViewModel3 = (NavViewModel) arg;
                navViewModel3.getClass();
                ho5 currentEntry = navViewModel3.controller.currentEntry();
                // Pops only when the top entry is the networking loading dialog, so a different
                // screen is never removed; with no current entry nothing happens. Case 14 does the
                // same.
                if (currentEntry != null && currentEntry.b.a == R.id.nav_main_networking_loading_dialog) {
                    navViewModel3.popBackStack();
                }
                return unit;
            case 10:
                NavViewModel navViewModel4 = (NavViewModel) arg;
                navViewModel4.getClass();
                ScanMode scanMode = ScanMode.INSTANT_RESTORE;
                scanMode.getClass();
                Bundle bundle3 = new Bundle();
                // ScanMode is stored as a Parcelable if it implements that interface, otherwise as
                // Serializable; if it is neither, the bundle goes out empty.
                if (Parcelable.class.isAssignableFrom(ScanMode.class)) {
                    bundle3.putParcelable("scanMode", (Parcelable) (Object) scanMode);
                } else if (Serializable.class.isAssignableFrom(ScanMode.class)) {
                    bundle3.putSerializable("scanMode", scanMode);
                }
                navViewModel4.navigate(R.id.action_old_phone_to_scan_qr, bundle3, null);
                return unit;
            case 11:
                Collection collection = (Collection) arg;
                collection.getClass();
                // An empty collection counts as no success.
                if (collection.isEmpty()) {
                    return VerifyResult.NO_SUCCESS;
                }
                // All true: success; some true: partial success; none true: no success.
                Iterator it = collection.iterator();
                // For example, [true, false] finds a false, then finds a true on the second pass,
                // giving PARTIAL_SUCCESS; [false, false] gives NO_SUCCESS. Each element must be a
                // Boolean, and a null element throws on unboxing.
                while (it.hasNext()) {
                    if (!((Boolean) it.next()).booleanValue()) {
                        Iterator it2 = collection.iterator();
                        while (it2.hasNext()) {
                            if (((Boolean) it2.next()).booleanValue()) {
                                return VerifyResult.PARTIAL_SUCCESS;
                            }
                        }
                        return VerifyResult.NO_SUCCESS;
                    }
                }
                return VerifyResult.SUCCESS;
            case 12:
                ((NavViewModel) arg).navigate(R.id.nav_disable_duo_restore_dialog, null, null);
                return unit;
            case 13:
                NavViewModel this_navigate2 = (NavViewModel) arg;
                this_navigate2.getClass();
                // Opens the loading dialog, with its message passed as bundled arguments.
                this_navigate2.navigate(R.id.nav_main_networking_loading_dialog, new LoadingDialogArgs(R.string.connecting_to_drive_message).toBundle(), null);
                return unit;
            case 14:
                NavViewModel navViewModel5 = (NavViewModel) arg;
                navViewModel5.getClass();
                ho5 currentEntry2 = navViewModel5.controller.currentEntry();
                if (currentEntry2 != null && currentEntry2.b.a == R.id.nav_main_networking_loading_dialog) {
                    navViewModel5.popBackStack();
                }
                return unit;
            case 15:
                ((NavViewModel) arg).navigate(R.id.nav_disable_third_party_restore_dialog, null, null);
                return unit;
            case 16:
                NavViewModel this_navigate3 = (NavViewModel) arg;
                this_navigate3.getClass();
                this_navigate3.navigate(R.id.action_old_phone_yes, BundleFactory.of(new BundleEntry[0]), null);
                return unit;
            // Cases 17 and 18 both open the simple error dialog with the sign-in failure title and
            // message.
            case 17:
            case 18:
                NavViewModel navViewModel6 = (NavViewModel) arg;
                navViewModel6.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("titleId", R.string.google_sign_in_failure_title);
                bundle4.putInt("messageId", R.string.google_sign_in_failure_desc);
                navViewModel6.navigate(R.id.action_show_simple_error_dialog, bundle4, null);
                return unit;
            case 19:
                StateHolder2 holder = (StateHolder2) arg;
                holder.getClass();
                Object obj = holder.state;
                // Only a state that is already a ReviewImageState is replaced, by the result of
                // y(true); any other state is left as it is.
                GovernmentIdState.ReviewImageState reviewImageState = obj instanceof GovernmentIdState.ReviewImageState ? (GovernmentIdState.ReviewImageState) obj : null;
                if (reviewImageState != null) {
                    holder.state = reviewImageState.y(true);
                }
                return unit;
            case 20:
                androidx.fragment.app.b fragment2 = (androidx.fragment.app.b) arg;
                fragment2.getClass();
                FragmentActions.run(fragment2, FragmentAction.INSTANCE);
                return unit;
            case 21:
                ((NavViewModel) arg).navigate(R.id.action_to_reactivation_fraud_reported, null, null);
                return unit;
            case 22:
                return new MapWrapper((Map) arg);
            case 23:
                // Falls through to the final return, so the argument comes back unchanged.
                break;
            case 24:
                arg.getClass();
                List list = (List) arg;
                // Restores four optional dimensions from list slots 0 to 3. A slot that matches
                // false, or is null, yields null; any other slot goes through the dimension saver.
                // The list needs at least four entries.
                Object first = list.get(0);
                jf3 restore = (jf3) SaverRegistry.dimensionSaver.restore;
                Dimension firstDimension = EntryMatcher.matches(first, false) ? null : first != null ? (Dimension) restore.invoke(first) : null;
                Object second = list.get(1);
                Dimension secondDimension = EntryMatcher.matches(second, false) ? null : second != null ? (Dimension) restore.invoke(second) : null;
                Object third = list.get(2);
                Dimension thirdDimension = EntryMatcher.matches(third, false) ? null : third != null ? (Dimension) restore.invoke(third) : null;
                Object fourth = list.get(3);
                return new DimensionQuad(firstDimension, secondDimension, thirdDimension, EntryMatcher.matches(fourth, false) ? null : fourth != null ? (Dimension) restore.invoke(fourth) : null);
            case 25:
                arg.getClass();
                List list2 = (List) arg;
                // Slot 1 holds the optional saved list and is restored the same way as the
                // dimensions; slot 0 holds the text and must be non-null.
                Object savedList = list2.get(1);
                PreferenceTransaction preferenceTransaction = SaverRegistry.textSaver;
                List list3 = EntryMatcher.matches(savedList, false) ? null : savedList != null ? (List) ((jf3) preferenceTransaction.restore).invoke(savedList) : null;
                Object savedText = list2.get(0);
                savedText.getClass();
                return new TextContent(list3, (String) savedText);
            case 26:
                arg.getClass();
                return new IntStyleValue((Integer) arg);
            case 27:
                arg.getClass();
                List list4 = (List) arg;
                // Both slots can be any Number and are read as floats.
                return new zo8(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue());
            case 28:
                arg.getClass();
                List list5 = (List) arg;
                Object noIndent = IndentValue.NONE;
                Object firstSaved = list5.get(0);
                UnitType[] unitTypes = PackedUnit.TYPES;
                jf3 unitRestore = SaverRegistry.unitSaver.restorer;
                EntryMatcher.matches(firstSaved, false);
                // Each slot must restore to a unit; a null slot leaves the unit null, and getClass
                // then throws NullPointerException.
                PackedUnit firstUnit = firstSaved != null ? (PackedUnit) unitRestore.invoke(firstSaved) : null;
                firstUnit.getClass();
                long j = firstUnit.packed;
                Object secondSaved = list5.get(1);
                EntryMatcher.matches(secondSaved, false);
                PackedUnit secondUnit = secondSaved != null ? (PackedUnit) unitRestore.invoke(secondSaved) : null;
                secondUnit.getClass();
                // Builds the value from the two packed longs in list order.
                return new IndentValue(j, secondUnit.packed);
            default:
                // Every case number not listed, including negatives, wraps the Integer argument in
                // IntCode.
                Object defaultCode = IntCode.DEFAULT;
                arg.getClass();
                return new IntCode((Integer) arg);
        }
        // Reached only from case 23.
        return arg;
    }
}
