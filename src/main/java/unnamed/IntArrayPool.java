/*
 * Object pool whose new entries are fresh 512-element int arrays; the constructor argument goes
 * unchanged to ObjectPool.
 */
package unnamed;

public final class IntArrayPool extends ObjectPool {
  public IntArrayPool(int i) {
    super(i);
  }

  @Override
  public final Object createArray() {
    return new int[512];
  }
}
