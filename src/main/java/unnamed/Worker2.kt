package unnamed

/**
 * A unit of work whose outputs are produced by [run].
 */
interface Worker2<out OutputT : Any> {
    /**
     * Starts the work and returns the flow of its outputs.
     */
    fun run(): Flow2<OutputT>

    /**
     * Returns whether this worker should be replaced by [other].
     */
    fun shouldReplace(other: Worker2<*>): Boolean

    /**
     * An empty companion lets extension members be declared on Worker2 itself.
     */
    companion object
}
