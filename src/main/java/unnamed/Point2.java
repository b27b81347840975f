/*
 * Mutable holder for a float x, y pair with an int index.
 */
package unnamed;

public final class Point2 {

  public float x;
  public float y;
  public int index;
}
