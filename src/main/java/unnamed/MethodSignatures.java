/*
 * Holds a shared SelfieStateFunction(26), a mutable static sharedState slot, and a helper that
 * formats a reflected method as its name followed by its descriptor.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public abstract class MethodSignatures {
    public static final SelfieStateFunction selfieStateFunction;
    public static SharedState sharedState;

    static {
        selfieStateFunction = new SelfieStateFunction(26);
    }

    // Builds a JVM signature: name, parameter descriptors in parentheses, return type descriptor.
    public static final String signature(Method method) {
        StringBuilder sb = new StringBuilder();
        sb.append(method.getName());
        Class<?>[] parameterTypes = method.getParameterTypes();
        parameterTypes.getClass();
        // Parameter descriptors are joined with no separator inside parentheses; for example,
        // equals(Object) returning boolean gives equals(Ljava/lang/Object;)Z.
        sb.append(ArrayUtils.joinToString(parameterTypes, "", "(", ")", Transforms.CLASS_DESCRIPTOR, 24));
        Class<?> returnType = method.getReturnType();
        returnType.getClass();
        sb.append(ReflectClassUtilKt.getDesc(returnType));
        return sb.toString();
    }
}
