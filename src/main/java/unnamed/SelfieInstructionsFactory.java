/*
 * Singleton function reference to the SelfieInstructionsScreen constructor. invoke casts its one
 * argument to SelfieInstructionsBinding, rejects null with NullPointerException through
 * getClass(), and returns a new screen. The superclass arguments only describe the reference:
 * arity 1, owner class, constructor name and JVM signature.
 */
package unnamed;

public final class SelfieInstructionsFactory extends FunctionReferenceImpl implements Function1 {
    public static final SelfieInstructionsFactory INSTANCE;

    static {
        INSTANCE = new SelfieInstructionsFactory(1, SelfieInstructionsScreen.class, "<init>", "<init>(Lcom/jalrador/sdk2/inquiry/selfie/databinding/Pi2SelfieInstructionsBinding;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        SelfieInstructionsBinding binding = (SelfieInstructionsBinding) obj;
        binding.getClass();
        return new SelfieInstructionsScreen(binding);
    }

    public SelfieInstructionsFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
