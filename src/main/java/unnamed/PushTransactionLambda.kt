/*
 * Three unrelated coroutine bodies share one class, each with its own label use. Case 0 runs a
 * security alert step under withTimeoutOrNull and discards the result. Case 1 runs a timed task
 * under withTimeout and returns a timeout as a value. Case 2 asks a suggester for a text selection
 * and applies the mapped range when nothing has changed since the request.
 */
package unnamed

import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// caseIndex selects which of the three coroutine bodies sharing this class runs.
class PushTransactionLambda(val timeout:Long, val owner:Any?, val payload:Any?, val text:Any?, val secondary:Any?, val info:Any?, continuation:Continuation<*>?, val caseIndex:Int):SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step, 1 after the single suspension; other values fail.
     */
    var label:Int = 0

    /**
     * Argument order: range goes to timeout, suggester to owner, original to payload, text to
     * text, manager to secondary and mapper to info, with caseIndex 2.
     */
    constructor(suggester:SelectionSuggester, text:String, range:Long, original:TextSpan, manager:SelectionManager, mapper:OffsetMapper, continuation:Continuation<*>?):this(range, suggester, original, text, manager, mapper, continuation, 2)

    /**
     * Each case casts the shared fields back to its own types when creating the per-call instance.
     */
    override fun create(value:Any?, completion:Continuation<*>):Continuation<*> {
        when(this.caseIndex) {
            0 -> return PushTransactionLambda(this.timeout, this.owner as PushTransactionHandler, this.payload as PushTransaction, this.text as String, this.secondary as String, this.info as DeviceInfo, completion, 0)
            1 -> return PushTransactionLambda(this.timeout, this.owner as Function1<*, *>, this.payload as ArrayList<*>, this.text as TaskSpec, this.secondary as List<*>, this.info as TaskListener, completion, 1)
            else -> return PushTransactionLambda(this.owner as SelectionSuggester, this.text as String, this.timeout, this.payload as TextSpan, this.secondary as SelectionManager, this.info as OffsetMapper, completion)
        }
    }

    override fun invokeSuspend(result:Any?):Any? {
        when(this.caseIndex) {
            0 -> {
                if(this.label == 0) {
                    ResultKt.throwOnFailure(result)
                    val owner1:PushTransactionHandler=this.owner as PushTransactionHandler
                    val transaction:PushTransaction=this.payload as PushTransaction
                    val s:String=this.text as String
                    val s1:String=this.secondary as String
                    val deviceInfo:DeviceInfo=this.info as DeviceInfo
                    val m:ShowSecurityAlertLambda=ShowSecurityAlertLambda(owner1, transaction, s, s1, deviceInfo, null)
                    this.label = 1
                    // A timeout gives null instead of throwing, and either way case 0 returns
                    // Unit.
                    if(COROUTINE_SUSPENDED === TimeoutSupport.withTimeoutOrNull(this.timeout, m, this)) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if(this.label != 1) {
                        DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                }
                return Unit
            }
            1 -> {
                if(this.label != 0) {
                    if(this.label != 1) {
                        DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                    // The task finished after suspending: its result is returned, or a
                    // TimeoutFailure becomes a TimeoutOutcome.
                    return try {
                        ResultKt.throwOnFailure(result)
                        result
                    } catch(e:TimeoutFailure) {
                        TimeoutOutcome(e)
                    }
                }
                ResultKt.throwOnFailure(result)
                // A timeout is reported as a result value instead of being thrown.
                return try {
                    val task:TimedTaskLambda=TimedTaskLambda(this.owner as Function1<*, *>, this.payload as ArrayList<*>, this.text as TaskSpec, this.secondary as List<*>, this.info as TaskListener, null, 6)
                    this.label = 1
                    // Catches TimeoutFailure only when withTimeout throws without suspending.
                    // Later timeouts arrive through the resume branch above.
                    TimeoutSupport.withTimeout(this.timeout, task, this)
                } catch(e:TimeoutFailure) {
                    TimeoutOutcome(e)
                }
            }
            else -> {
                val mapper:OffsetMapper=this.info as OffsetMapper
                val s2:String=this.text as String
                val manager:SelectionManager=this.secondary as SelectionManager
                val outcome:Any?
                if(this.label != 0) {
                    if(this.label != 1) {
                        DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    } else {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val suggester:SelectionSuggester=this.owner as SelectionSuggester
                    // Label 1 is set even when no suggestion is requested, since outcome is then
                    // null and no suspension happens.
                    this.label = 1
                    val range:Long=this.timeout
                    // Empty text or a collapsed range skips the request and yields null.
                    outcome = if(s2.length != 0 && !TextSpan.isCollapsed(range)) {
                        val suggest:SuggestSelectionLambda=SuggestSelectionLambda(range, suggester, s2, null)
                        CoroutineBuilders.withContext(suggester.context, GuardedCallLambda(suggester, suggest, null, 22), this)
                    } else {
                        null
                    }
                    if(outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val suggestion:TextSpan?=outcome as TextSpan?
                if(suggestion != null) {
                    // Map both ends of the suggested range, then apply it only if the text and mapping are unchanged.
                    val packed:Long=suggestion.packed
                    // packed keeps the start in its high 32 bits and the end in its low 32 bits.
                    // For 0x0000000300000007, start is 3 and end is 7. Both go through mapper and
                    // are repacked.
                    val mapped:Long=TextSpans.of(mapper.map((packed shr 32).toInt()), mapper.map((packed and 0xffffffffL).toInt()))
                    // Apply only if the mapped range differs from the original, the text is
                    // unchanged and the manager still uses this mapper.
                    if(!TextSpan.equalsTo(mapped, this.payload as TextSpan?) && manager.currentValue().annotated.text == s2 && mapper === manager.offsetMapper) {
                        manager.onValueChange.invoke(SelectionManager.withRange(manager.currentValue().annotated, mapped))
                        // Remembers the applied range so the suggestion is recorded on the
                        // manager.
                        manager.lastSuggestion = TextSpan(mapped)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Runs a fresh instance for this call from label 0.
     */
    override fun invoke(p1:Any?, p2:Any?):Any? = (create(p1, p2 as Continuation<*>) as PushTransactionLambda).invokeSuspend(Unit)
}
