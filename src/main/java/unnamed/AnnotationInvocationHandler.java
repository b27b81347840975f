/*
 * Serves a dynamic proxy that stands in for an annotation instance, so every call on the proxy
 * arrives in invoke. annotationType, hashCode and toString are answered from stored or lazily
 * supplied values. equals compares each member in the methods list against another annotation. Any
 * other call returns the stored value for that member name from the values map, which is keyed by
 * method name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AnnotationInvocationHandler
    implements InvocationHandler {
    public final Class annotationType;
    public final Map values;
    /**
     * These supply the results returned for toString and hashCode; invoke casts them to String and
     * Number when it reads them.
     */
    public final LazyValue toStringValue;
    public final LazyValue hashCodeValue;
    public final List methods;

    public AnnotationInvocationHandler(Class annotationType, Map values, LazyValue toStringValue, LazyValue hashCodeValue, List methods) {
        this.annotationType = annotationType;
        this.values = values;
        this.toStringValue = toStringValue;
        this.hashCodeValue = hashCodeValue;
        this.methods = methods;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        Class annotationType = this.annotationType;
        annotationType.getClass();
        List methods = this.methods;
        methods.getClass();
        // The name is switched on by its hash first, and each hash branch is confirmed with equals
        // on the name. A name that only shares a hash falls through to the generic handling below.
        String name = method.getName();
        if (name != null) {
            int hash = name.hashCode();
            if (hash != -1776922004) {
                if (hash != 147696667) {
                    if (hash == 1444986633 && name.equals("annotationType")) {
                        return annotationType;
                    }
                } else if (name.equals("hashCode")) {
                    return ((Number) this.hashCodeValue.getValue()).intValue();
                }
            } else if (name.equals("toString")) {
                return (String) this.toStringValue.getValue();
            }
        }
        // equals is handled only when it is called with exactly one argument; any other equals
        // call goes to the values-map lookup.
        boolean isEquals = Objects2.areEqual(name, "equals");
        Map values = this.values;
        if (isEquals && args != null && args.length == 1) {
            Object other = ArrayExtensions.single(args);
            Annotation annotation = other instanceof Annotation ? (Annotation) other : null;
            // The other object's annotation class is converted to a Java Class. A non-annotation
            // argument yields null here, which fails the type check and returns false.
            Object otherType = annotation != null ? ClassMappings.toJavaClass(ClassMappings.annotationClassOf(annotation)) : null;
            if (!Objects2.areEqual(otherType, annotationType)) {
                return false;
            }
            // Compare every annotation member, using content equality for arrays.
            for (Object item : methods) {
                Method member = (Method) item;
                // expected comes from this proxy's stored values, while actual comes from calling
                // the same member reflectively on the other annotation.
                Object expected = values.get(member.getName());
                Object actual = member.invoke(other, (Object[]) null);
                boolean equal;
                // Arrays need element-wise comparison because an array's own equals checks
                // identity, and each primitive array type needs its own Arrays.equals overload.
                // The getClass() call throws NullPointerException if the other annotation returns
                // null for an array member.
                if (expected instanceof boolean[]) {
                    actual.getClass();
                    equal = Arrays.equals((boolean[]) expected, (boolean[]) actual);
                } else if (expected instanceof char[]) {
                    actual.getClass();
                    equal = Arrays.equals((char[]) expected, (char[]) actual);
                } else if (expected instanceof byte[]) {
                    actual.getClass();
                    equal = Arrays.equals((byte[]) expected, (byte[]) actual);
                } else if (expected instanceof short[]) {
                    actual.getClass();
                    equal = Arrays.equals((short[]) expected, (short[]) actual);
                } else if (expected instanceof int[]) {
                    actual.getClass();
                    equal = Arrays.equals((int[]) expected, (int[]) actual);
                } else if (expected instanceof float[]) {
                    actual.getClass();
                    equal = Arrays.equals((float[]) expected, (float[]) actual);
                } else if (expected instanceof long[]) {
                    actual.getClass();
                    equal = Arrays.equals((long[]) expected, (long[]) actual);
                } else if (expected instanceof double[]) {
                    actual.getClass();
                    equal = Arrays.equals((double[]) expected, (double[]) actual);
                } else if (expected instanceof Object[]) {
                    actual.getClass();
                    equal = Arrays.equals((Object[]) expected, (Object[]) actual);
                } else {
                    equal = Objects2.areEqual(expected, actual);
                }
                if (!equal) {
                    return false;
                }
            }
            return true;
        }
        // Any name other than the three handled ones, or a valid equals call, must be a stored
        // member. Otherwise a ReflectionError names the method and its arguments, and null args
        // are shown as an empty list.
        if (!values.containsKey(name)) {
            throw new ReflectionError(new StringBuilder("Method is not supported: ").append(method).append(" (args: ")
                    .append(ArrayExtensions.toList(args == null ? new Object[0] : args)).append(')').toString());
        }
        return values.get(name);
    }
}
