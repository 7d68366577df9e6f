package app.calendar2

import app.function.FourArgFunction

/**
 * Exposes a four-argument lambda as the ComposeTextContent layout slot.
 */
internal data class CalendarParentItemImpl(
    val calendarParentItem: FourArgFunction,
) : ComposeTextContent
