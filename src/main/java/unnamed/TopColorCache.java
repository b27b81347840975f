/*
 * Returns a color per Uri, computed by calculateTopColor and kept in an insertion-ordered map. A
 * null Uri, or a null computed color, falls back to the theme's accent color, which is resolved
 * once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class TopColorCache {
    public final Callback callback;
    public final int accentColor;
    public final LinkedHashMap colorCache;

    public TopColorCache(Context context, Callback callback) {
        this.callback = callback;

        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so data holds the final color value.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        accentColor = typedValue.data;

        colorCache = new LinkedHashMap();
    }

    public final int topColorFor(Uri uri) {
        Objects.toString(uri);
        CiStaticFacade.shared.getClass();
        OsBackend2.dispatchL();
        if (uri != null) {
            FunctionDispatch function = new FunctionDispatch(1, this, TopColorCache.class, "calculateTopColor", "calculateTopColor(Landroid/net/Uri;)I", 0, 14);
            // the color is computed once per uri and cached
            Object obj = colorCache.computeIfAbsent(uri, new FunctionWrapper(1, function));
            Integer color = (Integer) obj;
            // computeIfAbsent records no mapping when the function returns null, so such a Uri is
            // recomputed on each call.
            if (color != null) {

                return color;
            }
        }

        //return the default value for fallback
        return accentColor;
    }
}
