/*
 * A singleton caller that describes a declaration with no parameters, no reflective member and a
 * void return type. call always throws UnsupportedOperationException, so it can report the
 * signature but never invoke anything.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class VoidFunctionDescriptor implements FunctionCaller {
    public static final VoidFunctionDescriptor INSTANCE = new VoidFunctionDescriptor();

    @Override
    public final List getParameters() {
        return EmptyListHolder.EMPTY;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final Object call(Object[] args) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public final Type getReturnType() {
        // Void.TYPE is the primitive void class, not java.lang.Void.
        Class returnType = Void.TYPE;
        return returnType;
    }
}
