/*
 * Collects timestamped events for one push and derives analytics from them: error flags, two wait
 * durations and status strings for the step-up and offline BLE paths. Writes go through
 * recordEvent and reads through copyEvents, and both lock on events, so each derivation works on
 * its own snapshot in insertion order. Several derivations take the latest event of one type by
 * timestamp, then inspect what came after it. Equality and hashing use only creationTime.
 */
package unnamed;

import com.welsarix.duokit.model.OfflineBleTransaction;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.TransactionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class PushMetrics {
    /**
     * Wall-clock time from the constructor's clock and the sole basis of equals and hashCode, so
     * two instances created in the same millisecond compare equal whatever events they hold.
     */
    public final long creationTime;
    /**
     * Insertion-ordered set of TimedEvent guarded by its own monitor; readers go through
     * copyEvents rather than iterating it directly.
     */
    public final LinkedHashSet events = new LinkedHashSet();

    public PushMetrics(Clock2 clock) {
        this.creationTime = clock.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PushMetrics) && this.creationTime == ((PushMetrics) other).creationTime;
    }

    /**
     * Yields at most two flags, always was_cached before bad_status, and an empty array when there
     * are no events. Each loop stops at its first match and takes a fresh snapshot, so an event
     * recorded between the two loops can only be seen by the second one.
     */
    public final String[] getErrorFlags() {
        ArrayList arrayList = new ArrayList();
        Iterator it = getEventStates().iterator();
        while (it.hasNext()) {
            if (it.next() instanceof CachedEvent) {
                arrayList.add("was_cached");
                break;
            }
        }
        Iterator it2 = getEventStates().iterator();
        while (it2.hasNext()) {
            if (it2.next() instanceof BadStatusEvent) {
                arrayList.add("bad_status");
                return (String[]) arrayList.toArray(new String[0]);
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Returns milliseconds from the latest StartedEvent to the latest FinishedEvent, or to clock's
     * now when there is no finish or the latest finish is not later than that start. Returns null
     * when no StartedEvent exists. Example: starts at 1000 and 1500, a finish at 1200 and now at
     * 2000 give start 1500; the finish is not later, so the result is 2000 - 1500 = 500.
     */
    public final Long getOfflineWaitTime(Clock2 clock) {
        LinkedHashSet snapshot = copyEvents();
        ArrayList arrayList = new ArrayList();
        for (Object obj : snapshot) {
            if (((TimedEvent) obj).event instanceof StartedEvent) {
                arrayList.add(obj);
            }
        }
        // Max-by-timestamp scan: a later element replaces the current best only when its timestamp
        // is strictly greater, so among equal timestamps the first inserted wins.
        Iterator it = arrayList.iterator();
        Long l = null;
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                Object obj2 = next;
                Comparable comparable = (Comparable) ((TimedEvent) obj2).timestamp;
                do {
                    Object next2 = it.next();
                    Comparable comparable2 = (Comparable) ((TimedEvent) next2).timestamp;
                    if (comparable.compareTo(comparable2) < 0) {
                        obj2 = next2;
                        comparable = comparable2;
                    }
                } while (it.hasNext());
                next = obj2;
            }
            TimedEvent timedEvent = (TimedEvent) next;
            if (timedEvent != null) {
                long longValue = ((Number) timedEvent.timestamp).longValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : snapshot) {
                    if (((TimedEvent) obj3).event instanceof FinishedEvent) {
                        arrayList2.add(obj3);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                long endTime;
                if (it2.hasNext()) {
                    Object next3 = it2.next();
                    if (it2.hasNext()) {
                        Object obj4 = next3;
                        Comparable comparable3 = (Comparable) ((TimedEvent) obj4).timestamp;
                        do {
                            Object next4 = it2.next();
                            Comparable comparable4 = (Comparable) ((TimedEvent) next4).timestamp;
                            if (comparable3.compareTo(comparable4) < 0) {
                                obj4 = next4;
                                comparable3 = comparable4;
                            }
                        } while (it2.hasNext());
                        next3 = obj4;
                    }
                    TimedEvent timedEvent2 = (TimedEvent) next3;
                    if (timedEvent2 != null) {
                        long longValue2 = ((Number) timedEvent2.timestamp).longValue();
                        // Only a finish that happened after the start counts; otherwise measure up to now
                        if (longValue2 > longValue) {
                            l = Long.valueOf(longValue2);
                        }
                        endTime = l != null ? l.longValue() : clock.currentTimeMillis();
                    } else {
                        endTime = clock.currentTimeMillis();
                    }
                } else {
                    endTime = clock.currentTimeMillis();
                }
                return Long.valueOf(endTime - longValue);
            }
        }
        return null;
    }

    /**
     * Same computation as getOfflineWaitTime, with RequestedEvent as the start and ApprovedEvent
     * as the end. Example: a request at 300 and an approval at 800 give 500; if the only approval
     * is at 200, the result is now minus 300.
     */
    public final Long getPendingWaitTime(Clock2 clock) {
        LinkedHashSet snapshot = copyEvents();
        ArrayList arrayList = new ArrayList();
        for (Object obj : snapshot) {
            if (((TimedEvent) obj).event instanceof RequestedEvent) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        Long l = null;
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                Object obj2 = next;
                Comparable comparable = (Comparable) ((TimedEvent) obj2).timestamp;
                do {
                    Object next2 = it.next();
                    Comparable comparable2 = (Comparable) ((TimedEvent) next2).timestamp;
                    if (comparable.compareTo(comparable2) < 0) {
                        obj2 = next2;
                        comparable = comparable2;
                    }
                } while (it.hasNext());
                next = obj2;
            }
            TimedEvent timedEvent = (TimedEvent) next;
            if (timedEvent != null) {
                long longValue = ((Number) timedEvent.timestamp).longValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : snapshot) {
                    if (((TimedEvent) obj3).event instanceof ApprovedEvent) {
                        arrayList2.add(obj3);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                long endTime;
                if (it2.hasNext()) {
                    Object next3 = it2.next();
                    if (it2.hasNext()) {
                        Object obj4 = next3;
                        Comparable comparable3 = (Comparable) ((TimedEvent) obj4).timestamp;
                        do {
                            Object next4 = it2.next();
                            Comparable comparable4 = (Comparable) ((TimedEvent) next4).timestamp;
                            if (comparable3.compareTo(comparable4) < 0) {
                                obj4 = next4;
                                comparable3 = comparable4;
                            }
                        } while (it2.hasNext());
                        next3 = obj4;
                    }
                    TimedEvent timedEvent2 = (TimedEvent) next3;
                    if (timedEvent2 != null) {
                        long longValue2 = ((Number) timedEvent2.timestamp).longValue();
                        // Only an approval that happened after the request counts; otherwise measure up to now
                        if (longValue2 > longValue) {
                            l = Long.valueOf(longValue2);
                        }
                        endTime = l != null ? l.longValue() : clock.currentTimeMillis();
                    } else {
                        endTime = clock.currentTimeMillis();
                    }
                } else {
                    endTime = clock.currentTimeMillis();
                }
                return Long.valueOf(endTime - longValue);
            }
        }
        return null;
    }

    /**
     * Classifies why a step-up push did not start. It returns null for status unknown or
     * unavailable and for offline BLE transactions, so only required and eligible pushes get a
     * reason. With no RequestedEvent, the answer depends on whether a DeniedEvent exists.
     * Otherwise, the latest ProcessingEvent anchors the search for the single reportable outcome
     * that follows it.
     */
    public final String getNotStartedReason(PushTransaction push) {
        if (getStepUpStatus(push).equals("unknown") || getStepUpStatus(push).equals("unavailable")
                || push.getTransaction() instanceof OfflineBleTransaction) {
            return null;
        }
        LinkedHashSet linkedHashSet = copyEvents();
        int i = 0;
        if (linkedHashSet == null || !linkedHashSet.isEmpty()) {
            for (Object obj : linkedHashSet) {
                // Counts RequestedEvent matches; the negative check turns an int overflow into an
                // exception rather than a wrapped count.
                if ((((TimedEvent) obj).event instanceof RequestedEvent) && (i = i + 1) < 0) {
                    CollectionSizeKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (i == 0) {
            int i2 = 0;
            if (linkedHashSet == null || !linkedHashSet.isEmpty()) {
                for (Object obj8 : linkedHashSet) {
                    if ((((TimedEvent) obj8).event instanceof DeniedEvent) && (i2 = i2 + 1) < 0) {
                        CollectionSizeKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            if (i2 > 0) {
                return "not_started_because_reply_from_noti";
            }
            return "not_started_other";
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : linkedHashSet) {
            if (((TimedEvent) obj2).event instanceof ProcessingEvent) {
                arrayList.add(obj2);
            }
        }
        // Takes the latest ProcessingEvent by timestamp; with none, control falls to the
        // <internal_error> return at the end.
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                Object obj3 = next;
                Comparable comparable = (Comparable) ((TimedEvent) obj3).timestamp;
                do {
                    Object next2 = it.next();
                    Comparable comparable2 = (Comparable) ((TimedEvent) next2).timestamp;
                    if (comparable.compareTo(comparable2) < 0) {
                        obj3 = next2;
                        comparable = comparable2;
                    }
                } while (it.hasNext());
                next = obj3;
            }
            TimedEvent timedEvent = (TimedEvent) next;
            if (timedEvent != null) {
                long longValue = ((Number) timedEvent.timestamp).longValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj4 : linkedHashSet) {
                    // Only events strictly later than processing are kept, so an outcome with the
                    // same timestamp is ignored.
                    if (((TimedEvent) obj4).timestamp > longValue) {
                        arrayList2.add(obj4);
                    }
                }
                // The single matching event after processing started, or none if there are zero or several
                Iterator it2 = arrayList2.iterator();
                Object obj5 = null;
                boolean z2 = false;
                while (true) {
                    if (it2.hasNext()) {
                        Object next3 = it2.next();
                        KeyRecordBase keyRecordBase = ((TimedEvent) next3).event;
                        // An outcome must be both an AnalyticsEvent and a ReportableEvent; other
                        // events after processing do not affect the choice.
                        if ((keyRecordBase instanceof AnalyticsEvent) && (keyRecordBase instanceof ReportableEvent)) {
                            if (z2) {
                                obj5 = null;
                                break;
                            }
                            z2 = true;
                            obj5 = next3;
                        }
                    } else {
                        if (!z2) {
                            obj5 = null;
                        }
                        break;
                    }
                }
                TimedEvent timedEvent2 = (TimedEvent) obj5;
                if (timedEvent2 == null) {
                    return "pending_or_late";
                }
                KeyRecordBase keyRecordBase2 = timedEvent2.event;
                // Outcomes are matched by equality with the singleton instances, and any other
                // reportable event counts as still pending.
                if (Objects2.areEqual(keyRecordBase2, FailedEvent.INSTANCE)) {
                    return "failed";
                }
                if (!Objects2.areEqual(keyRecordBase2, CompletedEvent.INSTANCE)) {
                    return "pending_or_late";
                }
                // A completed outcome is checked against the latest TrackedEvent. Completion at
                // 900 with the latest tracked at 1000 gives completed_before_answer, and no
                // TrackedEvent at all gives the same. Completion at 1100 falls through to
                // pending_or_late.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj6 : linkedHashSet) {
                    if (((TimedEvent) obj6).event instanceof TrackedEvent) {
                        arrayList3.add(obj6);
                    }
                }
                Iterator it3 = arrayList3.iterator();
                Long latestTracked = null;
                if (it3.hasNext()) {
                    Object next4 = it3.next();
                    if (it3.hasNext()) {
                        Object obj7 = next4;
                        Comparable comparable3 = (Comparable) ((TimedEvent) obj7).timestamp;
                        do {
                            Object next5 = it3.next();
                            Comparable comparable4 = (Comparable) ((TimedEvent) next5).timestamp;
                            if (comparable3.compareTo(comparable4) < 0) {
                                obj7 = next5;
                                comparable3 = comparable4;
                            }
                        } while (it3.hasNext());
                        next4 = obj7;
                    }
                    latestTracked = Long.valueOf(((Number) ((TimedEvent) next4).timestamp).longValue());
                }
                if (latestTracked == null || timedEvent2.timestamp < latestTracked) {
                    return "completed_before_answer";
                }
            }
            // Reached when completion is at or after the latest TrackedEvent.
            return "pending_or_late";
        }
        return "<internal_error>";
    }

    /**
     * Outcome status for offline BLE transactions only, and null for any other transaction. With
     * no StartedEvent the result is not_started_other. Otherwise the latest PendingRequestEvent
     * anchors the search, and without one the result is <internal_error>.
     */
    public final String getOfflineBleStatus(PushTransaction push) {
        if (!(push.getTransaction() instanceof OfflineBleTransaction)) {
            return null;
        }
        LinkedHashSet linkedHashSet = copyEvents();
        boolean z = false;
        int i = 0;
        if (linkedHashSet != null && linkedHashSet.isEmpty()) {
            z = true;
        }
        if (!z) {
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                if ((((TimedEvent) it.next()).event instanceof StartedEvent) && (i = i + 1) < 0) {
                    CollectionSizeKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // A BLE push with no StartedEvent is reported as not started whatever else was recorded.
        if (i == 0) {
            return "not_started_other";
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : linkedHashSet) {
            if (((TimedEvent) obj).event instanceof PendingRequestEvent) {
                arrayList.add(obj);
            }
        }
        Iterator it2 = arrayList.iterator();
        if (it2.hasNext()) {
            Object next = it2.next();
            if (it2.hasNext()) {
                Object obj2 = next;
                Comparable comparable = (Comparable) ((TimedEvent) obj2).timestamp;
                do {
                    Object next2 = it2.next();
                    Comparable comparable2 = (Comparable) ((TimedEvent) next2).timestamp;
                    if (comparable.compareTo(comparable2) < 0) {
                        obj2 = next2;
                        comparable = comparable2;
                    }
                } while (it2.hasNext());
                next = obj2;
            }
            TimedEvent timedEvent = (TimedEvent) next;
            if (timedEvent != null) {
                long longValue = ((Number) timedEvent.timestamp).longValue();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : linkedHashSet) {
                    // Only events strictly after the request timestamp are kept, so equal
                    // timestamps are skipped.
                    if (((TimedEvent) obj3).timestamp > longValue) {
                        arrayList2.add(obj3);
                    }
                }
                // The single matching event after the request, or none if there are zero or several
                Iterator it3 = arrayList2.iterator();
                Object obj4 = null;
                boolean z2 = false;
                while (true) {
                    if (it3.hasNext()) {
                        Object next3 = it3.next();
                        KeyRecordBase keyRecordBase = ((TimedEvent) next3).event;
                        // An outcome must be both a LoggableEvent and a ReportableEvent.
                        // WriteCharAttemptFailure maps to failed, WriteCharAttemptSuccess to
                        // success, and anything else to pending_or_late.
                        if ((keyRecordBase instanceof LoggableEvent) && (keyRecordBase instanceof ReportableEvent)) {
                            if (z2) {
                                obj4 = null;
                                break;
                            }
                            z2 = true;
                            obj4 = next3;
                        }
                    } else {
                        if (!z2) {
                            obj4 = null;
                        }
                        break;
                    }
                }
                TimedEvent timedEvent2 = (TimedEvent) obj4;
                if (timedEvent2 == null) {
                    return "pending_or_late";
                }
                KeyRecordBase keyRecordBase2 = timedEvent2.event;
                if (Objects2.areEqual(keyRecordBase2, WriteCharAttemptFailure.INSTANCE)) {
                    return "failed";
                }
                return Objects2.areEqual(keyRecordBase2, WriteCharAttemptSuccess.INSTANCE) ? "success" : "pending_or_late";
            }
            return "<internal_error>";
        }
        return "<internal_error>";
    }

    /**
     * Returns the event payloads without timestamps, in insertion order from one snapshot; the
     * list is new on each call, so callers may change it.
     */
    public final ArrayList getEventStates() {
        LinkedHashSet linkedHashSet = copyEvents();
        ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(10, linkedHashSet));
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(((TimedEvent) it.next()).event);
        }
        return arrayList;
    }

    /**
     * Checks run in order, so a passwordless OS logon or a strict proximity push is required even
     * when it carries a step-up code. With a step-up code, a missing transaction gives unknown and
     * a proximity-push transaction gives eligible. Everything else, including a code with a
     * non-proximity transaction, is unavailable.
     */
    public static String getStepUpStatus(PushTransaction transaction) {
        if (transaction.isPasswordlessOsLogon() || transaction.isStrictProximityPush()) {
            return "required";
        }
        if (transaction.getContainsStepUpCode() && !transaction.hasTransaction()) {
            return "unknown";
        }
        if (transaction.getContainsStepUpCode()) {
            TransactionData transaction2 = transaction.getTransaction();
            if (transaction2 != null && transaction2.isProximityPush()) {
                return "eligible";
            }
        }
        return "unavailable";
    }

    /**
     * Copies under the same lock recordEvent holds, so callers iterate a stable set without
     * locking while writers continue.
     */
    private LinkedHashSet copyEvents() {
        synchronized (this.events) {
            return new LinkedHashSet(this.events);
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.creationTime);
    }

    /**
     * Appends an event stamped with the caller's time j rather than the clock, so timestamps can
     * disagree with insertion order; the max scans above go by timestamp, not position. The
     * returned EventSubscription gets a snapshot taken inside the lock together with the new
     * event.
     */
    public final EventSubscription recordEvent(KeyRecordBase keyRecordBase, long j) {
        EventSubscription eventSubscription;
        synchronized (this.events) {
            // Dereferences the event, so a null event fails here with NullPointerException before
            // anything is added.
            keyRecordBase.toString();
            CiStaticFacade.resume();
            TimedEvent timedEvent = new TimedEvent(keyRecordBase, j);
            this.events.add(timedEvent);
            eventSubscription = new EventSubscription(CollectionUtilsKt.snapshot(this.events), timedEvent);
        }
        return eventSubscription;
    }

    @Override
    public final String toString() {
        return ParcelLists.format("PushMetrics(creationTime=", ")", this.creationTime);
    }
}
