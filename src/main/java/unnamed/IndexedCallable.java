/*
 * Adapts a ValueSource to Callable: each call returns source.get() and nothing else.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Object> {
    public final int index;
    public final ValueSource source;

    public IndexedCallable(ValueSource source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Every index, including those outside 0 to 3, calls the same source.get(), so the result
        // never depends on the index.
        switch (this.index) {
            case 0:
                return this.source.get();
            case 1:
                return this.source.get();
            case 2:
                return this.source.get();
            case 3:
                return this.source.get();
            default:
                return this.source.get();
        }
    }
}
