/*
 * Checks the hand-written mission serializers: one test decodes a calendar reply, and another
 * checks that encoding a partly filled mission and decoding it back keeps unset fields out of the
 * text and null.
 */
package app.missions.model

import com.melsanix.data.missions.MissionCalendarItemState
import com.melsanix.data.missions.UserMission
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MissionSerializersTest {

    @Test
    fun decodesTheCalendarReplyWithItsDays() {
        val calendar = Json.decodeFromString(
            MissionCalendarSerializer,
            """{"consecutive_study_days":3,"calender_list_cnt":1,
               "calender":[{"date":"2026-12-01","mission_complete_cnt":2,"mission_standard_cnt":3}]}"""
        )
        assertEquals(3, calendar.consecutive_study_days)
        // The second constructor argument is null because the day object in the JSON has no field
        // for it, while the two counts 2 and 3 land in the third and fourth places.
        assertEquals(listOf(MissionCalendarItemState("2026-12-01", null, 2, 3)), calendar.calender)
    }

    @Test
    fun encodesOnlyTheFieldsThatAreSet() {
        // Only id and tutorial are given, so the expected text has just those two keys.
        val text = Json.encodeToString(UserMissionSerializer, UserMission(id = 7, tutorial = true))
        assertEquals("""{"id":7,"tutorial":true}""", text)
        // After decoding the two-key text, value is null because the text does not carry it.
        assertNull(Json.decodeFromString(UserMissionSerializer, text).value)
    }
}
