/*
 * Final BaseException with a constructor that takes no message and one that takes a message.
 */
package unnamed;

public final class SimpleException extends BaseException {
    public SimpleException() {
    }

    public SimpleException(String str) {
        super(str);
    }
}
