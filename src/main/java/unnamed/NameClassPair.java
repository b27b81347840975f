/*
 * Pairs a Kotlin reflection Name with a JavaClass. Equality and hashing use only the name, so two
 * pairs with the same name match whatever their class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NameClassPair {
    public final Name name;
    public final JavaClass javaClass;

    public NameClassPair(Name name, JavaClass javaClass) {
        // Calling getClass() rejects a null name, while javaClass is stored without any check.
        name.getClass();
        this.name = name;
        this.javaClass = javaClass;
    }

    public final boolean equals(Object object) {
        return object instanceof NameClassPair && Objects2.areEqual(this.name, ((NameClassPair)object).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }
}
