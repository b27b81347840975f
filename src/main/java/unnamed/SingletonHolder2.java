/*
 * Exposes two distinct instances of an otherwise empty InquiryResult, created once in the static
 * initializer. The two can be told apart only by identity.
 */
package unnamed;

public final class SingletonHolder2 implements InquiryResult {
    public static final SingletonHolder2 INSTANCE_A;
    public static final SingletonHolder2 INSTANCE_B;

    static {
        SingletonHolder2 instanceA;
        SingletonHolder2 instanceB;
        instanceA = new SingletonHolder2();
        INSTANCE_A = instanceA;
        instanceB = new SingletonHolder2();
        INSTANCE_B = instanceB;
    }
}
