/*
 * Walks an inherited array a of alternating entries, two slots at a time from cursor c: kind 0
 * returns a kt2 built from both slots, kind 1 the even slot, and other kinds the odd slot.
 */
package unnamed;

public final class PairIterator extends my8 {
    public final int kind;

    public PairIterator(int i) {
        this.kind = i;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.c;
                this.c = i + 2;
                return new kt2(this.a[i], 1, this.a[i + 1]);
            case 1:
                int i2 = this.c;
                this.c = i2 + 2;
                return this.a[i2];
            default:
                int i3 = this.c;
                this.c = i3 + 2;
                return this.a[i3 + 1];
        }
    }
}
