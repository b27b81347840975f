/*
 * Holds one logging tag, built once by Logger3.tagWithPrefix from a fixed short name.
 */
package unnamed;

public abstract class ConstraintTrackerTag {
  public static final String TAG = Logger3.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}
