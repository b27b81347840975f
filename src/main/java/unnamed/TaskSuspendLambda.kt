/*
 * Runs one of eleven suspending tasks chosen by kind, casting first and second to the types that
 * task needs and returning the task's result unchanged. The selection and dialog tasks suspend
 * until a completion signal fires and undo their shared-state changes in finally blocks, so
 * cancellation also clears that state. Any kind outside 0 to 9 runs the government ID upload.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// One class for several tasks; kind selects which one runs on first and second.
class TaskSuspendLambda(
  private val first: Any?,
  private val second: Any?,
  private val kind: Int,
) : suspend () -> Any? {
  /**
   * Callers must pair kind with matching first and second types; a mismatch fails with a
   * ClassCastException inside the chosen task.
   */
  override suspend fun invoke(): Any? {
    when (kind) {
      0 -> return runSelectionTask()
      1 -> return runDialogTask()
      2 -> return runLookupTask()
      3 -> return runEmitTask()
      4 -> return runScopeTask()
      5 -> return runResolveTask()
      6 -> return runFetchTask()
      7 -> return runSendTask()
      8 -> return runSelfiePollTask()
      9 -> return runUploadTask()
      else -> return runGovernmentIdUploadTask()
    }
  }

  private suspend fun runSelectionTask(): Any? {
    val controller = first as TextToolbarController
    val finishSignal = controller.finishSignal
    val view = controller.view
    val session = ToolbarSession()
    val request = second as ToolbarRequest
    // The two item actions share the controller and request and differ only by index 0 or 1.
    var callback = ToolbarCallbackSpec(session, ToolbarItemAction(controller, request, 0), ToolbarItemAction(controller, request, 1), view)
    val transform = controller.callbackTransform
    // The optional transform may replace the callback; a null result keeps the original.
    if (transform != null) {
      val transformed = transform(callback)
      if (transformed != null) {
        callback = transformed
      }
    }
    // The action mode has to be started on the view's own thread.
    if (Looper.myLooper() != view.handler?.looper) {
      // The posted runnable is kept on the controller so the finally block can remove it; an
      // existing one is reused instead of creating another.
      var runnable = controller.showRunnable
      if (runnable == null) {
        runnable = ShowToolbarRunnable(controller, callback, session, 1)
        controller.showRunnable = runnable
      }
      view.post(runnable)
    } else {
      // If the view does not start an action mode, the task returns at once without waiting for
      // the session.
      val mode = view.startActionMode(FloatingToolbarCallback(callback), ActionMode.TYPE_FLOATING)
        ?: return Unit
      controller.actionMode = mode
    }
    // Suspends until the session closes; on close or cancellation the finally block signals
    // finish, ends any mode and drops a pending runnable, so no toolbar state is left on the
    // controller.
    try {
      CompletionSignal.await(session.closed)
    } finally {
      finishSignal.signal()
      controller.actionMode?.finish()
      val runnable = controller.showRunnable
      if (runnable != null) {
        view.removeCallbacks(runnable)
      }
      controller.actionMode = null
      controller.showRunnable = null
    }
    return Unit
  }

  private suspend fun runDialogTask(): Any? {
    val request = second as DialogRequest
    val activeRequest = (first as DialogHost).activeRequest
    try {
      // The request stays published only while it is open and is cleared afterwards, even on
      // cancellation.
      activeRequest.value = request
      CompletionSignal.await(request.closed)
    } finally {
      activeRequest.value = null
    }
    return Unit
  }

  private suspend fun runLookupTask(): Any? {
    val store = first as NamespacedStore
    return store.backend.fetch(store.namespace, second as String)
  }

  private suspend fun runEmitTask(): Any? {
    val lastValue = second as Ref.ObjectRef<Any?>
    val downstream = first as FlowCollector<Any?>
    val value = lastValue.element
    // The marker is turned back into null before emitting, and the holder is reset once the value
    // has been emitted.
    downstream.emit(if (value === NullMarker.VALUE) null else value)
    lastValue.element = null
    return Unit
  }

  private suspend fun runScopeTask(): Any? {
    // The scope is built from this coroutine's context, so the block runs under the caller's Job.
    val block = first as suspend (CoroutineScope) -> Any?
    block(CoroutineScope(coroutineContext))
    return Unit
  }

  private suspend fun runResolveTask(): Any? {
    val entry = second as Entry
    val resolver = first as EntryResolver
    // The entry is updated and the tracker marked changed only for a non-null result; null leaves
    // both untouched.
    val value = EntryResolver.resolve(resolver, entry, null)
    if (value != null) {
      entry.value = value
      resolver.tracker.setChanged(true)
    }
    return Unit
  }

  private suspend fun runFetchTask(): Any? {
    val dao = (first as EntryRepository).dao
    val entry = second as Entry
    // Runs EntryTask variant 1 through the dao's runner and returns the runner's result.
    return dao.runner.run(EntryTask(dao, entry, null, 1))
  }

  private suspend fun runSendTask(): Any? {
    val sink: KeyedSink = first as DefaultKeyedSink
    sink.send(second as SinkKey, Unit)
    return Unit
  }

  private suspend fun runSelfiePollTask(): Any? {
    val stateSink = (second as SelfieSession).stateSink
    val polling = first as Ref.BooleanRef
    // Check the selfie state once a second until it is pushed or polling stops.
    while (polling.element) {
      // The wait comes before each check, so the state is first read after one second; clearing
      // polling from outside ends the loop after the current wait.
      delay(1000L)
      val state = stateSink.currentState() as SelfieState
      // Only a state of class b whose d() returns true is pushed back, which also stops polling;
      // any other state keeps the loop going.
      if (state is com.jalrador.sdk2.inquiry.selfie.b && state.d()) {
        stateSink.setState(state)
        polling.element = false
      }
    }
    return Unit
  }

  private suspend fun runUploadTask(): Any? {
    val list = second as List<*>
    val task = first as SelfieUploadTask
    val targetId = task.targetId
    val directUploader = task.directUploader
    // The direct uploader is used when available; otherwise the upload falls back to the uploader
    // that also takes the target token.
    if (directUploader.isAvailable()) {
      return directUploader.upload(targetId, list)
    }
    return task.uploader.upload(targetId, task.targetToken, list)
  }

  private suspend fun runGovernmentIdUploadTask(): Any? {
    val list = second as List<*>
    val task = first as GovernmentIdUploadTask
    val targetId = task.targetId
    val directUploader = task.directUploader
    // Same choice as the selfie upload, with the fallback going through uploader.a.
    if (directUploader.isAvailable()) {
      return directUploader.upload(targetId, list)
    }
    return task.uploader.a(targetId, task.targetToken, list)
  }
}
