/*
 * Wraps a suspend lambda so it can be called as an object, returning the lambda's result.
 */
package pelrozo

class InvokeBlockCoroutine(
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke() = block()
}
