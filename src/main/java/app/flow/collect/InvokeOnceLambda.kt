/*
 * Wraps a suspend block so that each call runs it, then TtsManager.init.
 */
package app.flow.collect

class InvokeOnceLambda(
    private val block: suspend () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        block()
        TtsManager.init()
    }
}
