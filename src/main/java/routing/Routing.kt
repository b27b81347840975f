package routing

/**
 * Root of the routing tree. Runs the call pipeline of a resolved route, building it from the
 * route's lineage and handlers on first use and raising events before and after each run.
 */
public class Routing(
    public val application: fi.a_2,
) : ui.k_2(
    null,
    ui.i_2((application.q as ii.e_2).f),
    (application.q as ii.e_2).g,
    application.q,
) {
    /**
     * Holds ui.b_2.c only when trace logging is enabled; otherwise the list stays empty.
     */
    public val interceptors: ArrayList<Any> = ArrayList<Any>().apply {
        if (ui.v_2.b.isTraceEnabled()) add(ui.b_2.c)
    }

    /**
     * Executes the pipeline of [route] for the call of [context] with the matched [parameters].
     */
    public suspend fun execute(context: bj.e_2<Unit, fi.b_2>, route: ui.k_2, parameters: ai.x_2) {
        val call = context.a
        // Built once per route and cached in route.x, so later calls reuse it unchanged.
        if (route.x == null) {
            route.x = fi.d_2(route.f, ui.v_2.a(route).q).apply {
                // Merge the pipelines of the whole lineage, root first.
                val lineage = ArrayList<ui.k_2>()
                // Walk parent links up to the root.
                var node: ui.k_2? = route
                while (node != null) {
                    lineage.add(node)
                    node = node.q
                }
                // Reversed so the root merges first and the route's own phases come last.
                lineage.asReversed().forEach {
                    j(it)
                    h.j(it.h)
                    i.j(it.i)
                }
                val handlers = route.y
                for (index in handlers.indices) {
                    i(fi.d_2.n) {
                        // Rechecked for every handler, each installed in phase fi.d_2.n in list
                        // order.
                        if (!this.a.b().d()) {
                            handlers[index](this, Unit)
                        }
                    }
                }
            }
        }
        val x = route.x!!
        // An empty call pipeline uses the route's, an empty route pipeline uses the call's, and
        // only two non-empty ones get merged, call first.
        val h = call.c().c().run {
            if (c != 0) {
                when {
                    x.h.c == 0 -> this
                    else -> si.a_2(this@Routing.f).apply {
                        j(this@run)
                        j(x.h)
                    }
                }
            } else {
                x.h
            }
        }
        val i: ti.b_2 = call.b().c().run {
            if (c != 0) {
                when {
                    x.i.c == 0 -> this
                    else -> ti.b_2(this@Routing.f).apply {
                        j(this@run)
                        j(x.i)
                    }
                }
            } else {
                x.i
            }
        }
        val routingCall = ui.r_2(call, route, context.coroutineContext, h, i, parameters)
        (application.q as ii.e_2).q.r(callPhase, routingCall)
        // receivePhase fires in finally, so it follows callPhase even when the pipeline throws.
        try {
            runSuspending { x.b(routingCall, Unit) }
        } finally {
            (application.q as ii.e_2).q.r(receivePhase, routingCall)
        }
    }

    public companion object {
        public val plugin: n4.i_2 = n4.i_2(0)
        public val defaultKey: vi.a_2<Routing> = vi.a_2("Routing")
        public val callPhase: zh.a_2<ui.r_2> = zh.a_2()
        public val receivePhase: zh.a_2<ui.r_2> = zh.a_2()
    }
}
