/*
 * Records account and backup-state events into a lazily built EventRecorder and, for account
 * details, also reports a one-line text summary to an AnalyticsReporter. The constructor takes the
 * reporter from ExceptionProvider.exceptionManager and creates the recorder on first use from the
 * context. It uses a Tracer as the factory that yields a fresh RecordBuilder for each write. Each
 * write resolves a string key for the BackupStateKey through ProtoCodes, appends one value to the
 * builder and passes it to EventRecorder.record. The constructor ends by calling setEnabled, which
 * stores the flag that gates the getters and, when enabling, writes "-" for every attribute key.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountEventLogger implements EventTracker, AccountIdentity {
    /**
     * The sixteen attribute names that setEnabled(true) sets to "-" in one recorded batch; both
     * the spaced display names and the snake_case names are listed, so both forms are covered.
     */
    public static final List ATTRIBUTE_KEYS = CollectionSizeKt.listOf(new String[]{"Has Duo Account", "Has Third Party Account", "Has Offline Windows Account", "Has Duo Admin Account", "Account Restoration State", "Instant Restore Capable", "Backup Enablement State", "Akeys", "Pkeys", "In Work Profile", "Bluetooth Allowed", "has_duo_admin_account", "instant_restore_capable", "bluetooth_allowed", "is_bluetooth_allowed", "is_bluetooth_on"});
    public final Logger5 logger;
    /**
     * The recorder is created on the first getValue call, and every method casts the result to
     * EventRecorder.
     */
    public final LazyValue3 lazyRecorder;
    /**
     * Invoked once per write so that each record starts from a new RecordBuilder instead of
     * sharing one across calls.
     */
    public final Action recorderFactory;
    /**
     * Checked only by getKeyId, getValue and getExpiry; logEvent, logStringArray and
     * logAccountDetails record whatever the flag is.
     */
    public boolean enabled;

    public AccountEventLogger(final Context context, final boolean enabled) {
        // The reporter must be installed before this constructor runs; if it is null, construction
        // ends with an exception and no field is set.
        final AnalyticsReporter manager = ExceptionProvider.exceptionManager;
        if (manager == null) {
            ExceptionThrowers2.throwIllegalStateMessage("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
            throw null;
        }
        // The context supplier is wrapped in its own LazyValue, and that is wrapped again for the
        // recorder, so nothing is built until the recorder is first read.
        final LazyValue value = new LazyValue(new ContextValueSupplier(context, 0));
        final LazyValue value2 = new LazyValue(new DispatchingInvoker(value, 7));
        final Tracer action = new Tracer(3);
        this.enabled = enabled;
        this.logger = manager;
        this.lazyRecorder = value2;
        this.recorderFactory = action;
        // The field is already set above, but this call is still needed: with true it forces the
        // recorder into existence and records the initial "-" batch for ATTRIBUTE_KEYS.
        this.setEnabled(enabled);
    }

    @Override
    public final void logEvent(final BackupStateKey backupStateKey, final LogValue logValue) {
        // BackupStateKey.codes must be set; if it is null, keyStr stays null and the getClass
        // check below throws NullPointerException before anything is recorded.
        final ProtoCodes protoCodes = BackupStateKey.codes;
        String stateKey = null;
        final ProtoCodes protoCodes2 = (protoCodes == null) ? null : protoCodes;
        String keyStr;
        if (protoCodes2 != null) {
            keyStr = ProtoCodes.stateKey(backupStateKey);
        }
        else {
            if (protoCodes2 == null) {
                backupStateKey.toString();
                CiStaticFacade.flush();
            }
            keyStr = null;
        }
        final String s = keyStr;
        s.getClass();
        final Stringifier stringifier = logValue.stringifier();
        String stringified;
        // The value text comes from the value's own stringifier; a missing stringifier or a null
        // result falls through to "ERROR" below.
        if (stringifier != null && (stringified = stringifier.stringify(logValue)) != null) {
            stateKey = stringified;
        }
        else if (stringifier == null) {
            logValue.toString();
            CiStaticFacade.flush();
        }
        String s2;
        // For example, a LogValue with no stringifier records "ERROR" under its state key instead
        // of being dropped.
        if (stateKey == null) {
            logValue.toString();
            CiStaticFacade.flush();
            s2 = "ERROR";
        }
        else {
            s2 = stateKey;
        }
        final EventRecorder eventRecorder = (EventRecorder)this.lazyRecorder.getValue();
        final RecordBuilder recordBuilder = (RecordBuilder)this.recorderFactory.invoke();
        recordBuilder.getClass();
        // The value text goes first and the resolved state key last; the builder is recorded
        // immediately afterwards as a single entry.
        recordBuilder.append(s2, 1, s);
        EventRecorder.record(eventRecorder, recordBuilder);
    }

    /**
     * Ignores the message: nothing is recorded or reported.
     */
    @Override
    public final void logMessage(final String s) {
    }

    @Override
    public final void logStringArray(final BackupStateKey backupStateKey, final String[] array) {
        // A null array throws NullPointerException here, before the recorder or builder is
        // touched.
        array.getClass();
        // Unlike logEvent, the recorder and builder are obtained before the key is resolved, so
        // with a null code table the recorder is still created before the failure.
        final EventRecorder eventRecorder = (EventRecorder)this.lazyRecorder.getValue();
        final RecordBuilder recordBuilder = (RecordBuilder)this.recorderFactory.invoke();
        final ProtoCodes protoCodes = BackupStateKey.codes;
        final ProtoCodes protoCodes2 = (protoCodes == null) ? null : protoCodes;
        String keyStr;
        if (protoCodes2 != null) {
            keyStr = ProtoCodes.stateKey(backupStateKey);
        }
        else {
            if (protoCodes2 == null) {
                backupStateKey.toString();
                CiStaticFacade.flush();
            }
            keyStr = null;
        }
        final String s = keyStr;
        s.getClass();
        recordBuilder.getClass();
        recordBuilder.append(array, 1, s);
        EventRecorder.record(eventRecorder, recordBuilder);
    }

    @Override
    public final String getKeyId() {
        // Null while disabled, and also while the recorder has no pending state; only then is the
        // current session record read.
        if (!this.enabled) {
            return null;
        }
        final EventRecorder eventRecorder = (EventRecorder)this.lazyRecorder.getValue();
        eventRecorder.getClass();
        if (eventRecorder.pending == null) {
            return null;
        }
        return eventRecorder.getSession().current.getRecord().keyId;
    }

    @Override
    public final String getValue() {
        // Follows the same two null cases as getKeyId, but reads the record's value instead of its
        // key id.
        if (!this.enabled) {
            return null;
        }
        final EventRecorder eventRecorder = (EventRecorder)this.lazyRecorder.getValue();
        eventRecorder.getClass();
        if (eventRecorder.pending == null) {
            return null;
        }
        return eventRecorder.getSession().current.getRecord().value;
    }

    @Override
    public final void logAccountDetails(final AccountDetails accountDetails) {
        // A null argument throws NullPointerException here.
        accountDetails.getClass();
        final Stringifier stringifier = accountDetails.stringifier();
        Object stringify = (stringifier == null) ? null : stringifier;
        if (stringify != null) {
            stringify = stringifier.stringify(accountDetails);
        }
        if (stringify == null && stringifier == null) {
            accountDetails.toString();
            CiStaticFacade.flush();
        }
        // Without a name nothing happens at all: no record is added, no message is reported and no
        // attributes are read.
        if (stringify == null) {
            return;
        }
        final EventRecorder lr = (EventRecorder)this.lazyRecorder.getValue();
        final Stringifier stringifier2 = accountDetails.stringifier();
        final Stringifier stringifier3 = (stringifier2 == null) ? null : stringifier2;
        // Fallback map used in each of the three places where the details have no stringifier.
        final Map empty = ep2.a;
        Map<String, Object> attributes;
        if (stringifier3 != null) {
            attributes = stringifier3.attributes(accountDetails);
        }
        else {
            accountDetails.toString();
            CiStaticFacade.flush();
            attributes = empty;
        }
        final String s = (String)stringify;
        lr.getClass();
        final EventRecord record = new EventRecord();
        record.key = s;
        // The attributes are copied into a LinkedHashMap, so the record keeps their iteration
        // order and later changes to the source map do not reach it; a null map stays null.
        record.attributes = ((attributes == null) ? null : new LinkedHashMap<String, Object>(attributes));
        lr.add(record);
        final Stringifier stringifier4 = accountDetails.stringifier();
        final Stringifier stringifier5 = (stringifier4 == null) ? null : stringifier4;
        String trackingName = null;
        if (stringifier5 != null) {
            trackingName = stringifier5.stringify(accountDetails);
        }
        if (trackingName == null && stringifier5 == null) {
            accountDetails.toString();
            CiStaticFacade.flush();
        }
        String message;
        // The name and attributes are fetched again from the stringifier. With name "acct", the
        // message is "A: acct " followed by AccountDetails.format of the attributes.
        if (trackingName != null) {
            final Stringifier stringifier6 = accountDetails.stringifier();
            final Stringifier stringifier7 = (stringifier6 == null) ? null : stringifier6;
            String stringify2 = null;
            if (stringifier7 != null) {
                stringify2 = stringifier7.stringify(accountDetails);
            }
            if (stringify2 == null && stringifier7 == null) {
                accountDetails.toString();
                CiStaticFacade.flush();
            }
            final Stringifier stringifier8 = accountDetails.stringifier();
            final Stringifier stringifier9 = (stringifier8 == null) ? null : stringifier8;
            Map<String, Object> attributes2;
            if (stringifier9 != null) {
                attributes2 = stringifier9.attributes(accountDetails);
            }
            else {
                accountDetails.toString();
                CiStaticFacade.flush();
                attributes2 = empty;
            }
            message = StringFormatter.join("A: ", stringify2, " ", AccountDetails.format(attributes2));
        }
        else {
            message = null;
        }
        // The message is null only when this later stringify call returns null; in that case the
        // logger gets nothing.
        if (message == null) {
            CiStaticFacade.flush();
        }
        else {
            ((AnalyticsReporter)this.logger).report(message);
        }
        final Stringifier stringifier14 = accountDetails.stringifier();
        Stringifier lastStringifier = null;
        if (stringifier14 != null) {
            lastStringifier = stringifier14;
        }
        Map map;
        if (lastStringifier != null) {
            map = lastStringifier.attributes(accountDetails);
        }
        else {
            accountDetails.toString();
            CiStaticFacade.flush();
            map = empty;
        }
        final Iterable iterable = map.entrySet();
        // Capacity is derived from the entry count, with 10 used when the size is unknown, and it
        // is never allowed below 16.
        final int capacity = MapFactoryKt.mapCapacity(CollectionSizeKt.collectionSizeOrDefault(10, iterable));
        final LinkedHashMap destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Array values are flattened to "[a, b, c]" before being collected
        for (final Map.Entry entry : (Iterable<Map.Entry>)iterable) {
            final String key = (String)entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Object[]) {
                value = StringConcat.concat("[", ArrayJoiner.join((Object[])value, ", ", null, null, null, 62), "]");
            }
            destination.put(key, value);
        }
        destination.toString();
        CiStaticFacade.reset();
    }

    @Override
    public final Long getExpiry() {
        // Null while disabled; otherwise the recorder's expiry is returned as stored, without a
        // pending check like the other getters have.
        if (!this.enabled) {
            return null;
        }
        final EventRecorder eventRecorder = (EventRecorder)this.lazyRecorder.getValue();
        eventRecorder.getClass();
        return eventRecorder.stats.expiry.get();
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        // resume runs on every call, including disabling calls, before the flag changes.
        CiStaticFacade.resume();
        this.enabled = enabled;
        // Disabling only clears the flag; values recorded earlier are not removed.
        if (!enabled) {
            return;
        }
        final LazyValue3 lazyRecorder = this.lazyRecorder;
        // Forces the recorder to be built before the factory is invoked.
        lazyRecorder.getValue();
        final EventRecorder eventRecorder = (EventRecorder)lazyRecorder.getValue();
        final RecordBuilder recordBuilder = (RecordBuilder)this.recorderFactory.invoke();
        // Every key receives "-" in the same builder, and the single record call after the loop
        // commits them together.
        for (final String s : (List<String>)AccountEventLogger.ATTRIBUTE_KEYS) {
            recordBuilder.getClass();
            s.getClass();
            recordBuilder.append("-", 7, s);
        }
        EventRecorder.record(eventRecorder, recordBuilder);
    }
}
