/*
 * Shares one fixed table of attribute resource ids as a static array.
 */
package unnamed;

public abstract class ThemeAttrs {

    public static final int[] themeAttrIds = new int[] {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401ff, 0x7f040200,
        0x7f040201, 0x7f040202, 0x7f040203, 0x7f0402b9, 0x7f04044f,
        0x7f040493, 0x7f0404a3
    };
}
