/*
 * Describes a task with an id, a key and options. Its run() wraps a ScopedTaskLambda in a
 * FlowAdapter, and the replacement and identity checks are delegated to Invokable2 and KeyUtils.
 */
package unnamed

class ScopedTask(
    val id: String,
    val key: ScopedTaskKey,
    val options: ScopedTaskOptions,
) : TaskWorker<ScopedTaskResult>, IdentifiedTask {
    override fun run(): Flow2 {
        return FlowAdapter(ScopedTaskLambda(this, null), 7)
    }

    override fun shouldReplace(other: TaskWorker<*>): Boolean =
        Invokable2.isEquivalent(this, other)

    override fun sameAs(other: IdentifiedTask): Boolean =
        KeyUtils.matches(this, other)
}
