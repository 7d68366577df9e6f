package app.flow.timed

import kotlin.time.Duration

class BufferTimeoutCondition(
    private val minSize: Int,
    private val items: List<Any?>,
    private val timeout: Duration,
) : Function1<Any?, Duration> {
    // A full batch is released at once; otherwise wait for the timeout
    override fun invoke(value: Any?): Duration =
        if (items.size >= minSize) Duration.ZERO else timeout
}
