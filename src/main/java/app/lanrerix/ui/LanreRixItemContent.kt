/*
 * Renders one row of a lazy list of bookmarked words: for the entry at index it gathers the word's
 * fields, a click task, an ActionRunner, a KakaoUserCallback and the word's TtsManager speaking
 * state, and passes them to LanreRixScreens.WordCard. Compose change flags for scope, index and
 * word decide whether the row may be skipped instead.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavController
import app.banner.UiActionTask
import app.fortune.ActionRunner
import app.flow.collect.TtsManager
import app.study.serializers.BookmarkWord
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class LanreRixItemContent(
    private val items: List<BookmarkWord?>,
    private val selectedItem: BookmarkWord?,
    private val isSelected: Boolean?,
    private val columnCount: Int,
    private val listFlags: Int,
    private val coroutineScope: CoroutineScope,
    private val lanreRixModel: LanreRixModel,
    private val navController: NavController?,
    private val lockscreenViewModel: LockscreenViewModel?,
    private val expandedState: State<Boolean>?,
    private val onItemClick: Function0<Unit>,
    private val itemsState: State<ArrayList<BookmarkWord?>?>?,
    private val scaffoldState: ScaffoldState?,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty: Int
        // Bits 0xe describe scope: when the caller left them 0 the composer is asked, 4 meaning
        // changed and 2 unchanged; bits 0x70 do the same for index with 32 and 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when the masked flags equal 146, scope and index both unchanged,
        // and the composer currently permits skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // get throws for an index past the list, and the cast below throws for a null entry,
            // since the list allows nulls.
            val item = items.get(index)
            val itemDirty = dirty and 0xe
            val word = item as BookmarkWord
            // The group wraps the card so its slots stay together; endReplaceableGroup after the
            // if closes it on both paths.
            composer.startReplaceableGroup(1017622990)
            if ((((if ((itemDirty and 0x70) == 0) itemDirty or (if (!composer.changed(word)) 16 else 32) else itemDirty) and 0x2d1) == 144) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = RememberSaveableKt.b(arrayOf<Any>(), null, null, TrueStateProvider, composer, 6) as MutableState<Boolean>
                val wordIdx = word.wordIdx
                // A row is highlighted only when its word equals selectedItem and isSelected is
                // exactly true; null counts as false.
                val highlighted = selectedItem == word && isSelected == true
                val wordSources = word.wordSources
                val underline = word.underline
                val columns = columnCount
                val wordText = word.word
                // Null word text and meaning become empty strings; pronunciation passes through
                // unchanged.
                val wordOrEmpty = wordText ?: ""
                val pronunciation = word.pronunciationText
                val meaning = word.meaning
                val meaningOrEmpty = meaning ?: ""
                val clickTask = UiActionTask(coroutineScope, lanreRixModel, word, navController, 11)
                val launchScope: CoroutineScope = coroutineScope
                // The first flag word moves bits 10 to 12 of listFlags up to 16 to 18 and adds
                // 0x181000; listFlags 0x400 gives 0x10000, then 0x191000.
                LanreRixScreens.WordCard(
                    wordIdx,
                    highlighted,
                    wordSources,
                    underline,
                    state,
                    columns,
                    "",
                    wordOrEmpty,
                    pronunciation,
                    meaningOrEmpty,
                    clickTask,
                    FlowExtKt.a(TtsManager.isSpeaking(word.wordIdx), false, composer, 56),
                    ActionRunner(7, word, launchScope, lockscreenViewModel),
                    KakaoUserCallback(
                        expandedState,
                        lanreRixModel,
                        onItemClick,
                        word,
                        launchScope,
                        itemsState,
                        scaffoldState,
                    ),
                    composer,
                    ((listFlags shl 6) and 0x70000) or 0x181000,
                    0,
                    0,
                )
            }
            composer.endReplaceableGroup()
        }
    }
}
