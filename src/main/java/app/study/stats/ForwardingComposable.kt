/*
 * Stores one composable call's arguments so it can be re-run as a recompose lambda. The
 * constructor that ran sets kind, and kind selects StatsLabelChip or CheckItemSameTint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.reminder.CheckItemSameTint

/** 재구성 시 저장된 인자로 대상 컴포저블을 다시 호출한다. */
class ForwardingComposable private constructor(
    private val kind: Int,
    private val label: String,
    private val color: Long,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Only the order of color and label tells the two constructors apart. (Long, String, Int)
     * gives kind 0 and (String, Long, Int) gives kind 1.
     */
    constructor(color: Long, label: String, changed: Int) : this(0, label, color, changed)

    constructor(label: String, color: Long, changed: Int) : this(1, label, color, changed)

    override fun invoke(composer: Composer, flags: Int) {
        if (this.kind == 0) {
            // The stored flags are ORed with 1 and passed through updateChangedFlags. The flags
            // given to invoke are not used.
            StatsLabelChip(updateChangedFlags(this.changed or 1), color, composer, label)
        } else {
            CheckItemSameTint(updateChangedFlags(this.changed or 1), color, composer, label)
        }
    }
}
