/*
 * Immutable value for a run between a start and an end offset, with a right-to-left flag, compared
 * and hashed by all three fields.
 */
package unnamed;

public final class BidiRun {
  public final int start;

  public final int end;

  public final boolean isRtl;

  public BidiRun(int start, int end, boolean isRtl) {
    this.start = start;
    this.end = end;
    this.isRtl = isRtl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BidiRun)) return false;
    BidiRun bidiRun = (BidiRun) o;
    if (start != bidiRun.start) return false;
    if (end != bidiRun.end) return false;
    return isRtl == bidiRun.isRtl;
  }

  @Override
  public int hashCode() {
    // The hash takes start times 31, folds in end through HashUtils.hashWithInt, then adds the
    // Boolean hash of isRtl.
    int result = Integer.hashCode(start) * 31;
    int mixed = HashUtils.hashWithInt(end, result, 31);
    return Boolean.hashCode(isRtl) + mixed;
  }

  @Override
  public String toString() {
    return CommonUtils.appendLast(new StringBuilder("BidiRun(start=").append(start).append(", end=").append(end).append(", isRtl="), isRtl, ')');
  }
}
