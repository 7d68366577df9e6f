/*
 * An (Int) -> Unit callback that discards its argument and does nothing.
 */
package app.mission.dialog

object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(arg: Int) {
    }
}
