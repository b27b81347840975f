/*
 * Holds three constant int arrays as public static fields; the class has no methods.
 */
package app.nav.args;

public abstract class ThemeAttrIds {
    public static final int[] themeAttrs = {2130969041, 2130969168, 2130969175};
    public static final int[] toolbarAttrs = {2130969197, 2130969198, 2130969199};
    public static final int[] cardAttrs = {2130969329, 2130969330, 2130969727, 2130969734, 2130969867};
}
