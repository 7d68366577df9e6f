/*
 * Wraps one of three composables behind a single object. Each public constructor records a mode
 * number and packs its arguments into shared slots, and render() switches on that mode, casts the
 * slots back and calls AgreementRow, QuizUtils.ExampleSentence or clickableSentence. The slot
 * layout that a constructor sets must match the casts in render(), because a mismatch only shows
 * up at runtime as a ClassCastException.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import com.melsanix.voca.lockscreen.QuizUtils
import lockscreen.ui.clickableSentence

class DispatchingComposable private constructor(
    private val mode: Int,
    // The meaning of the slots depends on the mode.
    private val slot0: Any?,
    private val text: String,
    private val flag: Boolean,
    private val slot1: Any?,
    private val slot2: Any?,
) {
    constructor(
        checked: MutableState<Boolean>,
        label: String,
        clickable: Boolean,
        onCheckedChange: () -> Unit,
        updateAgreeAll: () -> Unit,
    ) : this(0, checked, label, clickable, onCheckedChange, updateAgreeAll)

    /**
     * Arguments are stored out of order: firstText becomes text, secondText goes to slot0,
     * thirdText to slot1 and fourthText to slot2. render() then passes them back as first, second,
     * third, enabled, fourth.
     */
    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        enabled: Boolean,
    ) : this(1, secondText, firstText, enabled, thirdText, fourthText)

    constructor(
        spans: List<Pair<String, SpanStyle>>,
        fullText: String,
        styleDefault: SpanStyle,
        isActive: Boolean,
        onHover: () -> Unit,
    ) : this(2, spans, fullText, isActive, onHover, styleDefault)

    @Composable
    fun render() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val checked = slot0 as MutableState<Boolean>

                AgreementRow(
                    checked = checked,
                    label = text,
                    clickable = flag,
                    onCheckedChange = slot1 as () -> Unit,
                    updateAgreeAll = slot2 as () -> Unit,
                )
            }

            1 -> {
                QuizUtils.ExampleSentence(
                    text,
                    slot0 as String,
                    slot1 as String,
                    flag,
                    slot2 as String,
                )
            }

            else -> {
                // This branch covers mode 2, the only other value the constructors set. Here slot1
                // holds onHover and slot2 holds the default style.
                @Suppress("UNCHECKED_CAST")
                val spans = slot0 as List<Pair<String, SpanStyle>>

                clickableSentence(
                    spanInfos = spans,
                    fullText = text,
                    styleDefault = slot2 as SpanStyle,
                    isActive = flag,
                    onHover = slot1 as () -> Unit,
                )
            }
        }
    }
}
