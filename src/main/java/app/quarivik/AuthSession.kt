package app.quarivik

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the Coupang Partners deep-link call: the open API's "CEA" Authorization value, an
 * HMAC-SHA256 over the signed date, method and path. The partner keys are not in this tree: they
 * are placeholders, as the code's ad unit keys are.
 */
object AuthSession {
    val accessKey = "YOUR_COUPANG_ACCESS_KEY"
    val secretKey = "YOUR_COUPANG_SECRET_KEY"

    private const val METHOD = "POST"
    private const val PATH = "/v2/providers/affiliate_open_api/apis/openapi/v1/deeplink"

    fun getAuthToken(): String {
        val format = SimpleDateFormat("yyMMdd'T'HHmmss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val signedDate = format.format(Date())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal((signedDate + METHOD + PATH).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return "CEA algorithm=HmacSHA256, access-key=$accessKey, signed-date=$signedDate, signature=$signature"
    }
}
