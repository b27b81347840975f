/*
 * Concrete IndexedReferenceBase that passes an object and an int index unchanged.
 */
package unnamed;

public final class IndexedReference extends IndexedReferenceBase {
    public IndexedReference(Object obj, int i) {
        super(obj, i);
    }
}
