/*
 * Map annotation with the type name symbol and no fields of its own.
 */
package unnamed;

public final class SymbolAnnotation extends MapAnnotation implements AnnotationKind {
    @Override
    public final String typeName() {
        return "symbol";
    }
}
