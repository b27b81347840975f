/*
 * Reflective caller that writes a static field. It checks the argument array, stores the array's
 * last element into the field with a null receiver, and returns VoidResult.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSetter2
extends ReflectiveCaller
implements StaticCaller {
    public FieldSetter2(Field field, boolean firstFlag, boolean secondFlag) {
        super(field, firstFlag, secondFlag);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        args.getClass();
        this.checkArguments(args);
        ((Field)this.member).set(null, ArrayUtils.lastElement(args));
        return VoidResult.INSTANCE;
    }
}
