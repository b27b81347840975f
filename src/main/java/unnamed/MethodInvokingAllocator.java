/*
 * Allocator that creates instances by reflectively invoking a static method with the class and a
 * stored constructor id, after checking that the class is instantiable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokingAllocator extends UnsafeAllocatorBase {
    public final Method method;
    public final int constructorId;

    public MethodInvokingAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override public final Object newInstance(Class c) throws IllegalAccessException,
            InvocationTargetException {
        String message = InstantiationChecks.checkInstantiable(c);
        // A null message from checkInstantiable means the check passed; invoking with a null
        // receiver requires the method to be static.
        if (message == null) {
            return method.invoke(null, c, constructorId);
        }
        // A non-instantiable type goes to ExceptionUtils.fail with the reason appended, and null
        // comes back only if that call returns.
        ExceptionUtils.fail("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        return null;
    }
}
