/*
 * Three colour formats, with UNKNOWN first at ordinal 0.
 */
package unnamed;

public enum ColorFormat {
    UNKNOWN,

    DEFAULT,

    YUV
}
