package app.mission.dialog

/** A pending mission request: its mission type and the count that came with it (null if none). */
data class MissionState(val missionType: Int, val count: Int?)
