/*
 * Resolves a value against a LayoutDensity, on top of ValueTransformer.
 */
package unnamed;

public interface DensityResolver extends ValueTransformer {

   Object resolve(LayoutDensity event, Object obj);
}
