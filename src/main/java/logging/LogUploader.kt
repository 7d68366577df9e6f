package logging

import app.image.ConfigBlock
import com.facebook.appevents.i_2
import app.ops.f_2
import org.json.JSONObject

object LogUploader {

    private val httpClient = b1.d.J(ConfigBlock.logClient)

    // Sends the log wrapped in a "MessageBody" field; any failure is returned, not thrown.
    suspend fun uploadLog(log: JSONObject): Result<Unit> {
        return try {
            val request = if_.c_2()
            i_2.n(request, lf.d.a)
            f_2.D(request, "https://gw.api-logs.example/logs/v1/ad")
            // The log is serialized to a string first, so it is sent as an escaped JSON string
            // rather than a nested object.
            request.b(JSONObject().apply { put("MessageBody", log.toString()) }.toString())
            request.d(lf.t_2.c)
            jf.k_2(request, httpClient).c()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
