/*
 * Exposes a view and its owner as a ContextProvider whose resolver comes from upstream.
 * collectWhileAttached hands wpb.d a collection task and a session body that share the started
 * reference.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewVisibilityCollector(
    val view: View, val owner: ViewOwner, val upstream: ContextProvider,
) : ContextProvider {

    /**
     * Shared with the ExclusiveSessionTask and starts as null.
     */
    val started = AtomicReference<Any?>(null)

    suspend fun collectWhileAttached(scope: CollectorScope) {
        wpb.d(
            ExclusiveSessionTask(
                ViewCollectionTask(scope, 4, this),
          started,
          SessionBodyTask(this, null, 15),
          null,
          2
      ))
        tv1.c()
    }

    override val resolver: vp1
        get() = upstream.resolver
}
