/*
 * Stateless singleton marker: any two instances are equal, the hash code is a fixed constant and
 * the text form is QrScan. serializer() returns the value of serializerDelegate, created with
 * v3c.a and i56(3), cast to vo4.
 */
package unnamed;

@kw7
public final class QrScanMarker {
    public static final QrScanMarker INSTANCE = new QrScanMarker();
    public static final ys4 serializerDelegate = v3c.a(dw4.PUBLICATION, new i56(3));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof QrScanMarker);
    }

    @Override
    public final int hashCode() {
        return -242471123;
    }

    @Override
    public final String toString() {
        return "QrScan";
    }

    public final vo4 serializer() {
        return (vo4) serializerDelegate.getValue();
    }
}
