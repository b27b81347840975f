/*
 * Checked error saying a request's content could not be transformed to a target type; it can
 * produce a new copy of itself.
 */
package unnamed;

public final class ContentTransformException extends Exception implements CopyableError {
    public final TypeInfo targetType;

    public ContentTransformException(TypeInfo targetType) {
        super("Cannot transform this request's content to " + targetType);
        // The message is built first, so a null type still reaches this check and throws
        // NullPointerException.
        targetType.getClass();
        this.targetType = targetType;
    }

    @Override
    public final Throwable createCopy() {
        Throwable copy = new ContentTransformException(this.targetType);
        // The copy's cause is the original, so the original stack trace stays reachable.
        copy.initCause(this);
        return copy;
    }
}
