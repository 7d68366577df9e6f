package app.home.alarm

/**
 * Takes any ClickHandler and drops it, so no state changes.
 */
object EmptyEventHandler : (ClickHandler) -> Unit {
	override fun invoke(it: ClickHandler) {
		// Ignores the event.
	}
}
