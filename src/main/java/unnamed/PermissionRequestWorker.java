/*
 * Wraps a permission request and its workflow props as a task handle that can be compared with
 * other handles and run. Two workers match when TaskHandles reports the same kind and their props
 * hold the same a value. Running one wraps this worker in a suspend block and returns it as a
 * flow.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow$Props;

public final class PermissionRequestWorker implements TaskHandle {
    public final PermissionRequestWorkflow$Props props;
    public final com.jalrador.sdk2.inquiry.permissions.permissionRequest.h permissionRequest;

    public PermissionRequestWorker(com.jalrador.sdk2.inquiry.permissions.permissionRequest.h permissionRequest, PermissionRequestWorkflow$Props props) {
        // getClass() acts only as a null check, so a null permissionRequest throws
        // NullPointerException here; props is not checked.
        permissionRequest.getClass();
        this.permissionRequest = permissionRequest;
        this.props = props;
    }

    @Override
    public boolean sameAs(TaskHandle other) {
        if (TaskHandles.isSameKind(this, other)) {
            PermissionRequestWorker worker = (PermissionRequestWorker) other;
            if (props.a == worker.props.a) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Flow2 run() {
        com.jalrador.sdk2.inquiry.permissions.permissionRequest.g block = new com.jalrador.sdk2.inquiry.permissions.permissionRequest.g(this,
                null);
        return new SuspendBlockFlow(block, 7);
    }
}
