/*
 * Keeps a running count of pending requests for three auth request types. On each update it picks
 * the plural string to show with the total: the type's own plural when exactly one type has
 * requests, otherwise a generic one. The counts live in the mutable entries of one EnumMap, so
 * each call's answer reflects the latest count of every type.
 */
package app.accountlist2;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.R;

import java.util.EnumMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Representation of the counts for all pending auth requests with various types
public final class NotificationCounts {
    /**
     * EnumMap iterates in the enum's declaration order, and the map is created with exactly these
     * three keys.
     */
    public final EnumMap<AuthRequestType, CountAndStringId> notiCounts = new EnumMap(
            MapsKt.mapOf(new Pair[]{
                new Pair(AuthRequestType.DEVICE_CHANGE, new CountAndStringId(R.plurals.device_change_alerts_waiting)),
                new Pair(AuthRequestType.LOGIN_REQUEST, new CountAndStringId(R.plurals.login_requests_waiting)),
                new Pair(AuthRequestType.PASSWORD_RESET, new CountAndStringId(R.plurals.password_reset_alerts_waiting))})
    );

    // Sets the count for the given type and returns the plural string resource to show together with the total count.
    // The type-specific resource is used when only one type has pending requests.
    public final Pair<Integer, Integer> updateCount(AuthRequestType type, int count) {
        EnumMap<AuthRequestType, CountAndStringId> notificationCounts = this.notiCounts;

        // Get existing sub-count data
        CountAndStringId countData = (CountAndStringId) MapsKt.getValue(notificationCounts, type);

        // Set the new count
        countData.count = count;

        // Calculate applicable totals
        Set<Map.Entry<AuthRequestType, CountAndStringId>> entries = notificationCounts.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "notiCounts.entries");
        int total = 0;
        for (Map.Entry<AuthRequestType, CountAndStringId> e : entries) {
            total = total + e.getValue().count;
        }
        boolean hasMoreThanOne;
        if (!notificationCounts.isEmpty()) {
            int nonzero = 0;
            for (Map.Entry<AuthRequestType, CountAndStringId> e : notificationCounts.entrySet()) {
                if (e.getValue().count > 0) {
                    nonzero = nonzero + 1;
                }
            }
            // With login requests at 2 and the other two at 0, nonzero is 1 and the result is
            // (login_requests_waiting, 2); adding one device change alert makes nonzero 2 and the
            // result (notifications_waiting, 3).
            hasMoreThanOne = nonzero > 1;
        }
        else {
            hasMoreThanOne = false;
        }

        Map.Entry<AuthRequestType, CountAndStringId> pair = null;
        if (!hasMoreThanOne) {
            if (total != 0) {
                Set<Map.Entry<AuthRequestType, CountAndStringId>> remaining = notificationCounts.entrySet();
                Intrinsics.checkNotNullExpressionValue(remaining, "notiCounts.entries");
                for (Map.Entry<AuthRequestType, CountAndStringId> element : remaining) {
                    Intrinsics.checkNotNullExpressionValue(element, "(_, v)");
                    if (element.getValue().count > 0) {
                        pair = element;
                        break;
                    }
                }
                // A nonzero total with no positive count can only come from negative counts, and
                // in that case this throws.
                if (pair == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                return new Pair(pair.getValue().stringId, Integer.valueOf(total));
            }
        }

        // All counts at zero also land here, giving (notifications_waiting, 0).
        return new Pair(Integer.valueOf(R.plurals.notifications_waiting), Integer.valueOf(total));
    }
}
