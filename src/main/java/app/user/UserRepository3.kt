/*
 * Groups user-related network calls on two paths. Four of them pass the install repository and a
 * runner object holding this repository to AuthorizedCall.call. The other two build Ktor POST
 * requests by hand, each with a bearer token and a one-field JSON body, and run them on the user
 * API's HTTP client.
 */
package app.user

import app.api.AppApi
import app.api.UserApi
import app.auth.AuthorizedCall
import io.ktor.client.statement.HttpStatement
import app.coroutines.InstallRepository
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.ContentType
import io.ktor.client.request.url
import io.ktor.http.contentType
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import org.json.JSONObject

class UserRepository3(
    val userInfoDataSource: InstallRepository,
    val userService: UserApi,
    val configService: AppApi
) {
    suspend fun fetchUserInfo() = AuthorizedCall.call(
        userInfoDataSource,
        HomeInfoLoader(this@UserRepository3)
    )

    suspend fun fetchUserSettings() = AuthorizedCall.call(
        userInfoDataSource,
        HomeInfoRefresher(this@UserRepository3)
    )

    suspend fun fetchAppConfig() = AuthorizedCall.call(
        userInfoDataSource,
        UserItemFetchRunner(this@UserRepository3)
    )

    /**
     * Unlike the other three AuthorizedCall paths, this one also hands the caller's token and
     * install time to its runner.
     */
    suspend fun syncUserData(
        apiToken: String,
        installTime: String
    ) = AuthorizedCall.call(
        userInfoDataSource,
        UserSaveRunner(this@UserRepository3, apiToken, installTime)
    )

    /**
     * Posts the advertising id; the response is not read here, so the function returns Unit.
     */
    suspend fun registerAdid(apiToken: String, adid: String) {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://prod.api.example/user/adidfa")
            header("Authorization", "Bearer $apiToken")
            setBody(
                JSONObject().apply {
                    // The body is JSON text, e.g. adid "abc" yields {"adidfa":"abc"}.
                    put("adidfa", adid)
                }.toString()
            )
            method = HttpMethod.Post
        }
        // execute sends the request and suspends until the response arrives.
        HttpStatement(request, userService.httpClient).execute()
    }

    suspend fun markAlarmsRead(apiToken: String, alarmIds: String) {
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            url("https://prod.api.example/user/alarm/read")
            header("Authorization", "Bearer $apiToken")
            setBody(
                JSONObject().apply {
                    // The ids go in as one string value, not an array, e.g. "3,7" yields
                    // {"alarm_idx_list":"3,7"}.
                    put("alarm_idx_list", alarmIds)
                }.toString()
            )
            method = HttpMethod.Post
        }
        HttpStatement(request, userService.httpClient).execute()
    }
}
