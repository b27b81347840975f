/*
 * Loads the image behind a content URI as a Bitmap: the stream comes from the context's content
 * resolver, is parsed into a Drawable and rendered at its intrinsic size. Each caught failure ends
 * as null, and the stream is closed on both the normal and the throwing path. The constructor also
 * keeps the byte-stream supplier and the Asset mapper.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import io.Analytics;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class UriBitmapLoader {

    public final Context context;
    public final Function0 streamFactory;
    public final Function1 assetMapper;

    public UriBitmapLoader(Application app) {
        SystemDefaultSupplier streamFactory = SystemDefaultSupplier.byteStreamFactory;
        AssetMapper assetMapper = AssetMapper.ASSET_FACTORY;
        Intrinsics.checkNotNullParameter(app, "context");
        this.context = app;
        this.streamFactory = streamFactory;
        this.assetMapper = assetMapper;
    }

    public final Bitmap loadBitmap(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            InputStream stream = this.context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                // The resolver gave no stream, so there is nothing to close.
                return null;
            }
            Object result;
            try {
                Drawable dr = Drawable.createFromStream(stream, null);
                if (dr != null) {
                    Object o;
                    try {
                        o = DrawableKt.toBitmap(dr, dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), null);
                    } catch (Throwable t) {
                        // A throw during conversion becomes a failure value, which the next line
                        // maps to null rather than propagating.
                        o = ResultKt.createFailure(t);
                    }
                    if (o instanceof Result.Failure) o = null;
                    result = o;
                } else {
                    result = null;
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable closeEx) {
                    // closeFinally closes the stream and attaches any close error to t as
                    // suppressed before t is rethrown.
                    CloseableKt.closeFinally(stream, t);
                    throw closeEx;
                }
            }
            CloseableKt.closeFinally(stream, null);
            return (Bitmap) result;
        } catch (FileNotFoundException e) {
            // A missing file is reported and yields null; other exceptions from opening still
            // propagate.
            Analytics.reportError();
            return null;
        }
    }
}
