/*
 * Launcher that forwards each launch to whatever launcher the shared AtomicReference holds at call
 * time. Its contract is fixed at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingLauncher extends ResultLauncher {
    public final AtomicReference launcherRef;
    public final Contract contract;

    public DelegatingLauncher(AtomicReference atomicReference, Contract contract2) {
        this.launcherRef = atomicReference;
        this.contract = contract2;
    }

    @Override
    public final Contract getContract() {
        return this.contract;
    }

    @Override
    public final void launch(Object obj) {
        ResultLauncher launcher = (ResultLauncher) this.launcherRef.get();
        // While the reference is still empty, the launch is reported as an illegal state instead
        // of being forwarded.
        if (launcher != null) {
            launcher.launch(obj);
            return;
        }
        DebugLog.illegalState("Operation cannot be started before fragment is in created state");
    }
}
