/*
 * A callback that does nothing; the companion shares one instance.
 */
package app.mission

class EmptyAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = EmptyAction()
    }
}
