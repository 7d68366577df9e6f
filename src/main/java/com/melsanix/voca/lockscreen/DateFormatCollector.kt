/*
 * Turns each Date that flows through it into text with the given SimpleDateFormat and passes the
 * text on to the downstream collector.
 */
package com.melsanix.voca.lockscreen

import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date

class DateFormatCollector(
    private val downstream: FlowCollector<Any?>,
    private val dateFormat: SimpleDateFormat,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        // A value that is not a Date throws ClassCastException here.
        downstream.emit(value = dateFormat.format(value as Date) as Any?)
    }
}
