/*
 * Function reference that wraps a java.lang.reflect.Field in a ReflectJavaField and is used
 * through the shared instance REFLECTED_FIELD_FACTORY with arity 1. getName, getSignature and
 * getOwner describe it as ReflectJavaField's constructor taking a Field, and invoke performs that
 * construction.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField;

public final class ReflectJavaFieldFactory extends FunctionReferenceBase implements UnaryFunction {
    public static final ReflectJavaFieldFactory REFLECTED_FIELD_FACTORY = new ReflectJavaFieldFactory(1);

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object obj) {
        Field field = (Field) obj;
        // getClass throws NullPointerException for a null argument before the constructor runs.
        field.getClass();
        return new ReflectJavaField(field);
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionSupport.factory.classFor(ReflectJavaField.class);
    }

    @Override
    public final String getSignature() {
        // A JVM descriptor: one Field parameter and a void return, as constructors have.
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    public ReflectJavaFieldFactory(int arity) {
        super(arity);
    }
}
