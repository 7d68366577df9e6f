/*
 * Plays a playlist through the shared player and reports the current position. loadMediaItems
 * clears the player's replayed events, starts the item at the given index, then returns a flow
 * that on each distinct player event either moves to the next item or plays again the matched one.
 * playItem skips the item already playing or any item that is not an AudioItem, stops the player
 * when there is no uri, and otherwise downloads the uri and passes a media item with the current
 * speed to SpeedAndItemUpdate. When a download fails, onLoadFailed runs and then a network-failure
 * message is shown.
 */
package app.media

import android.net.Uri
import androidx.media3.common.MediaItem
import com.melsanix.tts_module.TextToSpeechInitProvider
import com.melsanix.voca.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.flow.collect.TtsManager as Player
import app.player.SpeedAndItemUpdate
import app.speech.MediaRequest as PlaylistItem
import app.speech.QuizLogEvent as AudioItem
import app.speech.SpeechRequestKey as RequestKey
import download.downloadFile
import android.widget.Toast

object PlaybackLoader {

    @JvmField
    var enabled = false

    @JvmField
    var initialized = false

    suspend fun loadMediaItems(index: Int, list: List<PlaylistItem>, onLoadFailed: suspend () -> Unit): Flow<Int> {
        var position = index
        val requestKeys = list.map { it.key }
        // Clearing the replay cache stops an event from earlier playback from shifting the
        // position of this new list.
        Player.eventFlow.resetReplayCache()
        // The modulo wraps the start index, so index 5 in a three-item list plays the item at
        // index 2.
        list.getOrNull(position % list.size)?.let { playItem(it, onLoadFailed) }

        // A null event (the item stopped) moves on to the next item; on each distinct event,
        // position is set to the index of the item's key, and indexOf gives the first match when
        // keys repeat.
        return Player.eventFlow.distinctUntilChanged()
            .map { state -> list.getOrNull((if (state == null) position + 1 else position) % list.size) }
            .onEach { item ->
                if (item == null) onLoadFailed() else {
                    position = requestKeys.indexOf(item.key)
                    playItem(item, onLoadFailed)
                }
            }
            .map { position }
    }

    suspend fun playItem(it: PlaylistItem, onLoadFailed: suspend () -> Unit) {
        val targetItem: RequestKey = it.key
        // The first replayed event, if any, holds the key of the item now playing.
        val playbackManager = Player.events.replayCache.firstOrNull()
        val playingItem = playbackManager?.speechDataKey

        // Both keys need a non-null unitKey, so two items whose unitKeys are both null never count
        // as the same item.
        val isCurrentItem =
            playingItem != null && targetItem.unitKey != null && playingItem.unitKey == targetItem.unitKey

        if (isCurrentItem || it !is AudioItem) {
            return
        }
        val uri = it.uri
        if (uri == null) {
            Player.scope().launch { Player.stop() }
            return
        }

        val file: File? = downloadFile(uri)
        if (file != null) {
            val uri = Uri.fromFile(file)
            if (uri != null) {
                val speed = Player.speed
                val item = MediaItem.Builder()
                    .setUri(uri)
                    .setMediaId(it.key.unitKey ?: "")
                    .build()
                // The update runs in a new coroutine on the main dispatcher, so playItem returns
                // without waiting for it.
                CoroutineScope(Dispatchers.Main).launch {
                    SpeedAndItemUpdate(speed, item).run()
                }
                return
            }
        }
        // This is reached when the download gives no file or no file uri can be built from it.
        onLoadFailed()

        val context = TextToSpeechInitProvider.appContext!!
        val message = context.getString(R.string.common_network_fail_message)
        // runCatching swallows any exception thrown while showing the message, so playItem still
        // returns normally.
        runCatching {
            val listeners = Player.scopes.takeIf { it.isNotEmpty() }
            listeners?.forEach { listener ->
                listener.scope.launch { listener.scaffoldState.snackbarHostState.showSnackbar(message) }
            }
            if (listeners == null) {
                Toast.makeText(TextToSpeechInitProvider.appContext!!, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
