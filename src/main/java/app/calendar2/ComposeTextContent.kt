package app.calendar2

/**
 * The layout slot of a [CalendarComponent]: what wraps each row of day cells. The one kind is
 * [CalendarParentItemImpl]; callers cast to it to reach its lambda.
 */
internal interface ComposeTextContent
