/*
 * Provides one shared function object, instance, that forwards three arguments to
 * AppUtils.decodeSampledBitmap. DuoApiClient stores it as its decodeBitmap field.
 */
package duo.reactivation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.feedback.AppUtils;

import java.io.ByteArrayInputStream;

/**
 * Shared function object that calls AppUtils.decodeSampledBitmap with a stream and two
 * ints.
 */
public final class DecodeBitmapReference extends FunctionReferenceImpl implements Function3 {
    public static final DecodeBitmapReference instance;

    static {
        // The arity of 3 matches the three arguments that invoke unpacks.
        instance = new DecodeBitmapReference(3, AppUtils.class, "decodeSampledBitmap", "decodeSampledBitmap(Ljava/io/ByteArrayInputStream;II)Landroid/graphics/Bitmap;", 0);
    }

    public DecodeBitmapReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The last two arguments may be any Number and are narrowed with intValue. Arguments of
        // other types throw ClassCastException.
        return AppUtils.decodeSampledBitmap((ByteArrayInputStream) obj, ((Number) obj2).intValue(), ((Number) obj3).intValue());
    }

}
