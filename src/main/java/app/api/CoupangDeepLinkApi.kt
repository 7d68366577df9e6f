/*
 * Requests a deep link from an affiliate gateway. The implementation POSTs a JSON body holding one
 * product URL and a sub id. It passes the caller's Authorization value through and decodes the
 * reply into a list response of DeepLinkItem. No state is kept between calls beyond the injected
 * client.
 */
package app.api

import app.deeplink.DeepLinkItem
import coupang.CoupangCommonListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Coupang Partners' deep-link service: shortens a product URL for the given sub id.
 */
interface CoupangDeepLinkApi {
    suspend fun createDeepLink(bearerHeader: String, url: String, subId: String): CoupangCommonListResponse<DeepLinkItem>
}

class CoupangDeepLinkApiImpl(
    private val httpClient: HttpClient
) : CoupangDeepLinkApi {

    override suspend fun createDeepLink(
        bearerHeader: String,
        url: String,
        subId: String
    ): CoupangCommonListResponse<DeepLinkItem> {
        return httpClient.post {
            contentType(ContentType.Application.Json)
            url("https://api-gateway.coupang.com/v2/providers/affiliate_open_api/apis/openapi/v1/deeplink")
            // bearerHeader is sent exactly as given, so the caller must supply the whole header
            // value, scheme prefix included. The AppApi methods, by contrast, prepend Bearer
            // themselves.
            header("Authorization", bearerHeader)
            val json = JSONObject()
            // The single url is wrapped in a one-element JSON array under coupangUrls.
            json.put("coupangUrls", JSONArray().put(url))
            json.put("subId", subId)
            // The body is serialized to a plain string here rather than left to a client
            // serializer.
            setBody(json.toString())
        }.body()
    }
}
