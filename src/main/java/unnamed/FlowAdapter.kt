/*
 * Adapts one of several kinds of source object into a Flow, and the integer mode fixed at
 * construction picks how source is read. Each branch casts source to the type it expects and
 * forwards values to the collector. A source that does not match its mode fails only when collect
 * runs. Any mode other than 0 to 7 treats source as an array of flows, combined in a coroutine
 * scope.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FlowAdapter<T>(
  val source: Any,
  val mode: Int,
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    when (mode) {
      0 -> (source as FlowCollectorAdapter<T>).collect { collector.emit(it) }
      1 -> coroutineScope {
        (source as suspend CoroutineScope.(FlowCollector<T>) -> Unit).invoke(this, collector)
      }
      2 -> {
        for (value in source as Iterable<T>) {
          collector.emit(value)
        }
      }
      3 -> {
        // A fresh object identifies this collection, so an abort from another, nested collection
        // is rethrown and not swallowed.
        val owner = Any()
        val state = CollectState()
        try {
          (source as HotFlow<T>).collect(AbortingCollector(state, collector, owner, 3))
        } catch (e: AbortFlowException) {
          // Only the abort raised for this collection ends it quietly.
          if (e.owner !== owner) throw e
        }
      }
      4 -> (source as FlowHolder<T>).flow.collect { collector.emit(it) }
      5 -> (source as AccountsState<T>).collect { collector.emit(it) }
      6 -> (source as TransitionAction<T>).collect { collector.emit(it) }
      7 -> {
        // SafeCollector is given the caller's coroutine context so emissions can be checked
        // against it.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          (source as suspend (FlowCollector<T>) -> Unit).invoke(safeCollector)
        } finally {
          // Runs in finally so the release happens even when the block throws or is cancelled.
          safeCollector.releaseIntercepted()
        }
      }
      else -> {
        val flows = source as Array<Flow<T>>
        coroutineScope {
          CombineBlock(flows, ArgManager(flows, 27), CombineTransform(3, null, 5), collector, null)
            .invoke(this)
        }
      }
    }
  }
}
