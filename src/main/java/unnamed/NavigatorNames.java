/*
 * Reads a navigator's name from the NavigatorName annotation on its class and caches it per class
 * in a shared LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class NavigatorNames {
    public static final ComposableLambda3 lambda;

    static {
        ComposableContentRenderer renderer = new ComposableContentRenderer(1);
        lambda = new ComposableLambda3(renderer, false, -91036985);
    }

    public static String getNavigatorName(Class cls) {
        LinkedHashMap cache = NavigatorNameCache.names;
        String name = (String) cache.get(cls);
        if (name == null) {
            NavigatorName annotation = (NavigatorName) cls.getAnnotation(NavigatorName.class);
            if (annotation != null) {
                name = annotation.value();
            }
            // A missing or empty name is reported through DebugLog.illegalArgument and not cached,
            // so later calls check the class again.
            if (name == null || name.length() <= 0) {
                DebugLog.illegalArgument("No @Navigator.Name annotation found for ".concat(cls.getSimpleName()));
                return null;
            }
            cache.put(cls, name);
        }
        return name;
    }
}
