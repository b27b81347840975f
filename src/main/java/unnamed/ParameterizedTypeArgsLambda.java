package unnamed;

import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/**
 * Zero-argument lambda whose result depends on mode. Mode 0 reads the owner's lazily supplied Java
 * type and returns its parameterized type arguments. Any other mode converts the owner's
 * kotlinType. In mode 0 a null type source leaves type null, and the getClass call then throws
 * NullPointerException.
 */
public final class ParameterizedTypeArgsLambda extends Lambda implements Action {
    public final int mode;
    public final ReflectTypeImpl owner;

    public ParameterizedTypeArgsLambda(ReflectTypeImpl owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ReflectTypeImpl owner = this.owner;
        switch (mode) {
            case 0:
                SoftLazyValue typeProvider = owner.javaTypeSource;
                Type type;
                if (typeProvider != null) {
                    type = (Type) typeProvider.invoke();
                } else {
                    type = null;
                }
                type.getClass();
                return ReflectClassUtilKt.getParameterizedTypeArguments(type);
            default:
                return owner.convert(owner.kotlinType);
        }
    }
}
