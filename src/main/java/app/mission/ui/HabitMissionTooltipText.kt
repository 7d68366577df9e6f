package app.mission.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/**
 * The habit-mission title's tooltip bubble: the [TooltipContent] text in a box.
 */
@Composable
fun HabitMissionTooltipText() {
    Box {
        TooltipContent()
    }
}
