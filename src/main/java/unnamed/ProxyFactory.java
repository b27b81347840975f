/*
 * Builds a dynamic proxy for an interface from a map of values and a list.
 */
package unnamed;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

public abstract class ProxyFactory {
    public static final Object createProxy(Class cls, Map map, List list) {
        // Null cls or list throws NullPointerException here.
        cls.getClass();
        list.getClass();
        LazyValue lazy = new LazyValue(new DispatchLambda(map, 6));
        LazyValue lazy2 = new LazyValue(new DispatchingFunction(cls, 3, map));
        // The handler gets two lazy values built from the map, so each is computed only when first
        // needed.
        Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new AnnotationProxyHandler(cls, map, lazy2, lazy, list));
        proxy.getClass();
        return proxy;
    }
}
