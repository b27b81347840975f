/*
 * Runs one of several suspend tasks chosen by caseId, reading its inputs from state, firstArg and
 * secondArg through unchecked casts. Depending on the case, index serves as a flow position, a
 * notification id, a frame index, a fragment argument or an action id. Case 0 collects one flow
 * into a channel shared with sibling tasks, and case 1 builds and posts a notification for a push
 * action. Case 2 analyzes a camera image, and case 3 runs a fragment transaction once the fragment
 * is started. Case 4 and the else branch run a view model action block and report success or
 * error. Callers must pass the types each case casts to, or run throws ClassCastException.
 */
package unnamed

import android.app.Notification
import android.media.Image
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import com.welsarix.duokit.model.RemediationMessage
import com.welsarix.duomobile.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

class CoroutineTaskLambda (
    private val caseId: Int,
    private val index: Int,
    private var state: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?
) {
    suspend fun run() {
        // Any caseId other than 0 to 4 falls into the else branch, which treats state as a
        // NotificationActionViewModel.
        when (caseId) {
            0 -> {
                val flows = state as Array<Flow<Any?>>
                val remaining = firstArg as AtomicInteger
                val channel = secondArg as Channel<Any?>

                // The finally block means a flow that throws or is cancelled still decrements the
                // shared counter, so the channel is closed once every flow has ended.
                try {
                    // Values go to the shared channel through a collector given this flow's index.
                    flows[index].collect(IndexedCollector(channel, index))
                } finally {
                    // The last flow to finish closes the shared channel
                    if (remaining.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
            }
            1 -> {
                val notifier = state as PushNotifier
                val action = firstArg as PushAction
                val channelId = secondArg as String
                // Each push action subtype has its own factory; any other action type fails with
                // IllegalStateException and nothing is posted.
                val notification: Notification =
                    when (action) {
                        is AuthPushAction -> notifier.notificationFactory.authNotifications.build(
                            action,
                            channelId,
                        )

                        is VerificationPushAction -> notifier.notificationFactory.verificationNotifications.build(
                            action,
                            channelId,
                        )

                        is TextPushAction -> {
                            val textNotifications = notifier.notificationFactory.textNotifications
                            // Text and intent notifications are built the same way and differ only
                            // in content intent and style: text pushes get a fresh intent created
                            // from an empty Bundle, while intent pushes reuse the action's
                            // contentIntent.
                            val builder = textNotifications.newBuilder(channelId)
                            builder.g = textNotifications.intentFactory.create(Bundle(0))
                            builder.t.icon =
                                R.drawable.ic_stat_notify_duo
                            builder.e = nw5.b(action.title)
                            builder.f = nw5.b(action.body)
                            builder.g(action.body)
                            builder.c(6)
                            builder.d(16, true)
                            builder.d(8, true)
                            builder.e(textNotifications.style)
                            builder.a()
                        }

                        is IntentPushAction -> {
                            val intentNotifications = notifier.notificationFactory.intentNotifications
                            val builder = intentNotifications.newBuilder(channelId)
                            builder.g = action.contentIntent
                            builder.t.icon =
                                R.drawable.ic_stat_notify_duo
                            builder.e = nw5.b(action.title)
                            builder.f = nw5.b(action.body)
                            builder.g(action.body)
                            builder.c(6)
                            builder.d(16, true)
                            builder.d(8, true)
                            builder.e(intentNotifications.styleProvider.create())
                            builder.a()
                        }

                        else -> error("Unknown notification type: $action")
                    }
                // index doubles as the notification id, so a later notify with the same index
                // replaces this notification.
                notifier.notificationManager.notify(index, notification)
            }
            2 -> {
                val image = firstArg as Image
                val analyzer = secondArg as FrameAnalyzer
                // The image is closed before the result is handed on
                val result = image.use {
                    analyzer.analyzeFrame(ImageFrame(image, index))
                }
                // The result is processed only after use has closed the image; if analyzeFrame
                // throws, the image is still closed and the exception propagates without
                // processing.
                analyzer.processor.process(result)
            }
            3 -> {
                val fragment = state as Fragment
                val tag = firstArg as String
                val listener = secondArg as (Any?) -> Unit
                // withStarted suspends until the fragment's lifecycle is at least STARTED, so the
                // transaction runs only on a started fragment.
                fragment.lifecycle.withStarted {
                    FragmentTransactionTask.run(fragment, index, tag, listener)
                }
            }
            4 -> {
                val viewModel = state as PushViewModel
                // The action is started with this index before the block runs, and the navigation
                // to the loading destination happens whatever the result.
                viewModel.startAction(index)
                val block = firstArg as suspend () -> PageResult
                val result = block()

                viewModel.navigate(
                    ViewEvent(
                        R.id.push_loading_destination,
                        2
                    )
                )

                // A success carrying a RemediationMessage emits its title and body instead of
                // running the success callback in secondArg; a null value runs the callback.
                if (result is SuccessResult) {
                    val remediation = result.value as RemediationMessage?

                    if (remediation != null) {
                        remediation.getRemediationTitle()
                        remediation.getRemediationBody()
                        AppLog.logInfo()
                        val remediationTitle = remediation.getRemediationTitle()
                        val remediationBody = remediation.getRemediationBody()
                        viewModel.emitEvent(
                            RemediationEvent(remediationTitle, remediationBody)
                        )
                    } else {
                        (secondArg as () -> Unit)()
                    }
                } else {
                    // Any result that is not a SuccessResult is cast to Failure and turned into an
                    // error event by the view model.
                    val error = (result as Failure).error
                    error.message
                    AppLog.logError()
                    viewModel.emitEvent(viewModel.toErrorEvent(error))
                }
            }
            else -> {
                val viewModel = state as NotificationActionViewModel
                viewModel.startAction(index)
                val block = firstArg as suspend () -> PageResult
                val result = block()

                val notifier = viewModel.notifier
                val notificationTag = viewModel.notificationTag
                // The notification is cancelled by its tag's hash code, and the action is finished
                // before the result is checked, so both success and failure clear it.
                notifier.notificationManager.cancel(notificationTag.hashCode())
                finishAction(viewModel)

                if (result is SuccessResult) {
                    (secondArg as () -> Unit)()
                } else {
                    val error = (result as Failure).error
                    // Failures are mapped to a message and posted as an ErrorEvent; success just
                    // runs the callback in secondArg.
                    val message = viewModel.errorMapper.map(error)
                    viewModel.events.post(
                        ErrorEvent(message, 1)
                    )
                }
            }
        }

    }
}
