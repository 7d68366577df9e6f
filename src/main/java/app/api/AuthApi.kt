package app.api

import app.auth.FriendCheck
import app.auth.PhoneAuthNumberCheck
import app.auth.PhoneAuthNumberSend
import app.auth.SignNonMember
import app.flow.CommonResponse
import com.melsanix.data.TutorialCash
import com.melsanix.data.auth.AccessToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.json.JSONObject

private const val BASE_URL: String = "https://prod.api.learning.example"

const val PATH_LOGIN: String = "/auth/login"
const val PATH_SIGN: String = "/auth/sign"
const val PATH_PHONE_AUTH_NUMBER: String = "/auth/phoneAuthNumber"
const val PATH_TUTORIAL: String = "/tutorial"

const val ROUTE_START: String = "/start"
const val ROUTE_NON_MEMBER: String = "/non-member"

private const val ROUTE_SEND: String = "/send"
private const val ROUTE_CHECK: String = "/check"

private const val QUERY_FRIEND_CODE_CHECK = "/auth/friendCodeCheck"


class AuthApi(val httpClient: HttpClient) {


    suspend fun checkFriendCode(token: String, friendCode: String, deviceUid: String? = "", uniqueId: String? = ""): CommonResponse<FriendCheck?> {

        // A null or empty id is left out of the query entirely, so the default "" behaves the same
        // as null.
        val uniqueIdQuery: String
        val deviceUIdQuery: String
        // The unique id opens the query string itself when no device uid is sent
        if(uniqueId.isNullOrEmpty()) uniqueIdQuery = ""
        else uniqueIdQuery = (if (deviceUid.isNullOrEmpty()) "?" else "&") + "unique_id=" + uniqueId

        if(deviceUid.isNullOrEmpty()) deviceUIdQuery = ""
        else deviceUIdQuery = "?device_uid=" +deviceUid

        // receive() decodes the response as the CommonResponse type given by the function's return
        // type.
        return httpClient.request {
            contentType(ContentType.Application.Json)
            // With deviceUid "d1", uniqueId "u1" and friendCode "ABC" this builds
            // /auth/friendCodeCheck/ABC?device_uid=d1&unique_id=u1; device_uid must come first
            // because only it starts with "?" when both are present.
            url(BASE_URL + QUERY_FRIEND_CODE_CHECK +'/'+ friendCode + deviceUIdQuery + uniqueIdQuery)
            // Only this call sends a bearer token; the other requests in this class carry no
            // Authorization header.
            header("Authorization", "Bearer $token")
            method = HttpMethod.Get
        }.body()
    }

    suspend fun startTutorial(): CommonResponse<TutorialCash?>{
        return httpClient.request {
            contentType(ContentType.Application.Json)
            url(BASE_URL + PATH_TUTORIAL + ROUTE_START)
            method = HttpMethod.Get
        }.body()
    }

    suspend fun checkPhoneAuthNumber(authNumber: String, phoneNumber: String): CommonResponse<PhoneAuthNumberCheck?> {

        return httpClient.request {
            contentType(ContentType.Application.Json)
            url(BASE_URL + PATH_PHONE_AUTH_NUMBER + ROUTE_CHECK)
            setBody(JSONObject().apply {
                put("auth_number", authNumber)
                put("phone_number", phoneNumber)
            }.toString())
            method = HttpMethod.Post
        }.body()

    }


    suspend fun sendPhoneAuthNumber(phoneNumber: String): CommonResponse<PhoneAuthNumberSend?> {

        return httpClient.request {
            contentType(ContentType.Application.Json)
            url(BASE_URL + PATH_PHONE_AUTH_NUMBER + ROUTE_SEND)
            setBody(JSONObject().apply {
                put("phone_number", phoneNumber)
            }.toString())
            method = HttpMethod.Post
        }.body()
    }

    suspend fun signNonMember(): CommonResponse<SignNonMember?> {

        return httpClient.request {
            contentType(ContentType.Application.Json)
            // This request is posted with no body.
            url(BASE_URL + PATH_SIGN + ROUTE_NON_MEMBER)

            method = HttpMethod.Post
        }.body()
    }

    suspend fun signWithRoute(
            token: String,
            route: String,
            uniqueId: String?,
            phoneNumber: String?,
            friendCode: String? = null,
            authIdx: Int? = null,
            signRoute: String? = null,
            deviceUid: String? = null,
            birthday: String? = null,
            birthyear: String? = null,
            gender: String? = null,
    ): CommonResponse<AccessToken?> {

        return httpClient.request {
            contentType(ContentType.Application.Json)
            // The route is placed as a raw path segment: route "x" posts to /auth/sign/x.
            url(BASE_URL + PATH_SIGN + '/' + route)

            setBody(JSONObject().apply {
                put("token", token)

                phoneNumber?.let { put("phone_number", phoneNumber) }

                // An empty unique id is left out of the body, unlike the other optional fields,
                // which only skip null and still send "".
                if(!uniqueId.isNullOrEmpty()){
                    put("unique_id", uniqueId)
                }

                friendCode?.let { put("friend_code", friendCode) }
                authIdx?.let { put("auth_idx", authIdx) }
                signRoute?.let { put("sign_route", signRoute) }
                deviceUid?.let { put("device_uid", deviceUid) }
                birthyear?.let { put("birthyear", birthyear) }
                birthday?.let { put("birthday", birthday) }
                gender?.let { put("gender", gender) }
            }.toString())

            method = HttpMethod.Post
        }.body()
    }


    suspend fun login(
            uniqueId: String,
            route: String
    ): CommonResponse<AccessToken?> {

        return httpClient.request {
            contentType(ContentType.Application.Json)
            url(BASE_URL + PATH_LOGIN + '/' + route)

            setBody(JSONObject().apply {
                // The unique id is sent under the "token" key, so this body has the same key as
                // the sign request's token field.
                put("token", uniqueId)
            }.toString())

            method = HttpMethod.Post
        }.body()
    }
}
