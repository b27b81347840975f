/*
 * Runs one of five measurement queries against the service's API and hands the result to a stored
 * callback, with the query fixed by an integer type at construction. doWork reads service.api,
 * passes it to ServiceChecks.ensureInitialized, then calls the chosen query with the callback.
 * onFallback delivers null to the same callback whatever the type.
 */
package unnamed;

public final class AppMeasurementTask extends ServiceTask {
    /**
     * Selects the query: 0 is the cached app instance id, 1 the GMP app id, 2 the current screen
     * name, 3 a generated event id, and any other value the current screen class.
     */
    public final int taskType;
    public final BundleReceiver callback;
    public final MeasurementService service;

    public AppMeasurementTask(MeasurementService service, BundleReceiver callback, int type) {
        super(service, true);
        this.taskType = type;
        this.callback = callback;
        this.service = service;
    }


    @Override
    public final void onFallback() {
        // Every branch delivers null, so the type has no effect here and a receiver must accept
        // null as the fallback answer.
        switch (this.taskType) {
            case 0: {
                this.callback.deliver(null);
                break;
            }
            case 1: {
                this.callback.deliver(null);
                break;
            }
            case 2: {
                this.callback.deliver(null);
                break;
            }
            case 3: {
                this.callback.deliver(null);
                break;
            }
            default: {
                this.callback.deliver(null);
                break;
            }
        }
    }


    @Override
    public final void doWork() {
        switch (this.taskType) {
            case 0: {
                MeasurementApi measurement = this.service.api;
                // The api passes this check before each query call, and the same two steps repeat
                // in every branch of the switch.
                ServiceChecks.ensureInitialized(measurement);
                measurement.getCachedAppInstanceId(this.callback);
                break;
            }
            case 1: {
                MeasurementApi measurement = this.service.api;
                ServiceChecks.ensureInitialized(measurement);
                measurement.getGmpAppId(this.callback);
                break;
            }
            case 2: {
                MeasurementApi measurement = this.service.api;
                ServiceChecks.ensureInitialized(measurement);
                measurement.getCurrentScreenName(this.callback);
                break;
            }
            case 3: {
                MeasurementApi measurement = this.service.api;
                ServiceChecks.ensureInitialized(measurement);
                measurement.generateEventId(this.callback);
                break;
            }
            default: {
                MeasurementApi measurement = this.service.api;
                ServiceChecks.ensureInitialized(measurement);
                measurement.getCurrentScreenClass(this.callback);
                break;
            }
        }
    }
}
