/*
 * Serializable GenericArrayType whose component type is canonicalised by TypeHelper once, in the
 * constructor. equals accepts any GenericArrayType and defers to TypeHelper.genericArrayEquals, so
 * it can match other implementations; hashCode is the component's hash, and toString appends "[]"
 * to TypeHelper's name for the component.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        Objects.requireNonNull(componentType);
        this.componentType = TypeHelper.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof GenericArrayType)
                && TypeHelper.genericArrayEquals(this, (GenericArrayType) other);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeHelper.typeName(this.componentType) + "[]";
    }
}
