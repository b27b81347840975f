/*
 * Holds a one-entry array of attribute resource ids as a shared constant.
 */
package app.theme2;

public abstract class ThemeAttrs {
  public static final int[] ATTRS = new int[] { 2130969019 };
}
