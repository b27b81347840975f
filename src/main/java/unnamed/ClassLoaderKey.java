/*
 * Wraps a class loader as a map key without keeping it reachable: it holds only a weak reference
 * plus an identity hash taken at construction.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final int hash;
    public final WeakReference loaderRef;

    public ClassLoaderKey(ClassLoader loader) {
        this.loaderRef = new WeakReference<ClassLoader>(loader);
        // The hash is fixed now so it stays stable after the loader is collected and the reference
        // clears.
        this.hash = System.identityHashCode(loader);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        // Compares loaders by identity; two keys whose loaders were both collected compare equal,
        // since both references return null.
        if (obj instanceof ClassLoaderKey && this.loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get()) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        ClassLoader loader = (ClassLoader) this.loaderRef.get();
        String objStr = "<null>";
        String resultStr = loader != null ? loader.toString() : null;
        if (resultStr != null) {
            objStr = resultStr;
        }

        return objStr;
    }
}
