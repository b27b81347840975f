/*
 * Two KeyOptions constants, built once when the class loads.
 */
package unnamed;

public abstract class ParamKeys {
    public static final KeyOptions primaryKeys = KeyOptions.of("ef");
    public static final KeyOptions secondaryKeys = KeyOptions.of("ty", "v");
}
