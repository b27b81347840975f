/*
 * Mutable holder for an int sequence and three boolean view flags.
 */
package unnamed;

public final class ViewFlags {
  public int sequence;
  public boolean visible;
  public boolean enabled;
  public boolean loading;
}
