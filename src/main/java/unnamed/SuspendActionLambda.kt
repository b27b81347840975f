/*
 * Implements the coroutine state machine for five suspend blocks, with variant selecting the
 * block. The blocks collect account-store updates, run PlaybackLambda on the logger's context when
 * the reporter is busy, collect the inquiry state, run dispatcher startup, or run a connectivity
 * check that sets a flag. invoke builds a fresh instance through create and starts invokeSuspend
 * on it. Each block sets label to 1 before its suspending call, so a later resume with label 1
 * only checks the result and finishes. Resuming with any other label fails.
 */
package unnamed

import kotlin.coroutines.Continuation

// One suspend block per variant, all working on the same session holder.
internal class SuspendActionLambda(
    @JvmField val owner: SessionHolder,
    completion: Continuation<Unit>?,
    val variant: Int,
) : SuspendableContinuation(2, completion), SuspendFunction2<CoroutineScope2, Continuation<Unit>, Any?> {
    // Resume point of the state machine.
    @JvmField
    var label = 0

    /**
     * Copies only owner and variant, so each new instance starts at label 0 with the given
     * completion; variant 4 and any higher value all map to variant 4.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (variant) {
            0 -> SuspendActionLambda(owner, completion as Continuation<Unit>, 0)
            1 -> SuspendActionLambda(owner, completion as Continuation<Unit>, 1)
            2 -> SuspendActionLambda(owner, completion as Continuation<Unit>, 2)
            3 -> SuspendActionLambda(owner, completion as Continuation<Unit>, 3)
            else -> SuspendActionLambda(owner, completion as Continuation<Unit>, 4)
        }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Unit>): Any? =
        when (variant) {
            // Runs on a fresh copy rather than this instance, so this object's label is never
            // advanced by invoke.
            0, 1 -> (create(p1, p2) as SuspendActionLambda).invokeSuspend(c69.a)
            2 -> {
                (create(p1, p2) as SuspendActionLambda).invokeSuspend(c69.a)
                // Variant 2 ignores what invokeSuspend returned and reports suspension in every
                // case.
                iq1.COROUTINE_SUSPENDED
            }
            3 -> (create(p1, p2) as SuspendActionLambda).invokeSuspend(c69.a)
            else -> (create(p1, p2) as SuspendActionLambda).invokeSuspend(c69.a)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val done = c69.a
        when (variant) {
            0 -> when (label) {
                0 -> {
                    CoroutineResults.checkResult(result)
                    val repo = owner.repository as AccountRepository2
                    val updates = repo.accountStore.updates
                    val callback = CallbackLambda(owner, 0)
                    label = 1
                    // If collect finishes without suspending, the block completes at once;
                    // otherwise the resume arrives with label 1.
                    if (updates.collect(callback, this) === iq1.COROUTINE_SUSPENDED) return iq1.COROUTINE_SUSPENDED
                    return done
                }
                1 -> {
                    CoroutineResults.checkResult(result)
                    return done
                }
                else -> {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            1 -> when (label) {
                0 -> {
                    CoroutineResults.checkResult(result)
                    val logger = owner.logger
                    label = 1
                    val reporter = logger.analytics as AnalyticsReporter
                    // An idle reporter skips the context switch and finishes immediately, even
                    // though label is already 1.
                    if (!reporter.isIdle()) {
                        if (CoroutineLauncher.withContext(logger.context, PlaybackLambda(logger, null, 1), this) === iq1.COROUTINE_SUSPENDED) {
                            return iq1.COROUTINE_SUSPENDED
                        }
                    }
                    return done
                }
                1 -> {
                    CoroutineResults.checkResult(result)
                    return done
                }
                else -> {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        CoroutineResults.checkResult(result)
                        val inquiryState = owner.inquiryConfig.inquiryState
                        val callback = CallbackLambda(owner, 1)
                        label = 1
                        // Each inquiry-state value is handled by CallbackLambda variant 1, while
                        // variant 0 above handles account-store updates.
                        if (inquiryState.flow.collect(callback, this) === iq1.COROUTINE_SUSPENDED) return iq1.COROUTINE_SUSPENDED
                    }
                    1 -> CoroutineResults.checkResult(result)
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Collecting never completes normally.
                Exceptions.nothingReturned()
                return null
            }
            3 -> when (label) {
                0 -> {
                    CoroutineResults.checkResult(result)
                    val dispatcher = owner.dispatcher
                    label = 1
                    // Startup runs with this object as its continuation, so when it completes it
                    // resumes here with label 1.
                    if ((dispatcher as CoroutineDispatcher3).runStartup(this) === iq1.COROUTINE_SUSPENDED) return iq1.COROUTINE_SUSPENDED
                    return done
                }
                1 -> {
                    CoroutineResults.checkResult(result)
                    return done
                }
                else -> {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> {
                var connectivity: Connectivity = owner.clock
                // Holds the check's return value on the direct path, or the resumed value when
                // re-entered with label 1.
                var outcome: Any? = result
                when (label) {
                    0 -> {
                        CoroutineResults.checkResult(result)
                        val resolver = owner.resolver
                        label = 1
                        outcome = resolver.checkConnectivity(this)
                        if (outcome === iq1.COROUTINE_SUSPENDED) return iq1.COROUTINE_SUSPENDED
                    }
                    1 -> CoroutineResults.checkResult(result)
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A success clears the flag and a rate-limit failure sets it, while any other
                // outcome leaves it untouched; so a rate-limited check followed by a success sets
                // it to true and then to false.
                val pageResult = outcome as PageResult
                if (pageResult is PageResultSuccess) {
                    connectivity.state.setValue(null, false)
                } else if (pageResult is PageResultFailure && pageResult.error is RateLimitException) {
                    connectivity.state.setValue(null, true)
                }
                return done
            }
        }
    }
}
