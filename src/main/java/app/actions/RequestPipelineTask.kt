/*
 * Performs one of two suspending steps picked by caseIndex. Case 0 splits a response body into two
 * channels, gives one copy to the config's response handler on the client's scope and proceeds
 * down the pipeline with the other. Other cases debounce a value stream: upstream values are
 * forwarded into a rendezvous channel, and each round selects between receiving the next value and
 * a timeout that emits the held one.
 */
package app.actions

import app.calls.CallWrappers
import app.channels.Overflow
import app.channels.ProducerJob
import app.client.HttpClient
import app.context.ContextChecks
import app.helpers.CoroutineScope
import app.coroutines.StartMode
import app.coroutines.builders.createChannel
import app.coroutines.builders.launch
import app.coroutines.builders.newContext
import app.flow.ForwardToChannel
import app.flow.ReceiveBlock
import app.flow.TimeoutEmitBlock
import app.flow.ValueCollector
import app.flow.ValueStream
import app.pipeline.PipelineContext
import app.response.HttpResponse
import app.select.ClauseData
import app.select.SelectSession
import app.select.TimeoutClause
import app.select.TimeoutRegistrar
import app.select.support.SelectDefaults
import app.trace.TraceElement
import app.util.ChannelSplitTask
import com.facebook.appevents.i_2
import com.facebook.login.o_2
import io.ktor.utils.io.m_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.l0_2

/**
 * One of two suspending steps, chosen by [caseIndex]: 0 intercepts a response body for a
 * [BodyInterceptorConfig], any other value debounces a value stream.
 */
class RequestPipelineTask(private val argument: Any?, private val dependency: Any?, private val caseIndex: Int) {

    /**
     * The casts depend on caseIndex, so arguments of the wrong type fail with ClassCastException
     * before any work starts.
     */
    suspend fun invoke(first: Any?, second: Any?) {
        when (caseIndex) {
            0 -> interceptBody(first as PipelineContext, second as HttpResponse)
            else -> debounce(first as CoroutineScope, second as ValueCollector)
        }
    }

    private suspend fun interceptBody(pipeline: PipelineContext, response: HttpResponse) {
        val config = argument as BodyInterceptorConfig
        val filter = config.filter
        // With no filter every response is intercepted; a rejecting filter returns without
        // proceedWith, so later stages get the response unchanged.
        if (filter != null && !filter(response.call)) return
        val content = response.content
        // The body is copied into two channels: one for the observer, one passed on down the pipeline.
        val observerChannel = m_2(true)
        val pipelineChannel = m_2(true)
        // The copy runs in the response's own scope, and both channels are passed to its
        // completion handler.
        response.launch { ChannelSplitTask(content, observerChannel, pipelineChannel).copy(this) }
            .onCompletion(o_2(18, observerChannel, pipelineChannel))
        val pipelineResponse = CallWrappers.withContent(response.call, pipelineChannel).response
        val observerResponse = CallWrappers.withContent(response.call, observerChannel).response
        val client = dependency as HttpClient
        ContextChecks.inspect(coroutineContext[TraceElement.KEY])

        // Launched on the client rather than in this coroutine, so proceedWith below does not wait
        // for the response handler to finish.
        client.launch(EmptyCoroutineContext) {
            ReadChannelCopier(observerResponse, config).copy(this)
        }
        pipeline.proceedWith(pipelineResponse)
    }

    /**
     * Emits a value only once no newer one arrived within the timeout chosen for it;
     * a timeout of 0 emits at once, a negative one fails.
     */
    private suspend fun debounce(scope: CoroutineScope, downstream: ValueCollector) {
        // Every upstream value is forwarded into a rendezvous channel read below.
        val producerBlock = ForwardToChannel(dependency as ValueStream, null)
        // Capacity 0 makes the producer suspend on each value until the select loop below receives
        // it.
        val channel = createChannel(0, Overflow.SUSPEND)
        val values = ProducerJob(scope.newContext(EmptyCoroutineContext), channel)
        values.start(StartMode.DEFAULT, values, producerBlock)
        val lastValue = l0_2<Any?>()
        while (true) {
            val pending = lastValue.b
            // A held value equal to i_2.c stops the loop and returns.
            if (pending === i_2.c) return
            var timeoutMillis = 0L
            if (pending != null) {
                val selector = argument as (Any?) -> Any?
                val nullMarker = i_2.a
                // A held value equal to nullMarker reaches the selector as null; the selector's
                // Number result becomes the timeout in milliseconds.
                timeoutMillis = (selector(if (pending === nullMarker) null else pending) as Number).toLong()
                require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                // A zero timeout emits the held value at once and clears it, so no timeout clause
                // is registered below and this round only waits for the next value.
                if (timeoutMillis == 0L) {
                    var value = lastValue.b
                    if (value === nullMarker) value = null
                    downstream.emit(value)
                    lastValue.b = null
                }
            }
            val select = SelectSession(coroutineContext)
            // Example: with a value held and a 300 ms timeout, the select either receives a newer
            // value first or, after 300 ms with none, lets TimeoutEmitBlock emit the held one.
            if (lastValue.b != null) {
                select.register(
                    ClauseData(
                        select, TimeoutClause(timeoutMillis), TimeoutRegistrar.instance,
                        SelectDefaults.resultProcessor, i_2.h, TimeoutEmitBlock(null, lastValue, downstream), null
                    ),
                    false
                )
            }
            val receiveClause = values.receiveClause()
            select.register(
                ClauseData(
                    select, receiveClause.owner, receiveClause.registration, receiveClause.resultProcessor,
                    null, ReceiveBlock(null, lastValue, downstream), receiveClause.cancellation
                ),
                false
            )
            if (SelectSession.STATE.get(select) is ClauseData) select.selectReady() else select.awaitSelection()
        }
    }
}
