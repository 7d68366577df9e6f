package app.media

import android.graphics.PointF
import android.net.Uri
import androidx.media3.common.MediaItem
import audio.audioPlayer
import com.melsanix.tts_module.TextToSpeechInitProvider
import com.melsanix.voca.R
import crash.CrashShield
import download.downloadFile
import encoding.EncoderRegistry
import encodingconfig.EncoderConfigurator
import java.io.File
import java.io.IOException
import json.JsonTokenReader
import jsonencoding.JsonEncoderRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ml.ModelRunner
import ml.ModelTask
import parser.JsonPoints
import parser.ValueParser
import player.Player
import playlist.AudioItem
import playlist.PlaylistItem
import playlist.RequestKey
import toast.ToastMessage

object PlaybackLoader : ValueParser, EncoderConfigurator {

    @JvmField
    var enabled = false

    @JvmField
    var initialized = false

    fun passesIntegrityCheck(name: String): Boolean {
        if (CrashShield.isObjectCrashing(this)) {
            return false
        }
        // Both a crash flagged by CrashShield and an exception from the outer block return false.
        return try {
            var prediction: String? = null
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    // The model gets a zero-filled vector of 30 floats, with the name as its text
                    // input.
                    val result = ModelRunner.predict(
                        ModelTask.MTML_INTEGRITY_DETECT,
                        arrayOf(FloatArray(30)),
                        arrayOf(name)
                    )
                    // A null result counts as "none" and fails the check. If predict throws,
                    // prediction stays null, and the comparison below counts that as passing.
                    prediction = result?.get(0) ?: "none"
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(this, e)
                }
            }
            "none" != prediction
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            false
        }
    }

    override fun configure(registry: EncoderRegistry) {
        (registry as JsonEncoderRegistry).apply {
            registerEncoder(v4.Record::class.java, v4.RecordEncoder)
            registerEncoder(v4.RecordData::class.java, v4.RecordEncoder)
            registerEncoder(v4.Header::class.java, v4.HeaderEncoder)
            registerEncoder(v4.HeaderData::class.java, v4.HeaderEncoder)
            registerEncoder(v4.Body::class.java, v4.BodyEncoder)
            registerEncoder(v4.BodyData::class.java, v4.BodyEncoder)
            registerEncoder(v4.Section::class.java, v4.SectionEncoder)
            registerEncoder(v4.SectionData::class.java, v4.SectionEncoder)
            registerEncoder(v4.Segment::class.java, v4.SegmentEncoder)
            registerEncoder(v4.SegmentData::class.java, v4.SegmentEncoder)
            registerEncoder(v4.Block::class.java, v4.BlockEncoder)
            registerEncoder(v4.BlockData::class.java, v4.BlockEncoder)
            registerEncoder(v4.Entry::class.java, v4.EntryEncoder)
            registerEncoder(v4.EntryData::class.java, v4.EntryEncoder)
            registerEncoder(v4.Item::class.java, v4.ItemEncoder)
            registerEncoder(v4.ItemData::class.java, v4.ItemEncoder)
            registerEncoder(v4.Element::class.java, v4.ElementEncoder)
            registerEncoder(v4.ElementData::class.java, v4.ElementEncoder)
            registerEncoder(v4.Field::class.java, v4.FieldEncoder)
            registerEncoder(v4.FieldData::class.java, v4.FieldEncoder)
            registerEncoder(v4.Attribute::class.java, v4.AttributeEncoder)
            registerEncoder(v4.AttributeData::class.java, v4.AttributeEncoder)
            registerEncoder(v4.Property::class.java, v4.PropertyEncoder)
            registerEncoder(v4.PropertyData::class.java, v4.PropertyEncoder)
            registerEncoder(v4.Detail::class.java, v4.DetailEncoder)
            registerEncoder(v4.DetailData::class.java, v4.DetailEncoder)
            registerEncoder(v4.Note::class.java, v4.NoteEncoder)
            registerEncoder(v4.NoteData::class.java, v4.NoteEncoder)
            registerEncoder(v4.Tag::class.java, v4.TagEncoder)
            registerEncoder(v4.TagData::class.java, v4.TagEncoder)
            registerEncoder(v4.Marker::class.java, v4.MarkerEncoder)
            registerEncoder(v4.MarkerData::class.java, v4.MarkerEncoder)
            registerEncoder(v4.Frame::class.java, v4.FrameEncoder)
            registerEncoder(v4.FrameData::class.java, v4.FrameEncoder)
            registerEncoder(v4.Chunk::class.java, v4.ChunkEncoder)
            registerEncoder(v4.ChunkData::class.java, v4.ChunkEncoder)
            registerEncoder(v4.Fragment::class.java, v4.FragmentEncoder)
            registerEncoder(v4.FragmentData::class.java, v4.FragmentEncoder)
            registerEncoder(v4.Piece::class.java, v4.PieceEncoder)
            registerEncoder(v4.PieceData::class.java, v4.PieceEncoder)
            registerEncoder(v4.Part::class.java, v4.PartEncoder)
            registerEncoder(v4.PartData::class.java, v4.PartEncoder)
            registerEncoder(v4.Node::class.java, v4.NodeEncoder)
            registerEncoder(v4.NodeData::class.java, v4.NodeEncoder)
            registerEncoder(v4.Leaf::class.java, v4.LeafEncoder)
            registerEncoder(v4.LeafData::class.java, v4.LeafEncoder)
            registerEncoder(v4.Branch::class.java, v4.BranchEncoder)
            registerEncoder(v4.BranchData::class.java, v4.BranchEncoder)
            registerEncoder(v4.Group::class.java, v4.GroupEncoder)
            registerEncoder(v4.GroupData::class.java, v4.GroupEncoder)
            registerEncoder(v4.Batch::class.java, v4.BatchEncoder)
            registerEncoder(v4.BatchData::class.java, v4.BatchEncoder)
        }
    }

    /**
     * The list must not be empty, because position % list.size divides by zero. For example, index
     * 7 with 3 items starts at item 1.
     */
    suspend fun loadMediaItems(index: Int, list: List<PlaylistItem>, onLoadFailed: suspend () -> Unit): Flow<Int> {
        var position = index
        val requestKeys = list.map { it.requestKey }
        // Clears the replay cache before playback starts, so the returned flow does not replay an
        // event from an earlier list.
        Player.playbackEvents.resetReplayCache()
        // Plays the starting item right away. Later items are resolved only when playbackEvents
        // emits.
        list.getOrNull(position % list.size)?.let { playItem(it, onLoadFailed) }

        // Lines up with the note at 129. On each distinct event, position is set to the index of
        // the item's key, and indexOf gives the first match when keys repeat.
        return Player.playbackEvents.distinctUntilChanged()
            .map { list.getOrNull(position % list.size) }
            .onEach { item ->
                if (item == null) onLoadFailed() else position = requestKeys.indexOf(item.requestKey)
            }
            .map { position }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonTokenReader, scale: Float): PointF {
        // token codes 1 and 3 hold a structured point, 7 starts two plain numbers
        return when (val token = reader.peek()) {
            1 -> JsonPoints.jsonToPoint(reader, scale)
            3 -> JsonPoints.jsonToPoint(reader, scale)
            // Reads only the first two numbers and skips the rest. For example, [1.5, 2, 9] with
            // scale 2 gives (3, 4), and 9 is dropped.
            7 -> {
                val x = reader.nextDouble().toFloat() * scale
                val y = reader.nextDouble().toFloat() * scale
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                PointF(x, y)
            }
            else -> throw IllegalArgumentException(
                "Cannot convert json to point. Next token is " + com.mbridge.msdk.foundation.entity.o_2.D(token)
            )
        }
    }

    suspend fun playItem(it: PlaylistItem, onLoadFailed: suspend () -> Unit) {
        val targetItem: RequestKey = it.requestKey
        val playbackManager = Player.queue.currentItems().firstOrNull()
        val playingItem = playbackManager?.requestKey

        // A null unitKey on either side never counts as the current item, so that item is loaded
        // again.
        val isCurrentItem =
            playingItem != null && targetItem.unitKey != null && playingItem.unitKey == targetItem.unitKey

        // Items that are not AudioItem are ignored, and no failure is reported for them.
        if (isCurrentItem || it !is AudioItem) {
            return
        }
        val uri = it.uri
        if (uri == null) {
            // A missing uri stops playback instead of calling onLoadFailed.
            Player.scope().launch { Player.stop() }
            return
        }

        val file: File? = downloadFile(uri)
        if (file != null) {
            val uri = Uri.fromFile(file)
            if (uri != null) {
                // Speed is read now, before the main-thread launch runs.
                val speed = Player.speed
                val item = MediaItem.Builder()
                    .setUri(uri)
                    .setMediaId(it.requestKey.unitKey ?: "")
                    .build()
                CoroutineScope(Dispatchers.Main).launch {
                    audioPlayer.play(item, speed)
                }
                return
            }
        }
        // This is reached when the download returns null or no Uri could be built from the file.
        onLoadFailed()

        // This throws if appContext is null, because it sits outside runCatching.
        val context = TextToSpeechInitProvider.appContext!!
        val message = context.getString(R.string.common_network_fail_message)
        // Errors while delivering the message are swallowed. A toast is shown only when there are
        // no listeners.
        runCatching {
            val listeners = Player.messageListeners.takeIf { it.isNotEmpty() }
            listeners?.forEach { listener ->
                listener.scope.launch { listener.messages.emit(message) }
            }
            if (listeners == null) {
                ToastMessage().show(TextToSpeechInitProvider.appContext!!, message)
            }
        }
    }

}
