/*
 * y65 subclass whose a reads the values at reader positions 0 and 1 and passes both to writer.g in
 * one call; DEFAULT is built with 2, 0 and 2.
 */
package unnamed;

public final class IndexedPairWriter extends y65 {
    public final static IndexedPairWriter DEFAULT = new IndexedPairWriter(2, 0, 2);

    public IndexedPairWriter(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void a(ub1 reader, fw writer, s48 path, wv1 context, f36 config) {
        writer.g(reader.g(0), reader.g(1));
    }
}
