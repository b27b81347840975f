package duo.reactivation;

import ak.o_2;

import bk.i_2;

import app.feedback.AppUtils;

import java.io.ByteArrayInputStream;

/**
 * Shared function object that calls AppUtils.decodeSampledBitmapFromStream with a stream and two
 * ints.
 */
public final class DecodeBitmapReference extends i_2 implements o_2 {
    public static final DecodeBitmapReference instance;

    static {
        // The 3 matches the three invoke arguments.
        DecodeBitmapReference duActivityMTB = new DecodeBitmapReference(3, AppUtils.class, "decodeSampledBitmapFromStream", "decodeSampledBitmapFromStream(Ljava/io/ByteArrayInputStream;II)Landroid/graphics/Bitmap;", 0);
        instance = duActivityMTB;
    }

    public DecodeBitmapReference(int i, Class filter, String integrityViewModel, String desiredUsername, int identifier) {
        super(i, filter, integrityViewModel, desiredUsername, identifier);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of the wrong type throw ClassCastException. Number arguments are cut to int.
        return AppUtils.decodeSampledBitmapFromStream((ByteArrayInputStream) obj, ((Number) obj2).intValue(), ((Number) obj3).intValue());
    }

}
