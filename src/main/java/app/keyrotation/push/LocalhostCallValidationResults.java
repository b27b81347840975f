/*
 * Records the outcome of validating a localhost call: the origin and referrer that were seen,
 * whether each of their checks passed, and two listen durations. It behaves as a value type,
 * because equals, hashCode and toString all cover the same six fields, so two results with
 * identical fields can stand in for each other in comparisons or as map keys.
 */
package app.keyrotation.push;

import kotlin.jvm.internal.Intrinsics;

public final class LocalhostCallValidationResults extends LocalhostCallResult {
  public final boolean originCheckPassed;
  public final long portListenDuration;
  public final String referrer;
  public final boolean referrerCheckPassed;
  public final long totalListenDuration;
  public final String origin;

  public LocalhostCallValidationResults(String origin, String referrer, boolean originCheckPassed,
      boolean referrerCheckPassed, long totalListenDuration, long portListenDuration) {
    this.origin = origin;
    this.referrer = referrer;
    this.originCheckPassed = originCheckPassed;
    this.referrerCheckPassed = referrerCheckPassed;
    this.totalListenDuration = totalListenDuration;
    this.portListenDuration = portListenDuration;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LocalhostCallValidationResults)) {
      return false;
    }
    LocalhostCallValidationResults localhostCallValidationResults = (LocalhostCallValidationResults) obj;
    // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal; the booleans
    // and longs are compared with ==.
    return Intrinsics.areEqual(this.origin, localhostCallValidationResults.origin) && Intrinsics.areEqual(this.referrer, localhostCallValidationResults.referrer) && this.originCheckPassed == localhostCallValidationResults.originCheckPassed && this.referrerCheckPassed == localhostCallValidationResults.referrerCheckPassed && this.totalListenDuration == localhostCallValidationResults.totalListenDuration && this.portListenDuration == localhostCallValidationResults.portListenDuration;
  }

  @Override
  public final int hashCode() {
    // Folds origin, referrer, originCheckPassed, referrerCheckPassed and totalListenDuration with
    // the multiplier 31, then adds portListenDuration last, with each boolean counting as 1 or 0.
    // Any field added to equals must be added here too, so that equal objects keep equal hashes.
    return Long.hashCode(this.portListenDuration) + ((((((this.origin.hashCode() * 31 + this.referrer.hashCode()) * 31 + (this.originCheckPassed ? 1 : 0)) * 31) + (this.referrerCheckPassed ? 1 : 0)) * 31 + Long.hashCode(this.totalListenDuration)) * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("LocalhostCallValidationResults(origin=");
    sb.append(this.origin);
    sb.append(", referrer=");
    sb.append(this.referrer);
    sb.append(", originCheckPassed=");
    sb.append(this.originCheckPassed);
    sb.append(", referrerCheckPassed=");
    sb.append(this.referrerCheckPassed);
    sb.append(", totalListenDuration=");
    sb.append(this.totalListenDuration);
    sb.append(", portListenDuration=");
    // The output looks like LocalhostCallValidationResults(origin=a, referrer=b,
    // originCheckPassed=true, referrerCheckPassed=false, totalListenDuration=5,
    // portListenDuration=3).
    return sb.append(this.portListenDuration).append(")").toString();
  }
}
