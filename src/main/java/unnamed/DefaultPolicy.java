/*
 * Exposes Policy.DEFAULT as defaultValue, which Java makes implicitly static and final.
 */
package unnamed;

/* Default policy. */
public interface DefaultPolicy {
  Policy defaultValue = Policy.DEFAULT;
}
