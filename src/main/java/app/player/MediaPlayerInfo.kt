/*
 * Immutable snapshot of a player state constant and its current media item.
 */
package app.player

import androidx.media3.common.MediaItem

data class MediaPlayerInfo(
    val state: Int,
    val metaData: MediaItem?
)
