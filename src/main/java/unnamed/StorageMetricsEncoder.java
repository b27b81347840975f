/*
 * Encoder that writes a holder's storageMetrics value as one field, whose descriptor carries a
 * ProtoField annotation built with ProtoFieldImpl(1).
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final EncodedField storageMetricsDescriptor;

    static {
        HashMap map = ExceptionUtilsKt.annotationMap(ProtoField.class, new ProtoFieldImpl(1));
        // The descriptor is built once at class load from an immutable copy of the annotation map.
        storageMetricsDescriptor = new EncodedField("storageMetrics", ExceptionUtilsKt.immutableCopy(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a StorageMetricsHolder and obj2 a BindingTarget, otherwise
        // ClassCastException is thrown.
        StorageMetricsHolder holder = (StorageMetricsHolder) obj;
        ((BindingTarget) obj2).add(storageMetricsDescriptor, holder.storageMetrics);
    }
}
