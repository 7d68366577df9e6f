/*
 * Runs action only when enabled is false for kind 2, and otherwise only when enabled is true.
 */
package app.lockscreen

class ConditionalInvoker(
    val enabled: Boolean,
    val action: () -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> if (!enabled) action()
            else -> if (enabled) action()
        }
    }
}
