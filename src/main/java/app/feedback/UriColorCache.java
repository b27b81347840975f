package app.feedback;

import android.app.Application;
import android.net.Uri;
import android.util.TypedValue;

import androidx.fragment.app.w_2;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.callbacks.CallbackAdapter;
import io.Analytics;
import runtime.KotlinHelpers;

public final class UriColorCache {
    public final UriBitmapLoader loader;
    public final LinkedHashMap cache;
    public final int accentColor;

    public UriColorCache(Application context, UriBitmapLoader loader) {
        KotlinHelpers.checkNotNullParameter(context, "context");
        this.loader = loader;
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        // The theme accent is resolved once and used whenever no color is found.
        this.accentColor = tv.data;
        this.cache = new LinkedHashMap();
    }

    public final int resolveColor(Uri logoUri) {
        Objects.toString(logoUri);
        Analytics.DEFAULT.getClass();
        w_2.A(new Object[0]);
        // computeIfAbsent stores nothing for a null result, so such URIs are recomputed on every
        // call. A null URI skips the cache entirely.
        Integer color = logoUri != null
                ? (Integer) this.cache.computeIfAbsent(logoUri, new IntegerFunctionAdapter(new CallbackAdapter(6, this)))
                : null;
        return color != null ? color : accentColor;
    }
}
