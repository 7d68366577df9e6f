package app.mission.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.model.Mission

/** The mission card of [data] whose tap hands on the mission's value (the tutorial bubble's card). */
@Composable
fun missionCard(modifier: Modifier = Modifier, data: Mission?, onClick: (Int) -> Unit) {
    MissionCard(modifier = modifier, mission = data, onClick = { onClick(data?.value ?: 0) })
}
