package app.data.serializer

/**
 * A value pushed through a state flow together with a flag that tells whether it was already
 * handled (true) or still has to be acted on (false).
 */
data class DrawerStateValue(
    val value: Any?,
    val handled: Boolean
)
