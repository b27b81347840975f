/*
 * Pairs a value source with an action; getSource returns the stored source, and the action is read
 * from its field.
 */
package unnamed;

public final class SourceWithAction extends SourceEntry {
  public final ValueSource source;
  public final Action action;

  public SourceWithAction(ValueSource source, Action action) {
    this.source = source;
    this.action = action;
  }

  @Override
  public final ValueSource getSource() {
    return this.source;
  }
}
