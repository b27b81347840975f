/*
 * Tracks blank lines for a block parser. onStep counts the non-blank lines after the latest blank
 * line, and accepts uses that count to clear the node's tightness.
 */
package unnamed;

public final class RecoveryState extends BlockParser {
  public int count;
  public boolean inRecovery;
  public final BlockNode state;

  public RecoveryState(BlockNode blockNode) {
    this.state = blockNode;
  }

  @Override
  public final boolean accepts(Block block) {
    if (block instanceof ElementVisitor) {
      // Example: a blank line, then exactly one non-blank line, then an ElementVisitor block sets
      // isTight to false; a count of 2 leaves it unchanged.
      if (this.inRecovery && this.count == 1) {
        this.state.isTight = false;
        this.inRecovery = false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final Block getEvent() {
    return this.state;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final StepResult onStep(LineState lineState) {
    if (lineState.blank) {
      this.inRecovery = true;
      this.count = 0;
    } else if (this.inRecovery) {
      this.count++;
    }
    return StepResult.atIndex(lineState.index);
  }
}
