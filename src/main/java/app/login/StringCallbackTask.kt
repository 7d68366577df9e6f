/*
 * Holds a callback and a fixed string, and passes the string to the callback on each invoke.
 */
package app.login

class StringCallbackTask(
    private val callback: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
