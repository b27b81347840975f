/*
 * Two shared one-argument functions chosen by kind: kind 0 turns a byte array into a wearable
 * Asset, while any other kind accepts a Throwable and discards it, returning Unit. ASSET_FACTORY
 * and ERROR_IGNORER are the two preset instances.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.wearable.Asset;


public final class AssetMapper extends Lambda implements Function1 {
    public static final AssetMapper ASSET_FACTORY = new AssetMapper(0);
    public static final AssetMapper ERROR_IGNORER = new AssetMapper(1);
    public final int kind;

    public AssetMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                byte[] data = (byte[]) obj;
                // Null input throws in either branch rather than yielding an empty Asset or a
                // silent pass.
                Intrinsics.checkNotNullParameter(data, "it");
                return new Asset(data, null, null, null);
            default:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
        }
    }
}
