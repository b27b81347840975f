/*
 * Helpers that unwrap nested single-element lists and wrap an image's bitmap in a new Canvas.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.List;

public abstract class DrawUtils {
    public static Object unwrapSingle(List list) {
        Object first = CollectionUtilsKt.single(list);
        if (!(first instanceof List)) {
            // null, the empty string and the empty-list holder all count as no value.
            if (CollectionSizeKt.listOf(null, "", EmptyListHolder.INSTANCE).contains(first)) {
                return null;
            }
            return first;
        }
        List<?> inner = (List) first;
        if (inner.size() == 1) {
            Object nested = unwrapSingle(inner);
            if (nested != null) {
                return nested;
            }
        }
        // For example, with [[""]] the inner call returns null for "", so the inner list [""] is
        // returned instead of null.
        return inner;
    }

    public static final CanvasWrapper wrapCanvas(ImageHandle image) {
        // Reading the field makes sure the canvas defaults are initialized.
        Canvas emptyCanvas = CanvasDefaults.EMPTY;
        CanvasWrapper wrapper = new CanvasWrapper();
        wrapper.canvas = new Canvas(BitmapAccess.toBitmap(image));
        return wrapper;
    }
}
