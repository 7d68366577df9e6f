package app.user

import app.api.AppApi
import app.api.UserApi
import app.auth.AuthorizedCall
import app.call.CallExecutor
import app.coroutines.InstallRepository
import app.http.HttpRequestBuilder
import app.net.HttpMethod
import app.net.JsonMediaType
import app.util.url
import com.facebook.appevents.contentType
import com.facebook.appevents.header
import org.json.JSONObject

class UserRepository3(
    private val userInfoDataSource: InstallRepository,
    val userService: UserApi,
    val configService: AppApi
) {
    /**
     * Each fetch passes AuthorizedCall.call the data source and an operation object bound to this
     * repository.
     */
    suspend fun fetchUserInfo() = AuthorizedCall.call(
        userInfoDataSource,
        ListValueEdit(this@UserRepository3)
    )

    suspend fun fetchUserSettings() = AuthorizedCall.call(
        userInfoDataSource,
        AdSectionDefault(this@UserRepository3)
    )

    suspend fun fetchAppConfig() = AuthorizedCall.call(
        userInfoDataSource,
        ClickAction(this@UserRepository3)
    )

    suspend fun syncUserData(
        apiToken: String,
        installTime: String
    ) = AuthorizedCall.call(
        userInfoDataSource,
        AdNetworkNone(this@UserRepository3, apiToken, installTime)
    )

    suspend fun registerAdid(apiToken: String, adid: String) {
        val request = HttpRequestBuilder().apply {
            contentType(JsonMediaType.JSON)
            url("https://prod.api.example/user/adidfa")
            header("Authorization", "Bearer $apiToken")
            setBody(
                JSONObject().apply {
                    put("adidfa", adid)
                }.toString()
            )
            setMethod(HttpMethod.Post)
        }
        // The result of execute() is discarded, so this function returns Unit.
        CallExecutor(request, userService.httpClient).execute()
    }

    suspend fun markAlarmsRead(apiToken: String, alarmIds: String) {
        val request = HttpRequestBuilder().apply {
            contentType(JsonMediaType.JSON)
            url("https://prod.api.example/user/alarm/read")
            header("Authorization", "Bearer $apiToken")
            setBody(
                JSONObject().apply {
                    // alarmIds goes in as one JSON string, not an array, so "3,7" gives
                    // {"alarm_idx_list":"3,7"}.
                    put("alarm_idx_list", alarmIds)
                }.toString()
            )
            setMethod(HttpMethod.Post)
        }
        // This request is sent on userService.httpClient, the same client registerAdid uses.
        CallExecutor(request, userService.httpClient).execute()
    }
}
