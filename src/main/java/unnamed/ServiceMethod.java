/*
 * Wraps a reflected Method and its target object so the method can be called with one leading
 * argument followed by one adapter per remaining parameter. invokeWith passes whatever the adapter
 * slots hold, so until resolveParameters fills them the extra arguments are null. bindResponse and
 * parseBody throw AssertionError unless a subclass overrides them.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class ServiceMethod {
    public final Type javaType;
    public final Method method;
    /**
     * Number of leading method parameters that get no adapter. With 3 parameters and offset 1, the
     * array has 2 slots, for parameters 1 and 2.
     */
    public final int parameterOffset;
    public final ValueAdapter[] parameterAdapters;
    public final Set qualifiers;
    public final Object target;

    public final boolean nullable;

    public ServiceMethod(Type type, Set qualifiers, Object target, Method method, int parameterCount, int parameterOffset, boolean nullable) {
        this.javaType = TypeUtil.canonicalize(type);
        this.qualifiers = qualifiers;
        this.target = target;
        this.method = method;
        this.parameterOffset = parameterOffset;
        this.parameterAdapters = new ValueAdapter[parameterCount - parameterOffset];
        this.nullable = nullable;
    }

    public void resolveParameters(AdapterRegistry registry, AdapterSource source) {
        ValueAdapter[] adapters = this.parameterAdapters;
        if (adapters.length > 0) {
            Method method = this.method;
            Type[] genericParameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            int length = genericParameterTypes.length;
            for (int i = this.parameterOffset; i < length; i++) {
                // Each adapted parameter must be a ParameterizedType, or this cast fails. Its
                // first type argument is the type that is looked up.
                Type type = ((ParameterizedType) genericParameterTypes[i]).getActualTypeArguments()[0];
                Set annotations = TypeUtil.qualifiersOf(parameterAnnotations[i]);
                int index = i - this.parameterOffset;
                // A parameter with this method's own type and the same qualifiers is resolved
                // through nextAdapter relative to source. Any other parameter goes through a plain
                // adapter lookup.
                if (TypeMatcher.matches(this.javaType, type) && this.qualifiers.equals(annotations)) {
                    adapters[index] = registry.nextAdapter(source, type, annotations);
                } else {
                    adapters[index] = registry.adapter(type, annotations, null);
                }
            }
        }
    }

    public final Object invokeWith(Object obj) throws InvocationTargetException {
        // obj comes first, followed by the adapters in parameter order.
        Object[] args = new Object[this.parameterAdapters.length + 1];
        args[0] = obj;
        System.arraycopy(this.parameterAdapters, 0, args, 1, args.length - 1);
        try {
            return this.method.invoke(this.target, args);
        } catch (IllegalAccessException e) {
            ExceptionThrowers2.throwAssertionError();
            return null;
        }
    }

    public void bindResponse(JsonOutput output, Object obj) throws InvocationTargetException {
        throw new AssertionError();
    }

    public Object parseBody(JsonInput input) throws InvocationTargetException {
        throw new AssertionError();
    }
}
