/*
 * Coroutine bodies that connect a permission request fragment to flows on a shared state object,
 * picked by caseIndex. Each body collects one flow with its own collector and never returns a
 * value. A resumption can only rethrow.
 */
package unnamed

import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment
import com.jalrador.sdk2.inquiry.permissions.state.n
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * caseIndex 0 collects state.i; caseIndex 1 collects state.h.
 */
class PermissionRequestLambda2(val state:n, val fragment:PermissionRequestFragment, continuation:Continuation<*>?, val caseIndex:Int):SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label:Int = 0

    /**
     * Copies the state, fragment and case into a fresh instance for each invocation.
     */
    override fun create(value:Any?, completion:Continuation<*>):Continuation<*> {
        when(this.caseIndex) {
            0 -> return PermissionRequestLambda2(this.state, this.fragment, completion, 0)
            else -> return PermissionRequestLambda2(this.state, this.fragment, completion, 1)
        }
    }

    override fun invokeSuspend(result:Any?):Any? {
        val suspended:Any = COROUTINE_SUSPENDED
        when(this.caseIndex) {
            0 -> {
                val invoke:Any
                if(this.label != 0) {
                    // The collection never completes, so a resumption can only carry a failure.
                    if(this.label != 1) {
                        DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                    throw ExceptionUtilsKt.toThrowable(result)
                }
                ResultKt.throwOnFailure(result)
                // Label 1 is set before collect so any resume takes the failure branch above.
                val i:HotFlow=this.state.i
                val ml1:ActionInvoker=ActionInvoker(this.fragment, 27)
                this.label = 1
                // The return value of collect is ignored; this body always reports
                // COROUTINE_SUSPENDED.
                i.collect(ml1, this)
                invoke = suspended
                return invoke
            }
            else -> {
                // Same resume rule as case 0: label 1 can only rethrow the failure in result.
                if(this.label != 0) {
                    if(this.label != 1) {
                        DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                    throw ExceptionUtilsKt.toThrowable(result)
                }
                ResultKt.throwOnFailure(result)
                val h:HotFlow=this.state.h
                // Collector for state.h, built from both the state and the fragment.
                val d2:com.jalrador.sdk2.inquiry.permissions.permissionRequest.d=com.jalrador.sdk2.inquiry.permissions.permissionRequest.d(this.state, this.fragment)
                this.label = 1
                h.collect(d2, this)
                return suspended
            }
        }
    }

    /**
     * Runs a fresh instance and returns COROUTINE_SUSPENDED whatever the body returned.
     */
    override fun invoke(p1:Any?, p2:Any?):Any? {
        (create(p1, p2 as Continuation<*>) as PermissionRequestLambda2).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }
}
