/*
 * Bundles a title, a subtitle and a modifier with a kind code, and renders them through one of
 * four composables.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.dialog.MissionSuccessMessage
import app.mission.dialog.RewardPointMessage
class LockScreenContentLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int

) {
    /**
     * Takes its arguments in a different order and fixes kind at 1, so Content shows
     * WordMeaningLine.
     */
    constructor(
        title: String,
        subtitle: String,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(modifier, title, subtitle, changedFlags, defaultFlags, 1)

    @Composable
    fun Content() {
        // kind 0 shows TimeDisplay and kind 2 shows RewardPointMessage. Any value other than 0, 1
        // or 2 falls through to MissionSuccessMessage.
        when (kind) {
            0 -> TimeDisplay(_title = title, _subtitle = subtitle, modifier = modifier)
            1 -> LockscreenContent2.WordMeaningLine(title = title, subtitle = subtitle, modifier = modifier)
            2 -> RewardPointMessage(
                title = title,
                subtitle = subtitle,
                modifier = modifier
            )
            else -> MissionSuccessMessage(title = title, subtitle = subtitle, modifier = modifier)
        }
    }
}
