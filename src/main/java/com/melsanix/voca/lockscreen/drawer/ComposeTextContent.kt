/*
 * Renders a mission card that takes the remaining column height and shows the given title and
 * mission. Its click callback is built by ScreenEventHandler from the context, the mission, the
 * mission action callback and the three state holders passed in by the caller.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.mission.ui.MissionCard as missionCard
import app.fortune.ScreenEventHandler
import app.missions.model.Mission

@Composable
fun ColumnScope.ComposeTextContent(title: String, item: Mission, context: Context,
                             onMissionAction: Function2<Any?, Any?, Unit>,
                             setIsStageOneVisible: MutableState<Boolean>, setMissionContentId: MutableState<Any?>, setIsVisible: MutableState<Boolean>) {
    missionCard(
        Modifier
            .weight(1f),
        title,
        item,
        onClick = ScreenEventHandler(
            context,
            item,
            onMissionAction,
            setIsStageOneVisible,
            setMissionContentId,
            setIsVisible
        )
    )
}
