package app.text;

/** TextValue event containing text data */
public final class TextValue extends Event {
  /**
   * Public and mutable; getText returns it as stored, possibly null.
   */
  public String text;

  @Override
  public final String getText() {
    return this.text;
  }
}
