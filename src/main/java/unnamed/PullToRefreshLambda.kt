/*
 * Pull-to-refresh coroutine for the trusted-endpoints view model. It prepares the session and
 * endpoint stores, signals RefreshStarted, fetches with the PULL_TO_REFRESH method, then runs an
 * endpoint store step on that store's context. The progress reset runs only when that last step
 * completes.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PullToRefreshLambda(val owner:TrustedEndpointsViewModel, continuation:Continuation<*>?):SuspendLambdaBase(1, continuation), Function1<Any?, Any?> {
    var label:Int = 0

    override fun create(completion:Continuation<*>):Continuation<*> = PullToRefreshLambda(this.owner, completion)

    override fun invoke(p1:Any?):Any? = (create(p1 as Continuation<*>) as PullToRefreshLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result:Any?):Any? {
        val vm:TrustedEndpointsViewModel = owner
        val d = vm.endpointStore
        val c = vm.sessionStore
        // Label 0 starts; 1 resumes after fetchAndStore; 2 resumes after the endpoint store step.
        when(label) {
            0 -> {
                // The session store and endpoint store are touched, and RefreshStarted is posted,
                // before the fetch begins.
                ResultKt.throwOnFailure(result)
                (c as SessionStoreImpl).latestTransaction()
                (d as EndpointStoreImpl).invalidate()
                vm.whenLoaded(RefreshStarted)
                val used:PushTransaction.FetchMethodUsed = PushTransaction.FetchMethodUsed.PULL_TO_REFRESH
                label = 1
                // If the fetch completes at once, control falls through to the endpoint step
                // without suspending.
                if(c.fetchAndStore(used, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Fetch resumed: rethrow any failure, else go on to the endpoint step below.
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                // The endpoint step finished after suspending; the refresh is complete.
                vm.progress.reset()
                return Unit
            }
            else -> {
                DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                return null
            }
        }
        // Label 2 is set before withContext so a resume lands in the reset branch.
        label = 2
        val store:EndpointStoreImpl = d as EndpointStoreImpl
        // Runs on store.context; a failure here skips the progress reset.
        if(CoroutineBuilders.withContext(store.context, EndpointStoreLambda(store, null, 5), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // Reached only when withContext returned without suspending.
        vm.progress.reset()
        return Unit
    }
}
