/*
 * Calls four endpoints of a mission service through a shared Ktor HttpClient. Each suspend call
 * adds the caller's bearer token, sends a GET or a POST and decodes the response body into a
 * CommonResponse of the matching model. No state is kept between calls, so they can run in any
 * order.
 */
package app.api

import com.melsanix.data.missions.MissionCalendar
import com.melsanix.data.missions.MissionReward
import app.missions.model.Missions
import com.melsanix.data.missions.UserMissionData
import app.flow.CommonResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.json.JSONArray
import org.json.JSONObject

class MissionApi(private val httpClient: HttpClient) {
  suspend fun fetchCalendar(
    token: String,
    from: String,
    to: String
  ): CommonResponse<MissionCalendar> {
    val url = "https://mission.api.example/v1/daily-statistics/calender"

    val response = httpClient.get(url) {
      header("Authorization", "Bearer $token")
      // The from and to strings go into the query unchanged.
      parameter("from", from)
      parameter("to", to)
    }

    return response.body()
  }

  suspend fun fetchMissions(token: String): CommonResponse<Missions?> {
    val url = "https://mission.api.example/v1/missions"

    val response = httpClient.get(url) {
      header("Authorization", "Bearer $token")
    }

    return response.body()
  }

  suspend fun submitAction(
    token: String,
    typeId: Int,
    values: List<Int>?
  ): CommonResponse<UserMissionData?> {
    val url = "https://mission.api.example/v1/missions/actions"

    // The body is built by hand as a JSON string. For example, typeId 3 with values [1,2] gives
    // {"typeId":3,"values":[1,2]}. A null list leaves out the values key, and an empty list sends
    // an empty array.
    val requestBody = JSONObject().apply {
      put("typeId", typeId)
      values?.let {
        val jsonArray = JSONArray()
        it.forEach { value -> jsonArray.put(value) }
        put("values", jsonArray)
      }
    }.toString()

    val response = httpClient.post(url) {
      // The content type is set here because the body is a raw string.
      contentType(ContentType.Application.Json)
      header("Authorization", "Bearer $token")
      setBody(requestBody)
    }

    return response.body()
  }

  suspend fun claimReward(
    missionId: Int,
    token: String
  ): CommonResponse<MissionReward> {
    // The missionId goes into the path, so 7 gives /missions/7/reward, and the request is sent
    // with no body.
    val url = "https://mission.api.example/v1/missions/$missionId/reward"

    val response = httpClient.post(url) {
      header("Authorization", "Bearer $token")
    }

    return response.body()
  }
}
