/*
 * Two fixed int arrays of resource ids, kept as public static fields so other code can read them.
 */
package unnamed;

/**
 * Groups of resource ids.
 */
public abstract class ThemeAttributes {
  public final static int[] FIRST_GROUP = new int[] {
    2130969604,
    2130969610,
  };

  public final static int[] SECOND_GROUP = new int[] {
    2130969609,
    2130969612,
    2130969616,
    2130969617,
    2130969618
  };
}
