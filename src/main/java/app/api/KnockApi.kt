/*
 * Wraps an injected Ktor HttpClient to call a remote user service, one HTTP request per method,
 * each carrying the caller's token as a Bearer Authorization header. The read methods use GET. The
 * write methods use POST and build their JSON bodies by hand with org.json, sending them as
 * strings with a JSON content type. Every response body is read as a CommonResponse whose payload
 * type comes from the method's return type. The class holds no state besides the client, so calls
 * are independent and can run in any order.
 */
package app.api

import com.melsanix.data.AlarmList
import com.melsanix.data.CashHistory
import com.melsanix.data.StatisticsTotal
import app.auth.NicknameModify
import com.melsanix.data.auth.UserInfo
import com.melsanix.data.config.HomeInfo
import app.flow.CommonResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user service: the user and home info, statistics, cash history, alarms, nickname, lock
 * screen and push settings, and the bonus points.
 */
interface UserApi {
    /**
     * Implementations must supply the client that every request in the implementing class is sent
     * through.
     */
    val httpClient: HttpClient

    suspend fun fetchStatistics(authToken: String): CommonResponse<StatisticsTotal?>

    suspend fun fetchUserInfo(authToken: String): CommonResponse<UserInfo?>

    suspend fun fetchHomeInfo(authToken: String): CommonResponse<HomeInfo?>

    suspend fun fetchCashHistory(authToken: String): CommonResponse<CashHistory?>

    suspend fun fetchAlarmList(authToken: String): CommonResponse<AlarmList?>

    suspend fun modifyNickname(authToken: String, nickname: String): CommonResponse<NicknameModify?>

    suspend fun setLockScreen(authToken: String, lockScreenMode: String, lockScreenOffSetting: String?): CommonResponse<Unit?>

    suspend fun updatePushSettings(
        authToken: String,
        pushMode: String,
        firebaseToken: String,
        firebaseSubscribeList: ArrayList<String>?
    ): CommonResponse<Unit?>
}

class KnockApi(
    override val httpClient: HttpClient
) : UserApi {

    override suspend fun fetchStatistics(authToken: String): CommonResponse<StatisticsTotal?> {
        // The GET methods differ only in path and payload type. body() takes its target type from
        // the declared return type, so changing a return type changes how the response is parsed.
        return httpClient.get("https://api.service.example/statistics") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    override suspend fun fetchUserInfo(authToken: String): CommonResponse<UserInfo?> {
        return httpClient.get("https://api.service.example/user") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    override suspend fun fetchHomeInfo(authToken: String): CommonResponse<HomeInfo?> {
        return httpClient.get("https://api.service.example/user/home") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    override suspend fun fetchCashHistory(authToken: String): CommonResponse<CashHistory?> {
        return httpClient.get("https://api.service.example/cash/detail") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    override suspend fun fetchAlarmList(authToken: String): CommonResponse<AlarmList?> {
        return httpClient.get("https://api.service.example/user/alarm/list") {
            header("Authorization", "Bearer $authToken")
        }.body()
    }

    /**
     * For nickname "abc" the body is {"nickname":"abc"}. The string is built with JSONObject, so
     * quotes and other special characters in the nickname are escaped by org.json.
     */
    override suspend fun modifyNickname(authToken: String, nickname: String): CommonResponse<NicknameModify?> {
        return httpClient.post {
            contentType(ContentType.Application.Json)
            url("https://api.service.example/user/nickname/modify")
            header("Authorization", "Bearer $authToken")
            setBody(JSONObject().apply {
                put("nickname", nickname)
            }.toString())
        }.body()
    }

    override suspend fun setLockScreen(authToken: String, lockScreenMode: String, lockScreenOffSetting: String?): CommonResponse<Unit?> {
        return httpClient.post {
            contentType(ContentType.Application.Json)
            // The mode is placed directly in the path as its last segment, so "on" posts to
            // .../user/lockscreen/on. The endpoint is chosen by this value, not by a body field.
            url("https://api.service.example/user/lockscreen/$lockScreenMode")
            header("Authorization", "Bearer $authToken")
            // When the off setting is null, setBody is never called. The POST then goes out with
            // the JSON content type but no body.
            if (lockScreenOffSetting != null) {
                setBody(JSONObject().apply {
                    put("off_datetime", lockScreenOffSetting)
                }.toString())
            }
        }.body()
    }

    override suspend fun updatePushSettings(
        authToken: String,
        pushMode: String,
        firebaseToken: String,
        firebaseSubscribeList: ArrayList<String>?
    ): CommonResponse<Unit?> {
        return httpClient.post {
            contentType(ContentType.Application.Json)
            // As with the lock screen, pushMode becomes the last path segment and picks the
            // endpoint.
            url("https://api.service.example/user/push/$pushMode")
            header("Authorization", "Bearer $authToken")
            setBody(JSONObject().apply {
                put("push_token", firebaseToken)
                // The device is always reported as "Android", whatever the caller passes.
                put("push_device", "Android")
                // A null list leaves out the push_type key entirely, while an empty list sends
                // "push_type":[]. For ["a","b"], the body gains "push_type":["a","b"] in list
                // order.
                if (firebaseSubscribeList != null) {
                    put("push_type", JSONArray().apply {
                        firebaseSubscribeList.forEach {
                            put(it)
                        }
                    })
                }
            }.toString())
        }.body()
    }
}
