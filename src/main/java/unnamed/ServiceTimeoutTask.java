/*
 * Timeout task whose kind picks the action: kind 0 disconnects an idle, connected service, and any
 * other kind logs a warning about long-queued tasks.
 */
package unnamed;

public final class ServiceTimeoutTask extends TimeoutTask {
    public final int taskKind;
    public final ServiceHost service;

    public ServiceTimeoutTask(ServiceHost serviceHost, TaskHost taskHost, int taskKind) {
        super(taskHost);

        this.taskKind = taskKind;
        this.service = serviceHost;
    }

    @Override
    public final void runTask() {
        switch (this.taskKind) {
            case 0:
                // State is verified before the connection check, and nothing happens if the
                // service is already disconnected.
                this.service.verifyState();
                if (this.service.isConnected()) {
                    this.service.getLogger().info.log("Inactivity, disconnecting from the service");
                    this.service.disconnect();
                }
                return;
            default:
                this.service.getLogger().warn.log("Tasks have been queued for a long time");
                return;
        }
    }
}
