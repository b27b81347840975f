/*
 * Runs a gesture-handling coroutine in one of two modes chosen by caseIndex, resuming through the
 * saved label after every suspension. In mode 1 (the outer loop) it receives events from the
 * node's channel until its scope stops being active. When a GestureStart arrives it calls
 * onGestureStart, then runs a mode 0 instance under the node's mutator. Mode 0 forwards each
 * GestureDelta to its receiver function until a stop or cancel. Both modes share one
 * ResourceHolder, so after forwarding ends the outer loop reads from that holder the event that
 * ended it and reports it through onGestureStop or onGestureCancel.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// caseIndex 0 forwards delta events until a stop or cancel arrives; caseIndex 1 runs the outer event loop.
class ActionLoopLambda private constructor(val caseIndex:Int, var eventRef:ResourceHolder?, val node:GestureNode, continuation:Continuation<*>?):SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holder that must survive a suspension. Mode 0 keeps its event holder here. Mode 1 keeps the
     * start holder here for label 1 or 2, the active holder for label 3, and null for labels 4 to
     * 6.
     */
    var savedRef:ResourceHolder? = null
    /**
     * Resume point. 0 means a fresh start. Mode 0 only uses 1, after a receive. Mode 1 uses 1
     * after a receive, 2 after onGestureStart, 3 after mutate, 4 after stop, 5 after cancel and 6
     * after a cancel reported on cancellation. Any other value fails.
     */
    var label:Int = 0
    /**
     * At first this is the argument passed to create: the delta callback in mode 0 or the
     * CoroutineScope in mode 1. Before each suspension it is overwritten with the value to restore
     * on resume.
     */
    var receiver:Any? = null

    /**
     * Outer-loop instance with no holder yet; a new holder is made for every event it waits for.
     */
    constructor(node:GestureNode, continuation:Continuation<*>?):this(1, null, node, continuation)

    /**
     * Forwarding instance whose holder already contains the GestureStart that began the gesture.
     */
    constructor(eventRef:ResourceHolder?, node:GestureNode, continuation:Continuation<*>?):this(0, eventRef, node, continuation)

    /**
     * Each invocation gets a fresh instance with the same mode, holder and node, with the
     * invocation's first argument kept as receiver.
     */
    override fun create(value:Any?, completion:Continuation<*>):Continuation<*> {
        when(this.caseIndex) {
            0 -> {
                val lambda:ActionLoopLambda = ActionLoopLambda(this.eventRef, this.node, completion)
                lambda.receiver = value
                return lambda
            }
            else -> {
                val lambda:ActionLoopLambda = ActionLoopLambda(this.node, completion)
                lambda.receiver = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result:Any?):Any? {
        val suspended:Any = COROUTINE_SUSPENDED
        // Mode 0: forward deltas until the shared holder shows a stop or cancel.
        if(this.caseIndex == 0) {
            val ref:ResourceHolder? = this.eventRef
            var target:ResourceHolder? = null
            val onDelta:Function1<Any?, Any?>
            var resumed:Boolean
            // Label 1 means a receive completed and result carries the next event, so the loop
            // starts by storing it.
            if(this.label != 0) {
                if(this.label != 1) {
                    DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                    return null
                }
                target = this.savedRef
                onDelta = this.receiver as Function1<Any?, Any?>
                ResultKt.throwOnFailure(result)
                resumed = true
            } else {
                ResultKt.throwOnFailure(result)
                onDelta = this.receiver as Function1<Any?, Any?>
                resumed = false
            }
            var value:Any? = result
            // Each pass writes the latest event into the shared holder and reads it back. For
            // Start, Delta, Delta, Stop, the first pass sees Start and forwards nothing. The next
            // two passes forward the deltas, and the fourth returns Unit with Stop left in the
            // holder.
            while(true) {
                val next:GestureEvent?
                if(resumed) {
                    next = value as GestureEvent?
                } else {
                    val current:Any? = ref!!.value
                    if(current is GestureStop || current is GestureCancel) {
                        return Unit
                    }
                    val delta:GestureDelta? = current as? GestureDelta
                    if(delta != null) {
                        onDelta.invoke(delta)
                    }
                    val channel:EventChannel? = this.node.channel
                    if(channel != null) {
                        // Saving the callback, holder and label before receive lets a later resume
                        // rebuild this state. If receive returns at once, its value is used
                        // without suspending.
                        this.receiver = onDelta
                        this.savedRef = ref
                        this.label = 1
                        value = EventChannel.receive(channel, this)
                        if(value === suspended) {
                            return suspended
                        }
                        target = ref
                        resumed = true
                        continue
                    }
                    target = ref
                    next = null
                }
                target!!.value = next
                resumed = false
            }
        }
        // Restore the locals saved before the last suspension and choose the step to continue with.
        var pendingScope:CoroutineScope? = null
        var loopScope:CoroutineScope? = null
        var activeRef:ResourceHolder? = null
        var activeScope:CoroutineScope? = null
        var eventHolder:ResourceHolder? = null
        var startHolder:ResourceHolder? = null
        var value:Any? = result
        var step:Int
        // Map the resume label to the step where the loop body continues, restoring only the
        // locals that step reads.
        when(this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                loopScope = this.receiver as CoroutineScope?
                step = 3
            }
            1 -> {
                eventHolder = this.eventRef
                startHolder = this.savedRef
                loopScope = this.receiver as CoroutineScope?
                ResultKt.throwOnFailure(result)
                step = 4
            }
            2 -> {
                activeRef = this.savedRef
                activeScope = this.receiver as CoroutineScope?
                ResultKt.throwOnFailure(result)
                step = 5
            }
            // mutate finished: a normal end goes to step 1 to inspect the last event; a
            // CancellationException goes to step 2, which reports a cancel.
            3 -> {
                activeRef = this.savedRef
                activeScope = this.receiver as CoroutineScope?
                step = try {
                    ResultKt.throwOnFailure(result)
                    1
                } catch(e:CancellationException) {
                    2
                }
            }
            // After a stop or cancel callback, step 0 restarts waiting. If the callback ended in
            // cancellation, step 6 reports a cancel first.
            4, 5 -> {
                pendingScope = this.receiver as CoroutineScope?
                step = try {
                    ResultKt.throwOnFailure(result)
                    0
                } catch(e:CancellationException) {
                    6
                }
            }
            6 -> {
                pendingScope = this.receiver as CoroutineScope?
                ResultKt.throwOnFailure(result)
                step = 0
            }
            else -> {
                DebugLog.throwIllegalStateMessage("call to \'resume\' before \'invoke\' with coroutine")
                return null
            }
        }
        // Steps: 0 restarts with pendingScope, 1 inspects how forwarding ended, 2 routes
        // cancellation to 6, 3 waits for an event, 4 takes the received event, 5 runs forwarding,
        // and the rest report a cancel.
        loop@ while(true) {
            var next:GestureEvent? = null
            when(step) {
                0 -> {
                    loopScope = pendingScope
                    step = 3
                    continue@loop
                }
                1 -> {
                    // The active phase ended: report how it finished.
                    loopScope = activeScope
                    try {
                        // activeRef is the holder the forwarding body wrote to, so its value is
                        // the event that stopped forwarding.
                        val last:Any? = activeRef!!.value
                        if(last is GestureStop) {
                            this.receiver = loopScope
                            this.savedRef = null
                            this.label = 4
                            if(GestureNode.onGestureStop(this.node, last, this) === suspended) {
                                return suspended
                            }
                            step = 3
                            continue@loop
                        }
                        if(last is GestureCancel) {
                            this.receiver = loopScope
                            this.savedRef = null
                            this.label = 5
                            if(GestureNode.onGestureCancel(this.node, this) === suspended) {
                                return suspended
                            }
                            step = 3
                            continue@loop
                        }
                        // Forwarding ended without a stop or cancel in the holder, so nothing is
                        // reported and the loop waits again.
                        step = 3
                        continue@loop
                    } catch(e:CancellationException) {
                        pendingScope = loopScope
                        step = 6
                        continue@loop
                    }
                }
                2 -> {
                    pendingScope = activeScope
                    step = 6
                    continue@loop
                }
                3 -> {
                    // The loop ends only here, once the scope is no longer active.
                    if(!ScopeChecks.isActive(loopScope)) {
                        return Unit
                    }
                    // A fresh holder per wait keeps an earlier gesture's holder, still read by its
                    // own forwarding body, from being overwritten.
                    eventHolder = ResourceHolder()
                    val channel:EventChannel? = this.node.channel
                    if(channel != null) {
                        this.receiver = loopScope
                        this.savedRef = eventHolder
                        this.eventRef = eventHolder
                        this.label = 1
                        // The holder is saved in both fields: savedRef restores startHolder and
                        // eventRef restores eventHolder after resume.
                        value = EventChannel.receive(channel, this)
                        if(value === suspended) {
                            return suspended
                        }
                        startHolder = eventHolder
                        step = 4
                        continue@loop
                    }
                    startHolder = eventHolder
                }
                4 -> {
                    next = value as GestureEvent?
                }
                5 -> {
                    // Run the forwarding body under the node's mutator with user-input priority.
                    try {
                        // The forwarding body shares activeRef, the holder with the start event,
                        // so both loops see the same last event.
                        val body:ActionLoopLambda = ActionLoopLambda(activeRef, this.node, null)
                        this.receiver = activeScope
                        this.savedRef = activeRef
                        this.label = 3
                        val mutator:GestureMutator = this.node.mutator
                        if(mutator.mutate(MutationPriority.UserInput, MutateBlockLambda(body, mutator, null, 10), this) === suspended) {
                            return suspended
                        }
                        step = 1
                        continue@loop
                    } catch(e:CancellationException) {
                        step = 2
                        continue@loop
                    }
                }
                else -> {
                    // Report a cancel after the active phase was cancelled, then restart from step
                    // 0 with the saved scope.
                    this.receiver = pendingScope
                    this.savedRef = null
                    this.label = 6
                    if(GestureNode.onGestureCancel(this.node, this) === suspended) {
                        return suspended
                    }
                    step = 0
                    continue@loop
                }
            }
            // eventHolder and startHolder are the same holder here, so the stored event is the one
            // checked next.
            eventHolder!!.value = next
            val first:Any? = startHolder!!.value
            // Only a GestureStart opens an active phase. A delta or stop arriving outside a
            // gesture is dropped, and the loop waits again.
            if(first is GestureStart) {
                this.receiver = loopScope
                this.savedRef = startHolder
                this.eventRef = null
                this.label = 2
                // After onGestureStart returns, step 5 runs forwarding with the start holder and
                // the current scope.
                if(GestureNode.onGestureStart(this.node, first, this) === suspended) {
                    return suspended
                }
                activeRef = startHolder
                activeScope = loopScope
                step = 5
            } else {
                step = 3
            }
        }
    }

    /**
     * Builds the instance for this call and runs it from label 0 with a Unit result.
     */
    override fun invoke(p1:Any?, p2:Any?):Any? = (create(p1, p2 as Continuation<*>) as ActionLoopLambda).invokeSuspend(Unit)
}
