/*
 * Value object describing a type by a ClassReference, a java.lang.reflect.Type and a
 * TypeReference. equals, hashCode and toString all use every one of the three.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeInfo {
    public final ClassReference type;
    public final Type reifiedType;
    public final TypeReference kotlinType;

    public TypeInfo(ClassReference classReference, Type type, TypeReference typeReference) {
        // getClass throws NullPointerException for a null classReference; the other two arguments
        // are stored without a check.
        classReference.getClass();
        this.type = classReference;
        this.reifiedType = type;
        this.kotlinType = typeReference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeInfo) {
                TypeInfo typeInfo = (TypeInfo) obj;
                // type is compared through EntryMatcher.areEqual, while reifiedType and kotlinType
                // call equals directly, so a null in either field of this object throws
                // NullPointerException.
                if (EntryMatcher.areEqual(this.type, typeInfo.type) && this.reifiedType.equals(typeInfo.reifiedType) && this.kotlinType.equals(typeInfo.kotlinType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes in base 31. With hashes of 1 for type, 2 for reifiedType and 3
        // for kotlinType, it yields 3 + (2 + 31) * 31 = 1026.
        return this.kotlinType.hashCode() + ((this.reifiedType.hashCode() + (this.type.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TypeInfo(type=" + this.type + ", reifiedType=" + this.reifiedType + ", kotlinType=" + this.kotlinType + ')';
    }
}
