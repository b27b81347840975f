/*
 * Exposes Preset.STANDARD as the shared DEFAULT preset.
 */
package unnamed;

public abstract class Defaults2 {
  public static final Preset DEFAULT = Preset.STANDARD;
}
