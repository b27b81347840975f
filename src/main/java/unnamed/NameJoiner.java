package unnamed;

public abstract class NameJoiner {

    // Joins two names with a dot; an empty prefix yields the name alone
    public static final String join(String prefix, String name) {
        // prefix must be non-null; name is not checked.
        return prefix.length() == 0 ? name : prefix + '.' + name;
    }
}
