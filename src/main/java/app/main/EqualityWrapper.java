/*
 * Holds the shared FalseSupplier instance as its lazy value, and equality follows that value.
 * Another EqualityWrapper is equal when its getLazy result equals this one's, and hashCode comes
 * from the same value, so any two wrappers built by this constructor compare equal.
 */
package app.main;

import core.LazyValue;

import functionrefs.LazyHolder;

import functions.Function0;

import intrinsics.Intrinsics;

public final class EqualityWrapper implements LazyHolder {
  public final Function0 lazyValue;

  public EqualityWrapper() {
    this.lazyValue = FalseSupplier.INSTANCE;
  }

  @Override
  public final LazyValue getLazy() {
    LazyValue result = lazyValue;
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if (other instanceof EqualityWrapper ) {
      if (other instanceof LazyHolder) {
        LazyValue otherLazyValue = ((LazyHolder) other).getLazy();
        result = Intrinsics.areEqual(lazyValue, otherLazyValue);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return lazyValue.hashCode();
  }
}
