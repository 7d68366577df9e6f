/*
 * Shared callback that discards any DialogResult and returns null.
 */
package app.reminder

internal object NullReturningCallback : Function1<DialogResult, Nothing?> {
    override fun invoke(result: DialogResult): Nothing? {
        return null
    }
}
