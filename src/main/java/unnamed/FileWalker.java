/*
 * Iterable sequence with three modes, fixed by the constructor in kind. Kind 0 holds a File paired
 * with the s23.BOTTOM_UP direction, kind 1 a seed function with a next function, and kind 2 a
 * source sequence with a transform. iterator builds a fresh iterator of the matching class and
 * hands it this, so the iterator reads source and order.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileWalker implements yv7 {
    public final Object source;
    public final Object order;
    public final int kind;

    public FileWalker(yv7 sequence, jf3 transform) {
        this.kind = 2;
        this.source = sequence;
        this.order = transform;
    }

    public FileWalker(hf3 seedFunction, jf3 nextFunction) {
        this.kind = 1;
        this.source = seedFunction;
        this.order = nextFunction;
    }

    public FileWalker(File file) {
        this.kind = 0;
        s23 direction = s23.BOTTOM_UP;
        this.source = file;
        this.order = direction;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new p23(this);
            case 1:
                return new rh3(this);
            default:
                return new x23(this);
        }
    }
}
