/*
 * Drives a list of suspending interceptors over one subject value, with index as the shared
 * cursor: execute resets it to 0, proceed and proceedLoop advance it, and finish sets it to -1 to
 * stop.
 */
package unnamed

// Runs each interceptor in turn on the current value until the list ends or the run is finished.
class PipelineRunner(value: Any, exports: List<suspend PipelineContextBase.(Any) -> Unit>, value2: Any, context: RunContext) : PipelineContextBase(value) {
    /**
     * Points at the next interceptor to run; -1 means finished.
     */
    var index: Int = 0
    val exports: List<suspend PipelineContextBase.(Any) -> Unit>
    var value: Any
    val context: RunContext

    init {
        // The first constructor value goes to the base class, while value2 is the starting
        // subject.
        this.value = value2
        this.context = context
        this.exports = exports
    }

    override suspend fun execute(initial: Any): Any {
        index = 0
        value = initial
        return proceed()
    }

    override fun finish() {
        index = -1
    }

    override fun subject(): Any {
        return value
    }

    override suspend fun proceed(): Any {
        val current = index
        if (current < 0) {
            return value
        }
        if (current >= exports.size) {
            index = -1
            return value
        }
        return proceedLoop()
    }

    override suspend fun proceedWith(subject: Any): Any {
        value = subject
        return proceed()
    }

    suspend fun proceedLoop(): Any {
        while (true) {
            val current = index
            if (current == -1) {
                break
            }
            if (current >= exports.size) {
                index = -1
                break
            }
            val interceptor = exports[current]
            // Advanced before the call. If the first of three interceptors calls proceed itself,
            // the nested loop runs the second and third, and the outer loop then sees -1 and
            // stops.
            index = current + 1
            interceptor(this, value)
        }
        return value
    }

    override fun runContext(): RunContext {
        return context
    }
}
