package app.mission.dialog

import androidx.compose.runtime.State

/** The Int a mission dialog keeps in this state (its mission type or reward count). */
fun State<*>.stateInt(): Int = value as Int
