package com.melsanix.voca.lockscreen

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the lock screen's date (kind 0) or time (kind 1) label: each date of [upstream]
 * formatted with [format].
 */
class FormattedDateFlow(
    private val upstream: Flow<Any?>,
    private val format: SimpleDateFormat,
    private val kind: Int
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { collector.emit(format.format(it as Date)) }
    }
}
