/*
 * Acts as a bound reference to setOutput on one GovernmentIdPresenter: it can call the method and
 * it can describe it. Both kind values lead to the same code in every method, so kind changes
 * nothing observable. Equality and hashing go through the ReferenceDescriptor from
 * toFunctionReference, which names the presenter class, the receiver, the method name and its JVM
 * signature.
 */
package unnamed;

public final class SetOutputReference implements OutputSetter, FunctionReferenceProvider {
    public final int kind;
    public final GovernmentIdPresenter receiver;

    public SetOutputReference(GovernmentIdPresenter presenter, int kind) {
        this.kind = kind;
        this.receiver = presenter;
    }

    @Override
    public Invokable2 toFunctionReference() {
        // A new descriptor is built on each call, so equals and hashCode depend on how
        // ReferenceDescriptor compares its contents.
        switch (kind) {
            case 0:
                return new ReferenceDescriptor(1, 0, GovernmentIdPresenter.class, receiver, "setOutput",
                        "setOutput$government_id_release(Lcom/jalrador/sdk2/inquiry/governmentid/GovernmentIdWorkflow$Output;)V");
            default:
                return new ReferenceDescriptor(1, 0, GovernmentIdPresenter.class, receiver, "setOutput",
                        "setOutput$government_id_release(Lcom/jalrador/sdk2/inquiry/governmentid/GovernmentIdWorkflow$Output;)V");
        }
    }

    @Override
    public void invokeSetOutput(Object arg) {
        switch (kind) {
            case 0:
                // The argument is cast to GovernmentIdOutput, so any other type throws
                // ClassCastException before the presenter is called.
                receiver.setOutput((GovernmentIdOutput) arg);
                break;
            default:
                receiver.setOutput((GovernmentIdOutput) arg);
                break;
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0:
                // Another object can be equal only if it implements both interfaces and its
                // descriptor equals this one, so kind plays no part in equality.
                if (other instanceof OutputSetter && other instanceof FunctionReferenceProvider) {
                    return toFunctionReference().equals(((FunctionReferenceProvider) other).toFunctionReference());
                }
                return false;
            default:
                if (other instanceof OutputSetter && other instanceof FunctionReferenceProvider) {
                    return toFunctionReference().equals(((FunctionReferenceProvider) other).toFunctionReference());
                }
                return false;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // Hashing the same descriptor that equals compares keeps hashCode consistent with
                // equals.
                return toFunctionReference().hashCode();
            default:
                return toFunctionReference().hashCode();
        }
    }
}
