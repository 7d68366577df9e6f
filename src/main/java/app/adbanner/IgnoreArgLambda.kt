package app.adbanner

import model.DialogEvent

/**
 * Shared singleton handler that discards every DialogEvent it receives.
 */
object IgnoreArgLambda: Function1<DialogEvent, Unit> {
    override fun invoke(p1: DialogEvent) = Unit
}
