/*
 * Suspending block that holds its eight arguments and, when invoked, passes them unchanged to
 * target.invokeWith, returning that call's result.
 */
package unnamed

class SuspendInvoker(
    private val target: InvocationTarget,
    private val items: List<*>,
    private val text: String,
    private val context: InvocationContext,
    private val callback: InvocationCallback,
    private val options: InvocationOptions,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        target.invokeWith(items, text, context, callback, options, firstFlag, secondFlag)
}
