/*
 * Pairs the layout slot of a calendar cell with the binding that draws each day.
 */
package app.calendar2

internal data class CalendarComponent(
    val layoutBind: ComposeTextContent,
    val itemBind: CalendarItemBind
)
