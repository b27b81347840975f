/*
 * Runs one sign-in step of a GoogleSignInViewModel as a coroutine body, chosen by kind. Kind 0
 * builds an IntentSenderRequest from the owner's application and scopes and sends it to
 * signInRequests, turning failures into a recovery path. Kinds 1 and 2 run a task through
 * owner.runGuarded, and any other kind calls resumeSignIn. create clones the runner for a new
 * continuation, with any kind other than 0, 1 or 2 becoming 3, and invoke starts the clone. label
 * 0 means the step has not started, and 1 means it is resuming after its only suspension point.
 */
package unnamed

import android.app.Application

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.common.api.Scope

import java.util.Arrays
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation

/** Runs one of the sign-in steps of [owner], selected by [kind]. */
class SignInFlowRunner(
    @JvmField val owner: GoogleSignInViewModel,
    continuation: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendableContinuation(2, continuation), TwoArgFunction {
    @JvmField var label: Int = 0

    override fun create(o: Any?, continuation: Continuation<*>?): Continuation<*> {
        when (kind) {
            0 -> return SignInFlowRunner(owner, continuation, 0)
            1 -> return SignInFlowRunner(owner, continuation, 1)
            2 -> return SignInFlowRunner(owner, continuation, 2)
            else -> return SignInFlowRunner(owner, continuation, 3)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val scope = o as CoroutineScope2
        val continuation = o1 as Continuation<*>
        when (kind) {
            0 -> return (create(scope, continuation) as SignInFlowRunner).invokeSuspend(unit)
            1 -> return (create(scope, continuation) as SignInFlowRunner).invokeSuspend(unit)
            2 -> return (create(scope, continuation) as SignInFlowRunner).invokeSuspend(unit)
            else -> return (create(scope, continuation) as SignInFlowRunner).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = UnitResult.INSTANCE
        val owner = this.owner
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                // The run block returns the Throwable of a failing step; the normal paths return
                // from invokeSuspend directly, so the code after the block runs only on failure.
                val failure: Throwable = run handled@{
                    var response: Any? = null
                    if (label != 0) {
                        if (label != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            // On resume the request built while suspended arrives in o, and a
                            // failed result is caught and sent down the failure path instead of
                            // being thrown.
                            ResultChecks.throwOnFailure(o)
                            response = o
                        } catch (e: Throwable) {
                            return@handled e
                        }
                    } else {
                        ResultChecks.throwOnFailure(o)
                        try {
                            val requestFactory = owner.requestFactory
                            val application: Application = owner.application
                            val scopeArray: Array<Scope> = owner.scopes
                            // The scopes array is copied, so the factory gets its own array rather
                            // than the owner's.
                            val scopes = Arrays.copyOf(scopeArray, scopeArray.size)
                            this.label = 1
                            response = requestFactory.createRequest(application, scopes, this)
                            if (response === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return@handled e
                        }
                    }
                    // The cast sits inside try so that an unexpected result type also takes the
                    // failure path.
                    val request = try {
                        response as IntentSenderRequest?
                    } catch (e: Throwable) {
                        return@handled e
                    }
                    // A null request skips sending and reports -1 to handleActivityResult
                    // directly.
                    if (request == null) {
                        owner.handleActivityResult(-1)
                        return result
                    }
                    owner.signInRequests.send(request)
                    return result
                }
                // Cancellation is rethrown so the coroutine still cancels; any other failure is
                // recorded, the restore manager is cleared and ViewEvent(17) is sent.
                if (failure is CancellationException) {
                    throw failure
                }
                SignInLog.recordFailure()
                owner.restoreManager.clear()
                owner.events.send(ViewEvent(17))
                return result
            }
            1 -> {
                val label = this.label
                // Kinds 1 to 3 share one pattern: label 0 makes the call, label 1 only checks the
                // resumed result, and any other label is a resume without invoke.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The task's result is not used; only whether runGuarded suspended matters.
                    val task = ViewModelTask(owner, null, 8)
                    this.label = 1
                    if (owner.runGuarded(task, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The reference is bound to owner.restoreManager, so runGuarded calls
                    // enableDuoRestore on that instance.
                    val reference = MethodRef(
                        1, owner.restoreManager, RestoreManager::class.java, "enableDuoRestore",
                        "enableDuoRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8
                    )
                    this.label = 1
                    if (owner.runGuarded(reference, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    this.label = 1
                    // resumeSignIn is called as a static helper with owner passed in, and only
                    // suspension is checked.
                    if (GoogleSignInViewModel.resumeSignIn(owner, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
