/*
 * A named value with one shared ANSWERED instance, whose equality and hash code ignore the name
 * entirely.
 */
package unnamed;

public final class AnswerAccepted extends NamedBase {
    public static final AnswerAccepted ANSWERED = new AnswerAccepted("answered");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any two AnswerAccepted objects compare equal whatever names they carry, matching the
            // fixed hash code below.
            return !(other instanceof AnswerAccepted) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1727867491;
    }

    @Override
    public final String toString() {
        return "AnswerAccepted";
    }

    public AnswerAccepted(String name) {
        super(name);
    }
}
