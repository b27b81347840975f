/*
 * Implements several small callback interfaces in one class. The kind fixed at construction
 * chooses which branch resolve and readValue take. It sends an app-set request to Google Play
 * services over a raw Binder transaction, picks between a module's local and remote version,
 * creates holder and component instances, and reads typed values from flag suppliers.
 * resolveAvailability reaches versions only through the VersionSource it is given, which can be an
 * instance of this class, since resolveLocal and resolveRemote forward to ModuleVersionLookup.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

public final class ActionCodec implements RemoteCall, ByteConverter, Resolver, HolderFactory, VersionSource, ModuleSelector, ComponentProvider, FlagSupplier {
    public static ActionCodec sharedInstance;
    /**
     * Selects the branch taken in resolve and readValue; it is set once by a constructor and
     * cannot change afterwards.
     */
    public final int kind;

    public static void dispatchA() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchA();
        }
    }
    @Override
    public int resolveLocal(Context context, String libName) {
        return ModuleVersionLookup.localVersion(context, libName);
    }

    @Override
    public Object createHolder() {
        return new ValueHolder(4);
    }
    @Override
    public int resolveRemote(Context context, String libName, boolean shouldCheck) {
        return ModuleVersionLookup.remoteVersion(context, libName, shouldCheck);
    }

    public ActionCodec(int kind) {
        this.kind = kind;
    }
    /**
     * Casts to byte[] and returns that same array object without copying it; any other non-null
     * input raises ClassCastException, and null passes through as null.
     */
    @Override
    public Object convert(Object input) {
        byte[] b = (byte[]) input;
        return b;
    }
    public static void dispatchC() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchC();
        }
    }

    /**
     * Sends one request to the app-set service. value1 must be an AppSetServiceClient whose
     * service is an AppSetServiceProxy, and marker the ResultTask handed to the AppSetCallback
     * that travels with the request.
     */
    @Override
    public void accept(Object value1, Object marker) {
        try {
            RemoteServiceClient client = (AppSetServiceClient) value1;
            ResultTask task = (ResultTask) marker;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            com.google.android.gms.appset.zza params = new com.google.android.gms.appset.zza(null, null);
            AppSetCallback callback = new AppSetCallback(task);
            Parcel data = Parcel.obtain();
            // The interface token must be written first, because the receiving stub checks it
            // before reading any arguments.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // read only so that the parcel helper class is initialized
            int helperValue = ParcelWriter.value;
            // Writes 1 before the parcelable, the AIDL convention marking that a non-null object
            // follows.
            data.writeInt(1);
            params.writeToParcel(data, 0);
            // The callback is sent as a strong binder so the service can call back into this
            // process.
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a synchronous two-way call; readException
                // rethrows any exception the service wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // rethrow lets checked exceptions such as RemoteException escape accept without being
            // declared or wrapped.
            throw rethrow(th);
        }
    }
    /**
     * Fixes kind at 19, which matches no case in resolve or readValue, so both take their default
     * branch.
     */
    public ActionCodec(CodecOptions options) {
        this.kind = 19;
    }

    public static void dispatchE() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchE();
        }
    }
    /**
     * The local version wins: any nonzero local version sets selection to -1, and the remote
     * version is never queried. Only when the local version is 0 is the remote version fetched,
     * with checking on. For example, local 0 and remote 7 give remoteVersion 7 and selection 1,
     * while remote 0 leaves selection as ProbeResult initialized it.
     */
    @Override
    public ProbeResult resolveAvailability(Context context, String libName, VersionSource api) {
        ProbeResult result = new ProbeResult();
        result.localVersion = api.resolveLocal(context, libName);
        if (result.localVersion != 0) {
            result.selection = -1;
            return result;
        }
        int remote = api.resolveRemote(context, libName, true);
        result.remoteVersion = remote;
        if (remote != 0) {
            result.selection = 1;
        }
        return result;
    }

    /**
     * Kind 5 needs no dependencies. Every other kind pulls ComponentConfig, ComponentExecutor and
     * ComponentStore from the provider by class and composes them.
     */
    @Override
    public Object resolve(EventSink2 provider) {
        switch (kind) {
            case 5:
                return new DefaultComponent();
            default:
                ComponentConfig config = (ComponentConfig) provider.get(ComponentConfig.class);
                ComponentExecutor executor = (ComponentExecutor) provider.get(ComponentExecutor.class);
                ComponentStore store = (ComponentStore) provider.get(ComponentStore.class);
                return new ComposedComponent(config, executor, store);
        }
    }

    public static void dispatchH() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchH();
        }
    }
    /**
     * Each branch first calls get() on its supplier's holder, then reads the flag value. Boolean
     * and Long results are null-checked through getClass(), so a null flag value throws
     * NullPointerException. Kinds without a case, including 10, read DefaultSwitchFlags.
     */
    @Override
    public Object readValue() {
        switch (kind) {
            case 6: {
                FeatureSwitchSupplier.holder.get();
                Boolean enabled = (Boolean) FeatureSwitchFlags.enabled.value();
                enabled.getClass();
                return enabled;
            }
            case 7:
                ConfigFlagsSupplier.holder.get();
                return (String) ConfigFlags.textFlag.value();
            case 8: {
                ConfigFlagsSupplier.holder.get();
                Long longValue = (Long) ConfigFlags.longFlag.value();
                longValue.getClass();
                return longValue;
            }
            case 9:
                ConfigFlagsSupplier.holder.get();
                // The Long is narrowed by a plain cast that keeps only its low 32 bits, so
                // 4294967297L becomes 1; case 11 does the same.
                return (int) ((Long) ConfigFlags.countFlag.value()).longValue();
            case 11:
                ConfigFlagsSupplier.holder.get();
                return (int) ((Long) ConfigFlags.limitFlag.value()).longValue();
            case 12:
                ConfigFlagsSupplier.holder.get();
                return (String) ConfigFlags.labelFlag.value();
            case 13: {
                RolloutSupplier.holder.get();
                Boolean enabled = (Boolean) RolloutFlags.enabled.value();
                enabled.getClass();
                return enabled;
            }
            case 14: {
                ExperimentSupplier.holder.get();
                Boolean enabled = (Boolean) ExperimentFlags.enabled.value();
                enabled.getClass();
                return enabled;
            }
            default: {
                DefaultSwitchSupplier.holder.get();
                Boolean enabled = (Boolean) DefaultSwitchFlags.enabled.value();
                enabled.getClass();
                return enabled;
            }
        }
    }

    public static void dispatchI() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchI();
        }
    }

    public static void dispatchJ() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchJ();
        }
    }

    public static void dispatchK() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchK();
        }
    }

    public static void dispatchL() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchL();
        }
    }

    public static void dispatchN() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchN();
        }
    }

    public static void dispatchO() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchO();
        }
    }

    public static void dispatchP() {
        for (ActionCodec codec : CodecStaticFacade.instances) {
            codec.getClass();
            dispatchP();
        }
    }

    /**
     * The cast to T is erased at runtime, so th is thrown unchanged, checked or not. The
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
