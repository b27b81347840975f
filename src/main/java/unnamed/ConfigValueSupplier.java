/*
 * Implements several small provider interfaces on one class, and kind picks the behavior wherever
 * a method has more than one. resolve(Resolvable) returns null for kind 5, unwraps a
 * WrappedResolvable for kind 12 and returns its input for any other kind. getFlagValue reads one
 * of several flags after first touching that flag's loader supplier. The remaining methods return
 * fixed values or fields of the event passed in. Building from a ServiceModule sets kind 11 and
 * otherwise ignores the module.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public final class ConfigValueSupplier
        implements SourceFile, RemoteCallHandler, EventDescriber, ServiceFactory, FlagValueSupplier, ValueResolver,
        FeatureProvider, Resolver, ConfigProvider {

    public static final ConfigValueSupplier TWELVE = new ConfigValueSupplier(12);
    public static final ConfigValueSupplier THIRTEEN = new ConfigValueSupplier(13);
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    public ConfigValueSupplier(ServiceModule module) {
        this.kind = 11;
    }

    /**
     * Returns the value itself when it is already a CharSequence and its toString() otherwise. A
     * null value throws NullPointerException from requireNonNull.
     */
    public static final CharSequence toCharSequence(Object value) {
        Objects.requireNonNull(value);
        if (value instanceof CharSequence) {
            return (CharSequence) value;
        }
        return value.toString();
    }

    @Override
    public void accept(Object client, Object callback) {
        ServiceConnectionClient monitor = (BoundServiceClient) client;
        final CompletionSource co = (CompletionSource) callback;
        CompletionCallbackStub adapter = new CompletionCallbackStub(1, co);
        RemoteServiceSession api = (RemoteServiceSession) monitor.getService();
        // Parcel.obtain takes a parcel from the platform pool. The interface token has to be
        // written before any other data, because the receiving side checks it first.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(api.descriptor);
        int mask = ParcelFlags.marker;
        data.writeStrongBinder(adapter);
        api.transact(data, 3);
    }

    @Override
    public Object resolve(Resolvable value) {
        // With kind 12, a WrappedResolvable holding x returns x, while any other Resolvable fails
        // the cast with ClassCastException.
        switch(this.kind) {
            case 5:
                return null;
            case 12:
                return ((WrappedResolvable)value).value;
            default:
                return value;
        }
    }

    @Override
    public String getLabel(Stringifiable key) {
        AnalyticsEvent configKey = (AnalyticsEvent)key;
        return configKey.label;
    }

    @Override
    public String getDescription(Stringifiable key) {
        AnalyticsEvent configKey = (AnalyticsEvent)key;
        return configKey.description;
    }

    @Override
    public Bundle getExtras(Stringifiable config) {
        // The default interface method is still called with the event, but its result is dropped
        // and Bundle.EMPTY is returned instead.
        EventDescriber.super.getExtras((AnalyticsEvent)config);
        return Bundle.EMPTY;
    }

    @Override
    public Map getParameters(Stringifiable config) {
        EventDescriber.super.getParameters((AnalyticsEvent)config);
        return EmptyMaps.INSTANCE;
    }

    @Override
    public Object createService() {
        return new NamedService("IntegrityService");
    }

    @Override
    public Object getFlagValue() {
        // Each case calls get() on a loader supplier before reading its flag. Kinds 9 and 10
        // return Long flags and the others Boolean flags, and any kind not listed falls through to
        // the default flags.
        switch (this.kind) {
            case 7: {
                SdkUtil.coroutineScope.get();
                return (Boolean)AIApiSiteTokenVerifier.serviceDefaultsFlag.getValue(); }
            case 9: {
                NetworkUtil.supplier.get();
                return (Long)AndroidAdapter.primaryLongFlag.getValue(); }
            case 10: {
                NetworkUtil.supplier.get();
                return (Long)AndroidAdapter.secondaryLongFlag.getValue(); }
            case 14: {
                FeatureGateLoader.supplier.get();
                return (Boolean)FeatureGates.enabled.getValue(); }
            case 15: {
                RolloutFlagLoader.supplier.get();
                return (Boolean)RolloutFlags.enabled.getValue(); }
            case 16: {
                ExperimentFlagLoader.supplier.get();
                return (Boolean)ExperimentFlags.enabled.getValue(); }
            case 17: {
                OverrideFlagLoader.supplier.get();
                return (Boolean)OverrideFlags.enabled.getValue(); }
            default: {
                DefaultFlagLoader.supplier.get();
                return (Boolean)DefaultFlags.enabled.getValue(); }
        }
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object resolve(EventSink2 interfaces) {
        // Wraps the set that getAll returns for the Registrant class in a RegistrantSet.
        Set a = interfaces.getAll(ClassPair.forClass(Registrant.class));
        return new RegistrantSet(a);
    }
}
