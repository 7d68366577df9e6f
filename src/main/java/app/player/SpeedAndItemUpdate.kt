/*
 * Applies a playback speed and starts the given item unless that same item is already playing.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.google.common.collect.ImmutableList

class SpeedAndItemUpdate(val speed: Float, val item: MediaItem) {
    suspend fun run() {
        // Speed is set on every call, even when playback is not restarted.
        MediaPlayerHolder.player.setPlaybackParameters(
            MediaPlayerHolder.player.playbackParameters.withSpeed(speed)
        )

        MediaPlayerHolder.player.run {
            // A null stored item never matches, so the first request always restarts; the same id
            // while playing changes only the speed.
            val itemIsSame = MediaPlayerHolder.info.metaData?.mediaId == item.mediaId
            val playing = isPlaying

            // Restart only when a different item is requested or playback is not running
            if (!itemIsSame || !playing) {
                // Published before setMediaItems so info carries the new item before the player
                // reports its own transition.
                MediaPlayerHolder.updateInfo(Player.STATE_BUFFERING, item)
                setMediaItems(ImmutableList.of(item))
                prepare()
                play()
            }
        }
    }
}
