/*
 * Turns strings into constants of one enum class by matching constant names without regard to
 * case, and throws IllegalArgumentException when no name matches. The constructor rejects classes
 * that are not enums, so parse can rely on getEnumConstants returning an array rather than null.
 */
package unnamed;

public final class EnumTypeAdapter extends AbstractTypeAdapter {
    public final Class enumClass;

    public EnumTypeAdapter(Class enumClass) {
        super(enumClass, 0);
        if (!enumClass.isEnum()) {
            Errors.failFor(enumClass, " is not an Enum type.");
            throw null;
        }
        this.enumClass = enumClass;
    }

    @Override
    public final String typeName() {
        return this.enumClass.getName();
    }

    @Override
    public final Enum parse(String enumValue) {
        // Dereferencing enumValue makes a null input fail here with NullPointerException before
        // any lookup.
        enumValue.getClass();
        Class cls = this.enumClass;
        Object[] enums = cls.getEnumConstants();
        enums.getClass();
        int length = enums.length;
        int i = 0;
        Object obj;
        // Case-insensitive lookup of the constant by name
        while (true) {
            if (i >= length) {
                obj = null;
                break;
            }
            obj = enums[i];
            // The first constant in declaration order that matches is returned, so input "red"
            // yields a constant named RED.
            if (TextCompare.equals(((Enum) obj).name(), enumValue, true)) {
                break;
            }
            i++;
        }
        Enum it = (Enum) obj;
        // No match leaves obj null after the loop ends at length, giving a message naming the
        // input and the enum class.
        if (it == null) {
            throw new IllegalArgumentException(ExceptionUtilsKt.buildMessage("Enum value ", enumValue, " not found for type ").append(cls.getName()).append('.').toString());
        }
        return it;
    }
}
