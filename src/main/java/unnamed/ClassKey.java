/*
 * Singleton TypeKey whose instances are all equal to one another and share one hash built from the
 * class object alone.
 */
package unnamed;

import java.util.Arrays;

public final class ClassKey implements TypeKey {
    public static final ClassKey INSTANCE = new ClassKey();

    @Override
    public boolean equals(Object object) {
        return object instanceof ClassKey;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                ClassKey.class,
        });
    }
}
