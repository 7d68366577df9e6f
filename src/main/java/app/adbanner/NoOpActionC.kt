/*
 * No-argument callback whose body is empty, so invoking it changes nothing.
 */
package app.adbanner

object NoOpActionC : () -> Unit {
    override fun invoke() {
    }
}
