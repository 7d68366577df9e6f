/*
 * A callback for UnlockResult values that ignores every result passed in.
 */
package app.mission.dialog

object NoOpResultAction : (UnlockResult) -> Unit {
    override fun invoke(result: UnlockResult) {
    }
}
