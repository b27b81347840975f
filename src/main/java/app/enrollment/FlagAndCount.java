package app.enrollment;

/** A boolean flag and a number. */
public final class FlagAndCount {

  /** Whether or not the flag is set. */
  public final boolean isFlagSet;

  /** Any count. */
  public final int count;

  /**
   * An immutable pair. No range is enforced on count, negatives included.
   */
  public FlagAndCount(boolean isFlagSet, int count) {
    this.isFlagSet = isFlagSet;
    this.count = count;
  }
}
