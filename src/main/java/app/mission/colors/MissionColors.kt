package app.mission.colors

import androidx.compose.ui.graphics.Color

/** Fill of a calendar day with one completed mission; the levels deepen the check icon's green. */
val MissionLevel1Color = Color(0x33008900)

/** Fill of a calendar day with two completed missions. */
val MissionLevel2Color = Color(0x66008900)

/** Fill of a calendar day with three or more completed missions. */
val MissionLevel3Color = Color(0x99008900)
