/*
 * Stores every argument of a LanreRixScreens.WordCard call so Compose can run it again later;
 * invoke replays the stored values with the composer it is handed. The file-level suppression lets
 * the internal updateChangedFlags be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanrerix.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

internal class LanreRixCardContent(
    private val id: Int,
    private val enabled: Boolean?,
    private val title: String?,
    private val items: ArrayList<*>?,
    private val state: State<*>?,
    private val count: Int,
    private val subtitle: String?,
    private val hint: String?,
    private val label: String?,
    private val description: String?,
    private val onClick: Function0<Unit>,
    private val visibleState: State<*>?,
    private val onLongClick: Function0<Unit>,
    private val content: Function2<Composer, Int, Unit>?,
    private val flags1: Int,
    private val flags2: Int,
    private val flags3: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; flags1 gets its lowest bit set before
     * updateChangedFlags, marking the replay as forced, flags2 is only normalised and flags3
     * passes through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LanreRixScreens.WordCard(
            id,
            enabled,
            title,
            items,
            state,
            count,
            subtitle,
            hint,
            label,
            description,
            onClick,
            visibleState,
            onLongClick,
            content,
            composer,
            updateChangedFlags(flags1 or 1),
            updateChangedFlags(flags2),
            flags3,
        )
    }
}
