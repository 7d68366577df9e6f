/*
 * Feeds ExoPlayer events into MediaPlayerHolder.updateInfo and remembers the last item so later
 * state changes report it.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerListener : Player.Listener {

    var currentItem: MediaItem? = null

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        currentItem = mediaItem
        // A transition is reported as buffering with the new item before any state change arrives.
        MediaPlayerHolder.updateInfo(Player.STATE_BUFFERING, mediaItem)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        MediaPlayerHolder.updateInfo(playbackState, currentItem)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors are reported as ended, keeping the current item.
        MediaPlayerHolder.updateInfo(Player.STATE_ENDED, currentItem)
    }

}
