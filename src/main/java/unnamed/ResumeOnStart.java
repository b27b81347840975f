/*
 * A lifecycle start observer that resumes its stored GattContinuation with UnitValue.INSTANCE each
 * time onStart is called.
 */
package unnamed;

public final class ResumeOnStart implements StartObserver {

    public final GattContinuation continuation;

    public ResumeOnStart(GattContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onStart(LifecycleHost owner) {
        continuation.resumeWith(UnitValue.INSTANCE);
    }
}
