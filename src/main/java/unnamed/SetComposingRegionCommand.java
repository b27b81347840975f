/*
 * Edit command that replaces the buffer's composing region with start..end, clamped to the text
 * and put in order. Two commands are equal when they have the same start and end, which also drive
 * the hash.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
  public final int end;
  public final int start;

  public SetComposingRegionCommand(int i, int i2) {
    this.start = i;
    this.end = i2;
  }

  @Override
  public final void apply(EditingBuffer editingBuffer) {
    boolean hasComposition = editingBuffer.compositionStart != -1;
    TextBuffer charSequence = editingBuffer.text;
    if (hasComposition) {
      // Any existing composition is cleared first, so a command that ends up empty removes it.
      editingBuffer.compositionStart = -1;
      editingBuffer.compositionEnd = -1;
    }
    int c = RangeUtils.coerceIn(this.start, 0, charSequence.length());
    int c2 = RangeUtils.coerceIn(this.end, 0, charSequence.length());
    // Example: with length 5, start 7 and end 2 clamp to 5 and 2, and the composition is set from
    // 2 to 5; start -3 and end 0 clamp to 0 and 0, leaving no composition.
    if (c == c2) {
      return;
    }
    if (c < c2) {
      editingBuffer.setComposition(c, c2);
    } else {
      editingBuffer.setComposition(c2, c);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetComposingRegionCommand)) {
      return false;
    }
    SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
    return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
  }

  @Override
  public final int hashCode() {
    return (this.start * 31) + this.end;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
    sb.append(this.start);
    sb.append(", end=");
    return ExceptionUtilsKt.appendClosing(sb, this.end, ')');
  }
}
