package app.stream

import app.speech.MediaRequest
import speech.state.PlayState
import java.io.Serializable
import kotlin.collections.getOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ModeCollector private constructor(
    val mode: Int,
    val hostExtra: Any?,
    val hostFlow: Any?,
    val cursor: Serializable?
) : FlowCollector<Any?> {

    /**
     * Each constructor fixes the mode and reorders its arguments into hostExtra, hostFlow and
     * cursor.
     */
    constructor(target: FlowCollector<Any?>, items: List<*>, index: Ref.IntRef) : this(0, target, items, index)
    constructor(spec: mh.g_2, last: Ref.ObjectRef<Any?>, target: FlowCollector<Any?>) : this(1, target, spec, last)
    constructor(target: FlowCollector<Any?>, context: CoroutineContext) :
        this(2, context, oh.b0_2.b(context), nh.f0_2(target, null))

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val items = hostFlow as List<*>
                val index = cursor as Ref.IntRef
                val state = value as PlayState?
                // Without a state, move on to the item after the current index.
                val next: MediaRequest? = if (state == null) {
                    val size = items.size
                    // With index 2 and 3 items this wraps to 0. An empty list yields no item.
                    val startIndex = if (size == 0) 0 else (index.element + 1) % size
                    items.getOrNull(startIndex) as MediaRequest?
                } else {
                    items.getOrNull(index.element) as MediaRequest?
                }
                // An index outside the list yields null, and then nothing is emitted.
                next?.let { (hostExtra as FlowCollector<Any?>).emit(it) }
            }
            1 -> {
                // Pass a value on only when its key differs from the previous one.
                val spec = hostFlow as mh.g_2
                val key = spec.c(value)
                val last = cursor as Ref.ObjectRef<Any?>
                val previous = last.element
                // The first value passes while last still holds that marker object. After that,
                // last changes only when a value is emitted.
                if (previous === com.facebook.appevents.i_2.a || !(spec.d(previous, key) as Boolean)) {
                    last.element = key
                    (hostExtra as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                // Emit within the stored context without dispatching.
                h1.k_2.N(hostExtra as CoroutineContext, value, hostFlow, cursor as suspend (Any?) -> Any?)
            }
        }
    }
}
