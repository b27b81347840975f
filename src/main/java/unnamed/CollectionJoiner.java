/*
 * Joins list elements into one string with an optional prefix, separator, suffix and per-element
 * transform, each of which can be replaced by a default through bits of lim; throwUnsupported is a
 * separate helper that always throws.
 */
package unnamed;

import java.util.List;

public abstract class CollectionJoiner {
    public static String joinToString(
            List list,
            String sep,
            CallbackDispatcher callback,
            int lim) {
        String prefix;
        String pstr;
        // Bits of lim: 1 forces ", " as separator, 2 drops the "[\n\t" prefix, 4 drops the "\n]"
        // suffix and 32 ignores the callback; lim 7 joins ["a", "b"] as "a, b", while lim 0 with
        // sep ";" gives "[\n\ta;b\n]".
        boolean defaultSeparator = (lim & 1) != 0;
        sep = (defaultSeparator) ? ", " : sep;
        boolean noPrefix = (lim & 2) != 0;
        prefix = (noPrefix) ? "" : "[\n\t";
        boolean noSuffix = (lim & 4) != 0;
        pstr = (noSuffix) ? "" : "\n]";
        boolean noTransform = (lim & 32) != 0;
        callback = (noTransform) ? null : callback;
        StringBuilder buf = new StringBuilder();
        buf.append((CharSequence) prefix);
        int listSize = list.size();
        int count = 0;

        for (int index = 0; index < listSize; index++) {
            count++;
            Object element = list.get(index);
            if (count > 1) {
                buf.append((CharSequence) sep);
            }

            if (callback != null) {
                buf.append((CharSequence) callback.invoke(element));
            } else {
                boolean isString;
                // Null elements take the CharSequence path, which StringBuilder renders as "null";
                // other values that are neither text nor Character use toString.
                if (element != null) {
                    isString = element instanceof CharSequence;
                } else {
                    isString = true;
                }

                if (isString) {
                    buf.append((CharSequence) element);
                } else if (element instanceof Character) {
                    buf.append(((Character) element).charValue());
                } else {
                    buf.append((CharSequence) element.toString());
                }
            }
        }

        buf.append((CharSequence) pstr);
        return buf.toString();
    }

	public static final void throwUnsupported(String message) {
		throw new UnsupportedOperationException(message);	
	}
}
