/*
 * Chooses how to collect by mode. Mode 0 collects hostExtra through a ModeCollector, which turns
 * each play state into an entry of the list in hostFlow, guided by the shared index in cursor.
 * Every other mode combines hostExtra and hostFlow with the ThreeArgFunction held in cursor.
 */
package app.stream

import app.function.ThreeArgFunction
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZippedFlow(
    val hostExtra: Flow<Any?>,
    val hostFlow: Any?,
    val cursor: Serializable?,
    val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val podcast = hostExtra
                // hostFlow and cursor must be a List and a Ref.IntRef here, or the casts throw
                // ClassCastException.
                val modeCollector = ModeCollector(collector, hostFlow as List<*>, cursor as Ref.IntRef)
                podcast.collect(modeCollector)
            }
            else -> {
                // Combines both flows through the transform held in cursor.
                val allFlows: Array<Flow<Any?>> = arrayOf(hostExtra, hostFlow as Flow<Any?>)
                val function = cursor as ThreeArgFunction
                val block = nh.q_2(null, vf.a_2.h, ye.a_2(3, function, null), collector, allFlows)
                // Starts block through the scope built from this continuation. If the start
                // suspends, COROUTINE_SUSPENDED goes up so collect resumes later; otherwise
                // collect ends with Unit.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = nh.s_2(continuation, continuation.context)
                    val result = com.facebook.applinks.b_2.S(scope, scope, block)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}
