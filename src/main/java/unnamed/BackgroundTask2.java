/*
 * Runs one of several jobs on a background thread. The job is picked by a kind code, and the four
 * untyped operand slots hold its inputs. For kind 0, run() schedules a transport event through a
 * backend registered under a name. Kinds 1 and 2 hand a dispatch event to a primary or secondary
 * dispatcher's target and complete a future. The other kinds open a session, cancel a work id on
 * each scheduler and reschedule, release a preview surface, or update the periodic work named
 * "tracking_events_periodic_work". Each slot means something different for each kind, so the
 * operands must be placed the way the matching case in run() casts them.
 */
package unnamed;

import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class BackgroundTask2 implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 5 have their own cases, and any other value runs
     * the periodic-work update branch.
     */
    public final int kind;
    /**
     * The operand slots are read by position in run(), and their types depend on kind. For kind 4,
     * for example, first is a list of schedulers, second holds the work id, third is the executor
     * configuration and fourth is the WorkDatabase.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind-2 task. run() passes the event to the secondary dispatcher's target, then
     * completes the completer with null, or completes it exceptionally on a RuntimeException.
     */
    public BackgroundTask2(SecondaryDispatcher first, DispatchEvent second, FutureCompleter fourth) {
        this.kind = 2;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = map;
        this.fourth = fourth;
    }

    /**
     * Builds a kind-1 task. This is the same flow as kind 2, but through the primary dispatcher's
     * target.
     */
    public BackgroundTask2(PrimaryDispatcher first, DispatchEvent second, FutureCompleter fourth) {
        this.kind = 1;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = map;
        this.fourth = fourth;
    }

    /**
     * General form. The operands must be ordered as the chosen case casts them, or run() throws
     * ClassCastException when it reaches that case.
     */
    public BackgroundTask2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object exception = this.third;
        Object enqueuedCallback = this.fourth;
        Object jobEvent = this.second;
        Object dispatchQueue = this.first;
        switch (kind) {
            case 0:
                TransportScheduler dispatchQueue2 = (TransportScheduler) dispatchQueue;
                TransportContext jobEvent2 = (TransportContext) jobEvent;
                String jobService2 = jobEvent2.backendName;
                ScheduleCallback enqueuedCallback2 = (ScheduleCallback) exception;
                TransportEvent exception2 = (TransportEvent) enqueuedCallback;

                dispatchQueue2.getClass();
                Logger logger = TransportScheduler.LOGGER;

                try {
                    // The backend is looked up by the context's backend name. An unknown name is
                    // logged and reported to the callback as IllegalArgumentException instead of
                    // being thrown.
                    TransportBackend jobEvent3 = dispatchQueue2.backendRegistry.get(jobService2);
                    if (jobEvent3 == null) {
                        String dispatchQueue4 = "Transport backend '" + jobService2 + "' is not registered";
                        logger.warning(dispatchQueue4);
                        enqueuedCallback2.onSchedule(new IllegalArgumentException(dispatchQueue4));
                    } else {
                        // The backend decorates the event first, and it is the decorated event,
                        // with the scheduler and context, that goes into the critical section.
                        TransportEvent dispatchQueue3 = ((DefaultBackend) jobEvent3).decorate(exception2);
                        CursorMapper criticalSection = new CursorMapper(dispatchQueue2, jobEvent2, dispatchQueue3, 3);
                        dispatchQueue2.guard.runCriticalSection(criticalSection);

                        // The callback gets null only after the critical section returns. An
                        // exception from lookup, decoration or the section is logged in the catch
                        // and passed to the callback instead.
                        enqueuedCallback2.onSchedule(null);
                    }
                } catch (Exception caught) {
                    Exception jobBuilder2 = caught;
                    logger.warning("Error scheduling event " + jobBuilder2.getMessage());
                    enqueuedCallback2.onSchedule(jobBuilder2);
                }

                return;
            case 1:
                PrimaryDispatcher dispatchQueue7 = (PrimaryDispatcher) dispatchQueue;
                DispatchEvent jobEvent4 = (DispatchEvent) jobEvent;
                Map jobBuilder4 = Collections.EMPTY_MAP;
                FutureCompleter jobBuilder3 = (FutureCompleter) enqueuedCallback;

                try {
                    // Only RuntimeException is caught. On that failure the completer is finished
                    // exceptionally, so the error reaches the future and does not escape run().
                    dispatchQueue7.target.handle(jobEvent4);
                    jobBuilder3.complete(null);
                } catch (RuntimeException caught) {
                    RuntimeException dispatchQueue8 = caught;
                    jobBuilder3.completeExceptionally(dispatchQueue8);
                }

                return;
            case 2:
                SecondaryDispatcher dispatchQueue9 = (SecondaryDispatcher) dispatchQueue;
                DispatchEvent jobEvent5 = (DispatchEvent) jobEvent;
                Map jobBuilder6 = Collections.EMPTY_MAP;
                FutureCompleter jobBuilder5 = (FutureCompleter) enqueuedCallback;

                try {
                    // Same handling as kind 1, through the secondary dispatcher's target.
                    dispatchQueue9.target.handle(jobEvent5);
                    jobBuilder5.complete(null);
                } catch (RuntimeException caught) {
                    RuntimeException jobEvent6 = caught;
                    jobBuilder5.completeExceptionally(jobEvent6);
                }

                return;
            case 3:
                SessionManager jobEvent7 = (SessionManager) dispatchQueue;
                SessionConfig jobBuilder7 = (SessionConfig) jobEvent;
                Executor jobBuilder8 = (Executor) exception;
                StateCallback jobBuilder9 = (StateCallback) enqueuedCallback;
                // The config, executor and state callback are passed straight to open. Nothing is
                // caught here, so a failure propagates out of run().
                jobEvent7.open(jobBuilder7, jobBuilder8, jobBuilder9);
                return;
            case 4:
                List jobBuilder10 = (List) dispatchQueue;
                WorkIdHolder jobBuilder11 = (WorkIdHolder) jobEvent;
                TaskExecutorConfig jobBuilder12 = (TaskExecutorConfig) exception;
                WorkDatabase jobBuilder13 = (WorkDatabase) enqueuedCallback;
                // The work id is cancelled on every scheduler in the list before the same list,
                // configuration and database are passed to Schedulers.schedule.
                Iterator jobBuilder14 = jobBuilder10.iterator();

                while (jobBuilder14.hasNext()) {
                    Object jobBuilder15 = jobBuilder14.next();
                    WorkScheduler jobBuilder16 = (WorkScheduler) jobBuilder15;
                    jobBuilder16.cancel(jobBuilder11.id);
                }

                Schedulers.schedule(jobBuilder12, jobBuilder13, jobBuilder10);
                return;
            case 5:
                TexturePreview jobBuilder17 = (TexturePreview) dispatchQueue;
                Surface jobBuilder18 = (Surface) jobEvent;
                CompleterHolder jobBuilder21 = (CompleterHolder) exception;
                SurfaceRequestHolder jobBuilder22 = (SurfaceRequestHolder) enqueuedCallback;
                CameraLog.debug("TextureViewImpl", "Safe to release surface.");
                // Any pending release handle is disposed and cleared before the surface itself is
                // released.
                CursorMapper jobBuilder23 = jobBuilder17.pendingRelease;
                if (jobBuilder23 != null) {
                    jobBuilder23.dispose();
                    jobBuilder17.pendingRelease = null;
                }

                jobBuilder18.release();
                // Both fields are cleared only while they still hold this task's completer and
                // request. If a newer completer or request has been stored meanwhile, it is kept.
                if (jobBuilder17.surfaceCompleter == jobBuilder21) {
                    jobBuilder17.surfaceCompleter = null;
                }

                if (jobBuilder17.surfaceRequest == jobBuilder22) {
                    jobBuilder17.surfaceRequest = null;
                }

                return;
            default:
                WorkEnvironment jobIds2 = (WorkEnvironment) dispatchQueue;
                ChannelNode channelNode2 = (ChannelNode) jobEvent;
                EnqueueAction releaseAction2 = (EnqueueAction) exception;
                WorkRequestData input2 = (WorkRequestData) enqueuedCallback;
                // The input is null-checked outside the try, so a null request throws out of run()
                // instead of resolving the channel.
                input2.getClass();
                WorkDatabase workDatabase2 = jobIds2.database;
                WorkSpecDao workSpecDao2 = workDatabase2.t();
                ArrayList workSpecs2 = workSpecDao2.findIdsByName("tracking_events_periodic_work");
                String name;
                // More than one id under the name means a chain of work, which the UPDATE policy
                // rejects by resolving the channel as failed.
                if (workSpecs2.size() > 1) {
                    channelNode2.resolve(new FailedOutcome(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                } else {
                    WorkIdState workSpec2 = (WorkIdState) CollectionUtilsKt.firstOrNull(workSpecs2);
                    if (workSpec2 == null) {
                        // When no work exists under the name, the enqueue action runs instead of
                        // an update.
                        releaseAction2.invoke();
                    } else {
                        name = workSpec2.id;
                        WorkSpecRecord workSpec4 = workSpecDao2.findById(name);
                        if (workSpec4 == null) {
                            // An id whose work spec cannot be found resolves the channel with
                            // IllegalStateException.
                            channelNode2.resolve(new FailedOutcome(new IllegalStateException(StringFormat.concat("WorkSpec with ", name, ", that matches a name \"tracking_events_periodic_work\", wasn't found"))));
                        } else if (!workSpec4.isPeriodic()) {
                            // The update must keep the worker type, so an existing non-periodic
                            // spec fails with UnsupportedOperationException.
                            channelNode2.resolve(new FailedOutcome(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                        } else if (workSpec2.state == 6) {
                            // Existing work in state 6 is deleted and enqueued anew
                            workSpecDao2.delete(name);
                            releaseAction2.invoke();
                        } else {
                            // The requested spec is copied under the existing work id, so the
                            // update targets the work already stored under the name.
                            WorkSpecRecord newWorkSpec = WorkSpecRecord.copyWith(input2.workSpec, workSpec2.id, 0, 0, 0L, 0, 0, 0L, 0, 8388606);
                            try {
                                WorkProcessor scheduler = jobIds2.processor;
                                scheduler.getClass();
                                TaskExecutorConfig directExecutor = jobIds2.configuration;
                                directExecutor.getClass();
                                List internalValue = jobIds2.schedulers;
                                internalValue.getClass();
                                // A Throwable from the null checks above or from the update
                                // resolves the channel as failed. Otherwise the channel resolves
                                // with SUCCESS.
                                WorkUpdater.update(scheduler, workDatabase2, directExecutor, internalValue, newWorkSpec, input2.tags);
                                channelNode2.resolve(ChannelNode.SUCCESS);
                            } catch (Throwable failure) {
                                channelNode2.resolve(new FailedOutcome(failure));
                            }
                        }
                    }
                }
                return;
        }
    }
}
