/*
 * Immutable pairing of a name with an int value.
 */
package unnamed;

public final class NamedValue2 extends ValueBase {
  public final String name;
  public final int value;

  public NamedValue2(String name, int value) {
    this.name = name;
    this.value = value;
  }
}
