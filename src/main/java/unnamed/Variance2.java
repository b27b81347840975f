/*
 * Three variance kinds: invariant, in and out.
 */
package unnamed;

public enum Variance2 {
  INVARIANT,
  IN,
  OUT;

  private Variance2() {
  }
}
