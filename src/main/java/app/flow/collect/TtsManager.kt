package app.flow.collect

import app.player.MediaPlayerHolder
import app.reminder.ScreenScope
import app.prefs.PreferenceFlowMapper
import app.speech.MediaRequest
import app.speech.QuizLogEvent
import app.session.PlayerSessionCallback
import speech.state.PlayState as SpeakerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

object TtsManager {

    private var sharedEvents: CoroutineScope? = null

    @Volatile
    var isReady = false

    val pending = arrayListOf<MediaRequest>()

    /** The screens showing the player's messages (a failed download) as a snackbar; with none, a toast. */
    val scopes = arrayListOf<ScreenScope>()
    /**
     * replay = 1 keeps the latest state for replayCache reads; the extra slot with DROP_OLDEST
     * keeps emitters from suspending.
     */
    val eventFlow = MutableSharedFlow<SpeakerState?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<SpeakerState?> = eventFlow

    private var lastTime = 0L
    @JvmField
    var speed: Float = 1f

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

    fun collectEvents(index: Int?): Flow<Boolean> {
        val flow = events.map { it?.speechDataKey }
        return flow<Any?> { flow.collect(PreferenceFlowMapper(this, index.toString(), 1)) }.map { it as Boolean }
    }

    fun init() {
        createDefaultScope().launch(block = PlayerSwitchCoroutine())

        // The next getScope call replaces the cancelled scope.
        getScope().cancel()
    }

    fun handleRequest(request: QuizLogEvent) {
        if (isReady) {
            val name = request.unitKey
            val current = events.replayCache.firstOrNull()
                ?.speechDataKey
                ?.unitKey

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

    /** The shared IO scope; see [getScope]. */
    val scope: CoroutineScope
        @JvmName("sharedScope") get() = getScope()

    fun scope(): CoroutineScope = getScope()

    /** The player's prepared state: the item it is playing, or null when it stopped. */
    val preparedEvent: MutableSharedFlow<SpeakerState?>
        get() = eventFlow

    /** True while the player has an item prepared. */
    val isSpeaking: Boolean
        get() = isReady

    /** Emits whether the item named [id] is the one playing. */
    fun isSpeaking(id: Int?): Flow<Boolean> = collectEvents(id)

    /** Reads the TTS audio file at [uri] aloud, named by [id] (or by the uri when there is none). */
    fun speak(uri: String?, id: Any? = null) {
        handleRequest(QuizLogEvent(id?.toString() ?: uri, uri))
    }

    /** Stops whatever is playing. */
    fun stop() = init()

    /** Stops playback when the screen that speaks goes away. */
    fun shutdown() = stop()
}
