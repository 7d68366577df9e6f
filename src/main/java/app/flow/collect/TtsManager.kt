package app.flow.collect

import app.player.MediaPlayerHolder
import app.prefs.IndexedFlow
import app.speech.MediaRequest
import app.speech.QuizLogEvent
import app.session.PlayerSessionCallback
import app.source.FlowSource
import app.speaker.SpeakerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

object TtsManager {

    private var sharedEvents: CoroutineScope? = null

    @Volatile
    var isReady = false

    val pending = arrayListOf<MediaRequest>()
    /**
     * replay = 1 keeps the latest state for replayCache reads; the extra slot with DROP_OLDEST
     * keeps emitters from suspending.
     */
    private val eventFlow = MutableSharedFlow<SpeakerState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<SpeakerState> = eventFlow

    private var lastTime = 0L
    private var speed: Float = 1f

    init {
        MediaPlayerHolder.session = PlayerSessionCallback()
    }

    /**
     * Rebuilds the scope when absent or cancelled, so a call after init gets a new IO scope.
     */
    fun getScope(): CoroutineScope {
        if (sharedEvents?.isActive != true) {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            sharedEvents = scope
        }

        return this.sharedEvents!!
    }

    /**
     * Each call makes a new scope that init's cancel does not reach.
     */
    fun createDefaultScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default)
    }

    /**
     * Never debounces before ready. Once ready, calls 250 ms or more apart pass and reset
     * lastTime: a call at 1000 passes, one at 1200 is debounced.
     */
    private fun isDebounced(): Boolean {
        val time = System.currentTimeMillis()
        if (!isReady) return false
        if (abs(lastTime - time) >= 250) {
            lastTime = time
            return false
        }
        return true
    }

    fun collectEvents(index: Int?): IndexedFlow {
        val flow = FlowSource(events, 8)
        return IndexedFlow(flow, index, 2)
    }

    fun init() {
        createDefaultScope().launch(block = PlayerSwitchCoroutine())

        // The next getScope call replaces the cancelled scope.
        getScope().cancel()
    }

    fun handleRequest(request: QuizLogEvent) {
        if (isReady) {
            val name = request.unitKey.name
            val current = events.replayCache.firstOrNull()
                ?.speechDataKey
                ?.name

            // Same unit as the current state: init runs instead of a new load.
            if (name == current) {
                init()
                return
            }
        }

        if (isDebounced()) return

        // Start loading
        createDefaultScope().launch(block = RequestCoroutine(request))
    }
}
