/*
 * ScheduledFuture that always reports zero delay and compares as less than any Delayed, after a
 * cast that rejects other types; construction defers to ScheduledTaskBase.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask extends ScheduledTaskBase implements ScheduledFuture {

	@Override
	public final int compareTo(Object obj) {
		Delayed delayed = (Delayed) obj;
		return -1;
	}

	@Override
	public final long getDelay(TimeUnit timeUnit) {
		return 0L;
	}

	public ScheduledTask(Object obj, int id) {
		super(obj, id);
	}
}
