/*
 * Function1 adapter over a ReadableProperty: invoke returns the property's get for the key, and
 * getMap and getEntryView both return the same wrapped property.
 */
package unnamed;

public final class MapLookup extends PropertyReferenceBase implements Function1 {
    public final ReadableProperty map;

    public MapLookup(ReadableProperty map) {
        this.map = map;
    }

    @Override
    public final Property0 getMap() {
        return this.map;
    }

    @Override
    public final Object invoke(Object key) {
        return this.map.get(key);
    }

    @Override
    public final ReflectedProperty getEntryView() {
        return this.map;
    }
}
