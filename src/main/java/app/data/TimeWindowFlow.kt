/*
 * Acts as a flow collector that turns each timestamp string into a Boolean for a downstream
 * collector. The string is parsed with a millisecond, zone-offset pattern, and the Boolean says
 * whether that time plus DateUtils.validity falls before windowMillis.
 */
package app.data

import app.time.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class TimeWindowFlow(
    private val downstream: FlowCollector<Boolean>,
    private val windowMillis: Long
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val eventTime = value?.let {
            // A new formatter is built per value; a string without milliseconds or an offset fails
            // to parse, is caught below and becomes null.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.KOREA)
            try {
                val date = formatter.parse(it)
                if (date != null) {
                    Calendar.getInstance().apply { time = date }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        }?.timeInMillis
        
        // A missing or unparsable time counts as over the limit.
        val isOverLimit = if (eventTime != null) {
            // With eventTime 1,000, validity 500 and windowMillis 2,000, 1,500 < 2,000 gives true;
            // a sum equal to windowMillis gives false.
            eventTime + DateUtils.validity.inWholeMilliseconds < windowMillis
        } else true
        
        downstream.emit(isOverLimit)
    }
}
