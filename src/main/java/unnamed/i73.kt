package unnamed

class ResultCollector(

    private val collector: Collector<Any?>,
    private val kind: Int
) {

    /**
     * Any other kind forwards state unchanged and returns what emit returns.
     */
    suspend fun collect(state: Any?): Any? {

        return when(kind) {

            // Emits the value unless the result failed; a closed result ends with false or rethrows its cause.
            0 ->

                (state as Wrapped<Any?>).let { result ->

                    val value = result.holder

                    if (value !is Pending) {

                        collector.emit(value)
                    }

                    // Only Failure ends collection. A Failure without an exception yields false,
                    // and anything else yields true.
                    if (value is Failure) result.exceptionOrNull()?.let {

						throw it
                    } ?: false

                    else true
                }

            else ->

                collector.emit(state)
        }
    }
}
