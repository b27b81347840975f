/*
 * A single suspend function whose kind picks one of four tasks, reading its constructor arguments
 * through casts that differ for each kind. Kind 0 runs another multi-case lambda in a different
 * coroutine context. Kind 1 resolves a requested text offset into a selection and publishes it.
 * Kind 2 runs a block as the current session in an AtomicReference, first replacing and cancelling
 * any earlier session. Any other kind collects a flow and then adds a listener under a class key.
 * If the arguments do not match the kind, the casts throw ClassCastException.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * One class backs several unrelated suspend tasks. The numeric [kind]
 * selects which one runs.
 */
class SuspendLambdaTask3 private constructor(
    val kind: Int,
    val captured: Any?,
    val owner: Any?,
    val payload: Serializable?,
    val action: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves captured null. Kinds 0 and 2 never read captured, but kind 1 and the default branch
     * cast it, so they need the other constructor.
     */
    constructor(owner: Any?, payload: Serializable?, action: Any?, kind: Int) :
        this(kind, null, owner, payload, action)

    constructor(captured: Any?, owner: Any?, payload: Serializable?, action: Any?, kind: Int) :
        this(kind, captured, owner, payload, action)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // The inner lambda's result is dropped, and kind 0 returns Unit once it completes.
                withContext(
                    e75.a.f,
                    MultiCaseSuspendLambda(owner as nx4, payload as cx4, scope, action as Function2<*, *, *>, null, 7),
                )
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val requestedPosition = payload as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val screenToken = owner as Ref.ObjectRef<Any?>
                val eventState = action as Ref.LongRef
                val eventHandler = captured as pp7
                val eventContext = eventHandler.a
                val watcherContext = eventHandler.w
                // No lookup happens when the handler has no watcher, when the rendered token is
                // empty, or when iq8.c is true for the requested offset. In each case
                // resolvedOffset stays null and nothing changes.
                val resolvedOffset: iq8? = if (watcherContext == null) {
                    null
                } else {
                    val renderedToken = screenToken.element as CharSequence
                    val requestedOffset = (requestedPosition.element as iq8).a
                    if (renderedToken.length == 0 || iq8.c(requestedOffset)) {
                        null
                    } else {
                        val vg = vg6(requestedOffset, watcherContext, renderedToken, null)
                        // The lookup runs in the watcher's own context and suspends until it
                        // returns a result or null.
                        withContext(
                            watcherContext.a,
                            SuspendFunction2Call(watcherContext, vg, null, 22),
                        ) as iq8?
                    }
                }
                if (resolvedOffset != null) {
                    val range = resolvedOffset.a
                    // If iq8.a finds the resolved range matches the current request, nothing is
                    // updated.
                    if (!iq8.a(range, requestedPosition.element)) {
                        // The node is used only if it still shows the same token object that was
                        // looked up. A text change during the suspended lookup therefore skips the
                        // update.
                        val semanticNode = eventContext.c.e(eventState.element) as kk5?
                        if (semanticNode != null && semanticNode.d() === screenToken.element) {
                            val layout = semanticNode.c.invoke() as zp8?
                            if (layout != null) {
                                // The range packs the start offset in the high 32 bits and the end in the low 32 bits.
                                val startOffset = (range shr 32).toInt()
                                // For example, a range of 0x0000000500000009 gives a start offset
                                // of 5 and an end offset of 9.
                                val endOffset = (range and 0xffffffffL).toInt()
                                val selection = to7(
                                    so7(kua.a(layout, startOffset), startOffset, eventState.element),
                                    so7(kua.a(layout, endOffset), endOffset, eventState.element),
                                    false,
                                )
                                // A new collection holding only this selection, keyed by
                                // eventState, replaces the previous value.
                                val selections = ll5()
                                selections.h(eventState.element, selection)
                                (eventContext.k as h68).setValue(selections)
                                eventHandler.d_2.invoke(selection)
                                eventHandler.t = null
                            }
                        }
                    }
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val values = payload as AtomicReference<wx7?>
                @Suppress("UNCHECKED_CAST")
                val initializer = owner as (CoroutineScope) -> Any?
                val context = wx7(scope.coroutineContext.job, initializer.invoke(scope))

                // getAndSet installs the new session atomically. The previous session's job is
                // cancelled and joined before the block runs, so the earlier session has ended
                // before this block starts.
                val previous = values.getAndSet(context)
                if (previous != null) {
                    previous.a.cancelAndJoin()
                }
                // The block's result becomes the return value of invoke.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = action as suspend (Any?) -> Any?
                    block.invoke(context.b)
                } finally {
                    // Clear the slot only while it still holds this session.
                    while (!values.compareAndSet(context, null) && values.get() === context) {
                    }
                }
            }

            else -> {
                val listener = action as Listener
                val registry = owner as ListenerRegistry
                // Collection finishes, by completing or by throwing an Exception, before the
                // listener is registered.
                try {
                    (captured as FlowTask).run().collect(MultiCaseCollector(registry, 28, listener))
                } catch (e: Exception) {
                    // A failed collection still registers the listener below.
                }
                @Suppress("UNCHECKED_CAST")
                val listeners = registry.listeners as LinkedHashMap<Class<*>, Any?>
                // The `+` builds a new list rather than changing the old one. Registering the same
                // listener twice for a type adds it twice.
                val type = payload as Class<*>
                val existing = listeners[type]
                @Suppress("UNCHECKED_CAST")
                listeners[type] = ((existing ?: ArrayList<Any?>()) as Iterable<Any?>) + listener
                Unit
            }
        }
    }
}
