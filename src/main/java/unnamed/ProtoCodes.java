/*
 * Bundles several small callback interfaces into one class, where the kind field chooses the
 * branch in readFlag, resolve(EventSink2) and toString; FACTORY_5 and FACTORY_7 are shared
 * instances. stateKey maps backup state keys to fixed strings and is reused by keyOf and describe.
 * Other members turn a task wait into a success or failure result, merge two ProtoMaps, read an
 * error code from a Bundle, compare local and remote versions, and fetch the last known location
 * over a location-service binder, choosing the transaction from the features the client reports.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.location.LastLocationRequest;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ProtoCodes implements BundleErrorParser, StateKeyMapper, ValueResolver, RemoteCall, Converter, Resolver, VersionPolicy, FlagSupplier {
    public static final ProtoCodes FACTORY_5 = new ProtoCodes(5);
    public static final ProtoCodes FACTORY_7 = new ProtoCodes(7);

    public final int kind;

    public ProtoCodes(int kind) {
        this.kind = kind;
    }

    public static String stateKey(BackupStateKey state) {
        // Keys follow the enum's declaration order, so reordering BackupStateKey constants changes
        // the string each one maps to.
        switch (state.ordinal()) {
            case 0: return "has_duo_account";
            case 1: return "has_third_party_account";
            case 2: return "has_offline_windows_acct";
            case 3: return "has_offline_mac_account";
            case 4: return "has_admin_account";
            case 5: return "acct_restoration_state";
            case 6: return "has_account_can_instant_restore";
            case 7: return "backup_enablement_state";
            case 8: return "akeys";
            case 9: return "pkeys";
            case 10: return "in_work_profile";
            case 11: return "auto_restore_enabled";
            case 12: return "phone_ble_status";
            case 13: return "permissions_granted";
            case 14: return "wearable_statuses";
            default:
                Assertions.noWhenBranchMatched();
                return null;
        }
    }

    public static PageResult awaitResult(ReadinessCheck task, long timeoutMs) {
        try {
            return new PageResultSuccess(TaskAwait.await(task, timeoutMs, TimeUnit.MILLISECONDS));
        } catch (Exception err) {
            // Only execution, interruption and timeout failures become a Failure, after
            // CiStaticFacade.stop(); any other exception propagates.
            if (err instanceof ExecutionException || err instanceof InterruptedException || err instanceof TimeoutException) {
                CiStaticFacade.stop();
                return new Failure(err);
            }
            throw err;
        }
    }

    public static final ProtoMap mergeMaps(Object left, Object right) {
        ProtoMap merged = (ProtoMap) left;
        AbstractMap other = (ProtoMap) right;
        // An empty right map returns left unchanged. Otherwise an immutable left is copied first,
        // while a mutable left is changed in place; on duplicate keys, right's values win, per
        // Map.putAll.
        if (!other.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    public StatusException parseError(Bundle bundle) {
        int errorCode = bundle.getInt("error");
        // Bundle.getInt returns 0 for a missing key, so an absent key and an explicit 0 both mean
        // no error.
        if (errorCode == 0) return null;
        return new BundleStatusException(errorCode, null, 1);
    }

    @Override
    public void accept(Object service, Object task) {
        try {
            LocationCallbackStub callback;
            TaskCompletion snapshot = (TaskCompletion) task;
            LocationManagerClient client = (LocationManagerClient) service;
            LastLocationRequest request = new LastLocationRequest(Long.MAX_VALUE, 0, false, null);
            // The routes are tried in order: holder callback, then bare binder callback, then a
            // synchronous call. The two asynchronous routes hand the task to a
            // LocationCallbackStub and return without setting a result themselves.
            if (client.hasFeature(ImageTransitionHelper.CALLBACK_HOLDER_FEATURE)) {
                LocationServiceProxy proxy = (LocationServiceProxy) client.getService();
                callback = new LocationCallbackStub(1, snapshot);
                zzee holder = new zzee(4, null, callback, null, null);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                int marker = ParcelCodec.marker;
                // Writing 1 before a parcelable marks it as present, following the AIDL convention
                // for nullable parcelable arguments.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                data.writeInt(1);
                holder.writeToParcel(data, 0);
                proxy.sendRequest(data, 90);
                return;
            }
            else if (client.hasFeature(ImageTransitionHelper.BINDER_CALLBACK_FEATURE)) {
                LocationServiceProxy proxy = (LocationServiceProxy) client.getService();
                callback = new LocationCallbackStub(1, snapshot);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                int marker = ParcelCodec.marker;
                data.writeInt(1);
                request.writeToParcel(data, 0);
                // Here the callback goes directly as a binder rather than inside a zzee holder,
                // under transaction 82 instead of 90.
                data.writeStrongBinder(callback);
                proxy.sendRequest(data, 82);
                return;
            }
            // Fallback: synchronous call that returns the last known location
            LocationServiceProxy proxy = (LocationServiceProxy) client.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            Parcel reply = Parcel.obtain();
            try {
                // The reply is recycled here only when an exception is thrown, because on
                // success it still has to be read below; data is recycled on every path.
                proxy.remote.transact(7, data, reply, 0);
                reply.readException();
            }
            catch (Exception e) {
                reply.recycle();
                throw e;
            }
            finally {
                data.recycle();
            }
            // Reached only after readException passed; the reply is recycled once the location has
            // been read from it.
            Location location = (Location) ParcelCodec.readParcelable(reply, Location.CREATOR);
            reply.recycle();
            snapshot.setResult((Object) location);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object convert(Object input) {
        // Identity conversion; the cast throws ClassCastException for anything other than a byte
        // array.
        return (byte[]) input;
    }

    @Override
    public String describe(Stringifiable key) {
        BackupStateKey state = (BackupStateKey) key;
        return StringsUtil.truncate(24, stateKey(state));
    }

    @Override
    public Object readFlag() {
        Boolean value = Boolean.FALSE;

        // Each branch calls its provider's get() before reading. Kinds 6 and 8 and any unlisted
        // kind return a Boolean that must be non-null; 9 returns a Long, 10 a Double, 11 an
        // Integer narrowed from a long, and 12 a String. Example: a long of 4294967297 read under
        // kind 11 becomes 1.
        switch (kind) {
            case 6:
                SharedSettingsProvider.INSTANCE.get();
                value = (Boolean) SharedSettingsFlags.ENABLED.read();

                return (Boolean) Objects.requireNonNull(value);
            case 8:
                ConsentRegionalFlagsProvider.INSTANCE.get();
                value = (Boolean) ConsentRegionalFlags.ENABLED.read();

                return (Boolean) Objects.requireNonNull(value);
            case 9:
                ConfigFlagsProvider.INSTANCE.get();
                return (long) ConfigFlags.LONG_SETTING.read();
            case 10:
                DoubleFlagsProvider.INSTANCE.get();
                return (double) DoubleFlags.VALUE.read();
            case 11:
                ConfigFlagsProvider.INSTANCE.get();
                return (int) ((long) ConfigFlags.INT_SETTING.read());
            case 12:
                ConfigFlagsProvider.INSTANCE.get();
                return (String) ConfigFlags.STRING_SETTING.read();
            default:
                DefaultFlagsProvider.INSTANCE.get();
                value = (Boolean) DefaultFlags.ENABLED.read();

                return (Boolean) Objects.requireNonNull(value);
        }
    }

    @Override
    public ProbeResult resolveAvailability(Context context, String akeys, VersionSource pkeys) {
        int resultCode = pkeys.getLocalVersion(context, akeys);
        int resultCode2 = pkeys.getRemoteVersion(context, akeys, true);
        ProbeResult sequence = new ProbeResult();
        sequence.localVersion = resultCode;
        sequence.remoteVersion = resultCode2;
        // Example: local 0 with remote 0 gives 0; local 5 with remote 5, or local 7 with remote 3,
        // gives -1; local 3 with remote 5 gives 1.
        if (resultCode == 0 && resultCode2 == 0) {
            sequence.selection = 0;
            return sequence;
        }
        if (resultCode >= resultCode2) {
            sequence.selection = -1;
        } else {
            sequence.selection = 1;
        }
        return sequence;
    }

    @Override
    public Object resolve(ValueSource state) {
        return ((StoredValue) state).value;
    }

    @Override
    public String keyOf(Stringifiable key) {
        return stateKey((BackupStateKey) key);
    }

    @Override
    public Object resolve(EventSink2 cache) {
        // Kind 16 looks up the Clock and returns a fresh CidStore(0); any other kind wraps the
        // DuoComposeHelpers provider in a HintsHolder.
        switch (kind) {
            case 16:
                Object cidStore = CidStore.DEFAULT;
                Clock clock = (Clock) cache.get(Clock.class);
                return new CidStore(0);
            default:
                DependencyProvider hints = cache.getProvider(DuoComposeHelpers.class);
                return new HintsHolder(hints);
        }
    }

    @Override
    public Bundle bundleFor(Stringifiable changed) {
        BackupStateKey key = (BackupStateKey) changed;
        // The interface default is still called, but its result is discarded and Bundle.EMPTY is
        // returned; paramsFor below does the same with an empty map.
        StateKeyMapper.super.bundleFor(key);
        return Bundle.EMPTY;
    }

    @Override
    public Map paramsFor(Stringifiable key) {
        StateKeyMapper.super.paramsFor((BackupStateKey) key);
        return EmptyMap.INSTANCE;
    }

    @Override
    public String toString() {
        // Only kind 3 has a custom name; every other kind uses Object's default class@hash form.
        switch (kind) {
            case 3:
                return "NULL_VALUE";
        }
        return super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
