/*
 * Does nothing when invoked; fills a required zero-argument callback parameter.
 */
package app.adbanner

object NoOpActionD : () -> Unit {
    override fun invoke() {
    }
}
