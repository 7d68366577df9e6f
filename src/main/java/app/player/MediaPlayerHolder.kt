/*
 * Process-wide ExoPlayer holder: it is built on first access with a PlayerListener attached, keeps
 * the latest state and item in info, and hands each change to PlayerStateUpdater while a session
 * is set.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.animation.PlayerStateUpdater
import app.flow.collect.TtsManager
import com.melsanix.media_player.MediaPlayerInitProvider
import kotlinx.coroutines.launch

object MediaPlayerHolder {
    /**
     * appContext must be set before first access, or !! throws and the object fails to initialize.
     */
    val player = ExoPlayer.Builder(MediaPlayerInitProvider.appContext!!)
        .build()
        .also {
            it.addListener(PlayerListener())
        }

    var session: PlayerSession? = null

    var info = MediaPlayerInfo(Player.STATE_IDLE, null)

    fun updateInfo(state: Int, metaData: MediaItem?) {
        val current = MediaPlayerInfo(state, metaData)
        info = current

        // info is updated even without a session; only the forwarding is skipped.
        session?.let {
            TtsManager.scope.launch { PlayerStateUpdater(current).run() }
        }
    }
}
