/*
 * Reports min and max by asking the current source for its density each time, starting from
 * EMPTY_DENSITY until source is reassigned.
 */
package unnamed;

public final class DelegatingFloatSource implements LayoutDensity {
    public DrawRecord holder;
    public DensityProvider source = PrivateKeyEncoder.EMPTY_DENSITY;

    @Override
    public final float getMinValue() {
        return this.source.getDensity().getMinValue();
    }

    @Override
    public final float getMaxValue() {
        return this.source.getDensity().getMaxValue();
    }


    /**
     * Each call replaces the stored holder.
     */
    public final DrawRecord createHolder(DrawBlock function1) {
        DrawRecord holder = new DrawRecord();
        holder.block = function1;
        this.holder = holder;
        return holder;
    }
}
