/*
 * Element base class that holds a fixed name given at construction.
 */
package unnamed;

public abstract class NamedBase extends Element {

  public final String name;

  public NamedBase(String name) {
    this.name = name;
  }
}
