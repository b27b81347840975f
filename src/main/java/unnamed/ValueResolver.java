/*
 * Single-method interface that maps a PropertySpec to a resolved value.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(PropertySpec propertySpec);
}
