/*
 * Implements SettingRepository. Most methods pass userInfoDataSource and a lambda from this
 * package to AuthorizedCall.call, which hands the lambda a String, and the lambda reaches back
 * into this repository's services. logout and withdraw instead build Ktor POST requests on
 * authService's httpClient, using the bearer token the caller passes in. Each call creates a new
 * lambda instance from its arguments.
 */
package app.user

import androidx.work.WorkManager
import app.api.AuthApi
import app.api.UserApi
import app.api.WordRemoteSource
import app.auth.AuthorizedCall
import io.ktor.client.statement.HttpStatement
import app.coroutines.InstallRepository
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import org.json.JSONObject
import app.flow.SuspendCatching.runSuspendCatchingData
import com.melsanix.data.auth.UserCategory
import com.melsanix.data.study.CategoryList
import repository.SettingRepository

/**
 * The lambda classes read these public properties: ClearSessionLambda uses userInfoDataSource and
 * workerManager, LoadStudyLambda uses studyService, and UpdateUserLambda uses userService.
 */
class UserRepository(
    val userInfoDataSource: InstallRepository,
    val authService: AuthApi,
    override val userService: UserApi,
    val studyService: WordRemoteSource,
    val workerManager: WorkManager
) : SettingRepository {

    /**
     * Returns whatever AuthorizedCall.call yields for StringSuspendLambda, without changing it.
     */
    suspend fun loadUserInfo(): Any? {
        val infrastructureResult = AuthorizedCall.call(
            userInfoDataSource,
            StringSuspendLambda(this)
        )
        return infrastructureResult
    }

    suspend fun loadUser(): Any? {
        val infrastructureResult = AuthorizedCall.call(
            userInfoDataSource,
            LoadUserInfoLambda(this)
        )
        return infrastructureResult
    }

    /**
     * Sends a JSON-typed POST with no body set; the returned response is discarded.
     */
    override suspend fun logout(authToken: String) {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.url("https://prod.api.example/auth/logout")
        requestBuilder.header("Authorization", "Bearer $authToken")
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, authService.httpClient).execute()
    }

    /**
     * updatePushSettings receives its userId from the String that AuthorizedCall.call supplies,
     * not from the caller.
     */
    override suspend fun updateUser(name: String, email: String, studyList: ArrayList<String>): Any? {
        val infrastructureResult = AuthorizedCall.call(
            userInfoDataSource,
            UpdateUserInfoLambda(
                this,
                name,
                email,
                studyList
            )
        )
        return infrastructureResult
    }

    /**
     * The String from AuthorizedCall.call becomes the studyId of the remote save, while userId and
     * description go only to local storage. A failure Result means neither was written.
     */
    override suspend fun updateStudy(progress: Int, userId: String, description: String): Result<Any?> {
        val infrastructureResult = AuthorizedCall.call(
            userInfoDataSource,
            ClearSessionLambda(
                this,
                progress,
                userId,
                description
            )
        )
        return infrastructureResult
    }

    override suspend fun withdraw(authToken: String, cancel: String?) {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.url("https://prod.api.example/auth/withdrawal")
        requestBuilder.header("Authorization", "Bearer $authToken")
        // With cancel null the body is {}; with cancel "too hard" it is {"description":"too
        // hard"}.
        val jsonObject = JSONObject()
        if (cancel != null) {
            jsonObject.put("description", cancel)
        }
        val jsonString = jsonObject.toString()
        requestBuilder.setBody(jsonString)
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, authService.httpClient).execute()
    }

    /** The word categories to choose from, with the stored session's token. */
    override suspend fun getCategoryList(): Result<CategoryList?> =
        AuthorizedCall.call(userInfoDataSource) { token -> runSuspendCatchingData { studyService.getCategoryList(token) } }

    /** The signed-in user's word category. */
    override suspend fun getUserCategory(): Result<UserCategory?> =
        AuthorizedCall.call(userInfoDataSource) { token -> runSuspendCatchingData { studyService.getUserCategory(token) } }
}
