/*
 * Maps logo URIs to a card colour: the dominant Palette colour of the loaded logo, computed once
 * per URI and memoised in cache, with the theme's accent colour as the fallback. resolveColor is
 * the entry point; calculateTopColor does the loading through UriBitmapLoader.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.net.Uri;
import android.graphics.Bitmap;
import android.util.TypedValue;

import androidx.palette.graphics.Palette;

import java.util.LinkedHashMap;
import java.util.Objects;

import io.Analytics;

public final class UriColorCache {
    public final UriBitmapLoader loader;
    public final LinkedHashMap cache;
    public final int accentColor;

    public UriColorCache(Application context, UriBitmapLoader loader) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.loader = loader;
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        // Read once from the theme at construction and reused as every fallback.
        this.accentColor = tv.data;
        this.cache = new LinkedHashMap();
    }

    public final int resolveColor(Uri logoUri) {
        Objects.toString(logoUri);
        Analytics.DEFAULT.getClass();
        Integer color = logoUri != null
                ? (Integer) this.cache.computeIfAbsent(logoUri, new IntegerFunctionAdapter(uri -> calculateTopColor((Uri) uri)))
                : null;
        return color != null ? color : accentColor;
    }

    /** The dominant colour of the logo, or the accent colour when the logo cannot be loaded. */
    public final int calculateTopColor(Uri uri) {
        Bitmap bitmap = this.loader.loadBitmap(uri);
        return bitmap == null ? this.accentColor : Palette.from(bitmap).generate().getDominantColor(this.accentColor);
    }
}
