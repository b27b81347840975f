/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once in a static initializer from the
 * 64-character table.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] STANDARD_ALPHABET;

    static {
        Base64Config config = Base64Config.DEFAULT;
        STANDARD_ALPHABET = StringUtils.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        StringUtils.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
