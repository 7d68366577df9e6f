/*
 * Int callback that ignores its value, usable as a default handler.
 */
package app.adbanner

object EmptyIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
