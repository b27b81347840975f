/*
 * Immutable pairing of an int index with a TargetItem, both fixed at construction.
 */
package unnamed;

public final class IndexedTarget {

  public final int index;
  public final TargetItem target;

  public IndexedTarget(int index, TargetItem target) {
    this.index = index;
    this.target = target;
  }
}
