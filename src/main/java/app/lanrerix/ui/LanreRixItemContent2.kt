/*
 * Renders one row of a lazy word list. The index picks an element from items, which is cast to
 * AllWord when mode is 0 and to WrongWord otherwise. Its fields become the arguments of
 * LanreRixCard. The instance is used as item content, so invoke runs once for each index with the
 * same captured list, selection, formatting and callbacks. For each row it derives a relative date
 * label and builds one MutableState from an ImageTask. That same state goes to an effect
 * continuation, to SubmitAnswerContinuation and to the card.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavController
import app.actions.ItemAction
import app.events.WordEvents
import app.image.ImageTask
import com.melsanix.voca.inapp.post.ItemTapLambda
import app.study.serializers.AllWord
import app.study.serializers.WrongWord
import app.timeformat.formatRelativeTime
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Every value a row needs is captured at construction and never reassigned. mode must match the
 * element type in items, because each branch casts without checking the type.
 */
class LanreRixItemContent2(
    private val items: ArrayList<*>,
    private val selected: Any?,
    private val checked: Boolean?,
    private val colorIdx: Int,
    private val dayLimit: Int,
    private val dateFormat: SimpleDateFormat,
    private val allWords: State<*>,
    private val scope: CoroutineScope,
    private val model: LanreRixModel,
    private val navController: NavController,
    private val viewModel: LockscreenViewModel,
    private val label: String,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val mode: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * The caller's changed flags are copied into dirty. The 0xe bits are filled from scope and the
     * 0x70 bits from index, but only where the caller left them zero.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // This default label is kept when the item has no date string. A parsed date replaces it.
        var dateText = "오늘"
        when (mode) {
            // Mode 0 renders AllWord items, any other mode renders WrongWord items
            0 -> {
                var dirty: Int
                // Worked case: changed 0 with composer.J(scope) false gives dirty 2, and with it
                // true gives 4. Any caller value already in the 0xe bits is kept.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!composer.J(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128. This
                // branch therefore needs the scope bits equal to 2, the index bits equal to 16,
                // bit 128 set and composer.i() true. Dirty 18, which lacks bit 128, goes to the
                // rendering branch.
                if ((dirty and 0x2db) == 146 && composer.i()) {
                    composer.D()
                } else {
                    // An index outside items throws IndexOutOfBoundsException. An element that is
                    // not an AllWord throws ClassCastException.
                    val item = items[index]
                    val itemDirty = dirty and 0xe
                    val word = item as AllWord
                    composer.u(-2099406035)
                    if ((((if ((itemDirty and 0x70) == 0) itemDirty or (if (composer.J(word)) 32 else 16) else itemDirty) and 0x2d1) == 144 && composer.i())) {
                        composer.D()
                    } else {
                        val dateString = word.dateText
                        // A null dateText leaves time null and the default label in place. A
                        // string SimpleDateFormat cannot parse throws ParseException, and a null
                        // Date becomes 0L.
                        val time: Long? =
                            dateString?.let { dateFormat.parse(it)?.time ?: 0L }
                        if (time != null) {
                            dateText = formatRelativeTime(time)
                        }
                        // This single state object is passed to ClaimRewardContinuation,
                        // SubmitAnswerContinuation and LanreRixCard, so all three hold the same
                        // MutableState.
                        val itemState = RememberSaveableKt.b(arrayOf<Any>(), null, null, ImageTask(word, 6), composer, 6) as MutableState<Any?>
                        // allWords.value must be null or an ArrayList, or the cast throws. The
                        // continuation receives itemState, the word and the allWords state itself.
                        EffectsKt.f(allWords.value as ArrayList<*>?, ClaimRewardContinuation(itemState, word, allWords, null), composer)
                        val id = word.id
                        // This is true only for the row whose word equals selected, and only when
                        // checked is exactly true. A null checked counts as false.
                        val isSelected = ((selected as AllWord?) == word) && checked == true
                        val text = word.text
                        val entries = word.entries
                        val wrongCount = word.wrongCount
                        val mnemonicInfoStr =
                            if (wrongCount == 0) dateText else "$dateText · ${wrongCount}번 틀린 표현"
                        val hungarian = word.keyword
                        val gamKeyword = hungarian ?: ""
                        val gamDesc = word.description
                        val examples = word.examples
                        val examplesValue = examples ?: ""
                        // Apart from the item type and the effect continuation, the two branches
                        // differ only in numeric arguments. This branch uses tap 10, ItemAction 6,
                        // continuation 0 and ImageTask 6; the WrongWord branch uses 12, 9, 1 and
                        // 7.
                        val tapAction = ItemTapLambda(this.scope, model, word, navController, 10)
                        // This is built from the event flow for this row's own word id, with false
                        // as the second argument.
                        val favoriteState = FlowExtKt.a(WordEvents.collectEvents(word.id), false, composer, 56)
                        val itemAction = ItemAction(6, word, this.scope, viewModel)
                        val continuation = SubmitAnswerContinuation(
                            itemState,
                            label,
                            model,
                            viewModel,
                            context,
                            this.scope,
                            scaffoldState,
                            0
                        )
                        // The flag keeps bits 10 to 12 of dayLimit, shifted by 6, and adds 0x1000.
                        // dayLimit 1024 gives 0x10000 or 0x1000 = 0x11000. Any dayLimit below
                        // 1024, such as 30 (shifted to 0x780), gives just 0x1000.
                        LanreRixCard(
                            id,
                            isSelected,
                            text,
                            entries,
                            itemState,
                            colorIdx,
                            mnemonicInfoStr,
                            gamKeyword,
                            gamDesc,
                            examplesValue,
                            tapAction,
                            favoriteState,
                            itemAction,
                            continuation,
                            composer,
                            (dayLimit shl 6) and 0x70000 or 0x1000,
                            0,
                            0
                        )
                    }
                    composer.I()
                }
                return
            }

            else -> {
                // Flag handling is the same as in the AllWord branch. Here a non-WrongWord element
                // throws ClassCastException.
                var dirty: Int
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!composer.J(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.i()) {
                    composer.D()
                } else {
                    val item2 = items[index]
                    val itemDirty = dirty and 0xe
                    val wrongWord = item2 as WrongWord
                    composer.u(-1813263863)
                    if ((((if ((itemDirty and 0x70) == 0) itemDirty or (if (composer.J(wrongWord)) 32 else 16) else itemDirty) and 0x2d1) == 144 && composer.i())) {
                        composer.D()
                    } else {
                        val dateString2 = wrongWord.dateText
                        val time2: Long? =
                            dateString2?.let { dateFormat.parse(it)?.time ?: 0L }
                        if (time2 != null) {
                            dateText = formatRelativeTime(time2)
                        }
                        // The state is shared in the same way as above, here with
                        // ItemEffectCoroutine2 instead of ClaimRewardContinuation.
                        val itemState2 = RememberSaveableKt.b(arrayOf<Any>(), null, null, ImageTask(wrongWord, 7), composer, 6) as MutableState<Any?>
                        EffectsKt.f(
                            allWords.value as ArrayList<*>?,
                            ItemEffectCoroutine2(
                                itemState2,
                                wrongWord,
                                allWords,
                                null
                            ),
                            composer
                        )
                        val id2 = wrongWord.id
                        // A non-null selected of any type other than WrongWord throws here before
                        // the comparison.
                        val isSelected2 =
                            ((selected as WrongWord?) == wrongWord) && checked == true
                        val text2 = wrongWord.text
                        val entries2 = wrongWord.entries
                        val wrongCount2 = wrongWord.wrongCount
                        val mnemonicInfoStr2 =
                            if (wrongCount2 == 0) dateText else "$dateText · ${wrongCount2}번 틀린 표현"
                        val hungarian2 = wrongWord.keyword
                        val gamKeyword2 = hungarian2 ?: ""
                        val gamDesc2 = wrongWord.description
                        val examples2 = wrongWord.examples
                        val examplesValue2 = examples2 ?: ""
                        val tapAction2 = ItemTapLambda(this.scope, model, wrongWord, navController, 12)
                        val continuation2 = SubmitAnswerContinuation(
                            itemState2,
                            label,
                            model,
                            viewModel,
                            context,
                            this.scope,
                            scaffoldState,
                            1
                        )
                        LanreRixCard(
                            id2,
                            isSelected2,
                            text2,
                            entries2,
                            itemState2,
                            colorIdx,
                            mnemonicInfoStr2,
                            gamKeyword2,
                            gamDesc2,
                            examplesValue2,
                            tapAction2,
                            FlowExtKt.a(WordEvents.collectEvents(wrongWord.id), false, composer, 56),
                            ItemAction(9, wrongWord, this.scope, viewModel),
                            continuation2,
                            composer,
                            (dayLimit shl 6) and 0x70000 or 0x1000,
                            0,
                            0
                        )
                    }
                    composer.I()
                }
                return
            }
        }
    }
}
