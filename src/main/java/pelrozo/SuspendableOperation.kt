package pelrozo

/**
 * A restore step that runs once after the system restored the app's files.
 */
interface SuspendableOperation {
    suspend fun run()
}
