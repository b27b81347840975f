package unnamed;

/**
 * Adds a single resolve step; implementations decide how obj is used.
 */
public interface Resolver extends ValueTransformer {

   Object resolve(LayoutDensity event, Object obj);
}
