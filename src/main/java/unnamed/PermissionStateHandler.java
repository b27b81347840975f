/*
 * Function1 bound to stateManager, with variant choosing the handling. Variant 0 takes a Boolean
 * and sends ShowRequestPermissionRationale to the EventSink it reads from stateManager when the
 * value is true, and RequestPermission when it is false. Any other variant takes a
 * PermissionRequestState and launches a SuspendBlock for it on the WORKER dispatcher. Both return
 * Unit.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.permissions.state.PermissionRequestStateManager$PermissionRequestState;

public final class PermissionStateHandler implements Function1 {
    public final int variant;
    public final com.jalrador.sdk2.inquiry.permissions.state.n stateManager;

    public PermissionStateHandler(com.jalrador.sdk2.inquiry.permissions.state.n stateManager, int variant) {
        this.variant = variant;
        this.stateManager = stateManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        com.jalrador.sdk2.inquiry.permissions.state.n stateManager = this.stateManager;
        switch (this.variant) {
            case 0: {
                // Unboxing a null argument here throws a NullPointerException.
                boolean showRationale = (Boolean) obj;
                EventSink eventSink = stateManager.g;
                if (showRationale) {
                    eventSink.send(PermissionRequestStateManager$PermissionRequestState.ShowRequestPermissionRationale.a);
                } else {
                    eventSink.send(PermissionRequestStateManager$PermissionRequestState.RequestPermission.a);
                }
                return unit;
            }
            default: {
                PermissionRequestStateManager$PermissionRequestState state = (PermissionRequestStateManager$PermissionRequestState) obj;
                // A null state is ignored and nothing is launched.
                if (state != null) {
                    CoroutineLauncher.launch(stateManager.f, Dispatchers2.WORKER, null, new SuspendBlock(stateManager, state, null, 23), 2);
                }
                return unit;
            }
        }
    }
}
