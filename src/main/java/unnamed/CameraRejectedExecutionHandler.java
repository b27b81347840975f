/*
 * Handles tasks that a ThreadPoolExecutor refuses by logging one message under the CameraExecutor
 * tag; the rejected task is neither run nor rethrown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        LogHelper.log("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
