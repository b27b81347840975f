package unnamed;

public abstract class PoolDefaults {
    public static final ct1 defaultPool;

    static {
        // reading this field makes sure hr0 is initialized first
        int initOrder = hr0.i;
        defaultPool = new ct1();
    }
}
