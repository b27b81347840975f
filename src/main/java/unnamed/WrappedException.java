/*
 * Exception that carries an integer code with its message and optional cause; the message-only
 * constructor sets the code to -1.
 */
package unnamed;

public final class WrappedException extends BaseException {
    public final int code;

    public WrappedException(int i, String str, WrappedException cause) {
        super(str, cause);
        this.code = i;
    }

    public WrappedException(int i, int i2, String str) {
        super(str);
        this.code = i;
    }

    public WrappedException(int i, String str) {
        super(str);
        this.code = i;
    }

    public WrappedException(String str) {
        super(str);
        this.code = -1;
    }
}
