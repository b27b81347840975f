/*
 * Keeps a fixed initial TextContent and a mutable current one that starts as the same object.
 */
package unnamed;

public final class StateHolder3 {
  public final TextContent initial;
  public TextContent current;

  public StateHolder3(TextContent textContent) {
    this.initial = textContent;
    this.current = textContent;
  }
}
