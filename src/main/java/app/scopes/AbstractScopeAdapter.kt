package app.scopes

/**
 * A scope that forwards every lookup to the scope returned by [i].
 */
abstract class AbstractScopeAdapter : o_2 {
    /**
     * i() is called on every lookup, so a changed target takes effect at once. Only a, d and f can
     * be overridden.
     */
    override fun a(
        kindFilter: g_2,
        nameFilter: (pl.f_2) -> Boolean
    ): Collection<*> =
        i().a(kindFilter, nameFilter)

    override fun d(name: pl.f_2, location: yk.d_2?): Collection<*> =
        i().d(name, location)

    override fun f(name: pl.f_2, location: yk.d_2?): Collection<*> =
        i().f(name, location)

    final override fun g(name: pl.f_2, location: yk.d_2?): rk.h_2? =
        i().g(name, location)

    final override fun b(): Set<*> =
        i().b()

    final override fun c(): Set<*> =
        i().c()

    final override fun e(): Set<*> =
        i().e()

    /** Follows nested adapters down to the innermost wrapped scope. */
    fun h(): o_2 = if (i() is AbstractScopeAdapter) {
        (i() as AbstractScopeAdapter).h()
    } else {
        i()
    }

    abstract fun i(): o_2
}
