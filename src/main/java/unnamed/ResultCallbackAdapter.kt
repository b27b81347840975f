package unnamed

/** Hands a navigation result to its callback; the kind numbers the listening site. */
class ResultCallbackAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        callback(result)
    }
}
