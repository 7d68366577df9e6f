package app.net

import android.view.ViewGroup
import app.ads.AdNetworkContentLambda
import app.dimension.PixelValue
import app.lockscreen.effect.ConstraintsHolder
import app.lockscreen.effect.EmptySizeHolder
import app.lockscreen.effect.PixelSize
import app.lockscreen.effect.ViewSizeParams
import app.manager.ErrorReporter
import app.mission.MissionContentLambda
import app.storage.JsonUtils
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.network.ExceptionWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Funnels every Retrofit outcome into onResult. A success passes the body and a null error. A
 * failure passes a null result and the throwable.
 */
abstract class ApiCallback : Callback<Any?> {

    companion object {

        @JvmField
        var sharedSession: MissionContentLambda? = null

        @JvmField
        val executor = AdNetworkContentLambda(2)

        // Resolves the view's size from its layout params, falling back to its measured size; null if unknown.
        fun computeSizeSpec(params: ViewSizeParams): ConstraintsHolder? {
            var widthValue: PixelValue
            val lp = params.view.layoutParams
            // Without layout params the width reads as -1, the MATCH_PARENT value, so it falls
            // through to the measured width.
            val lpWidth = lp?.width ?: -1
            val viewWidth = params.view.width
            val widthPadding = if (params.includePadding) {
                params.view.paddingLeft + params.view.paddingRight
            } else {
                0
            }
            widthValue = when {
                lpWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> EmptySizeHolder.UNDEFINED
                // A 300 px layout width with 20 px padding per side gives PixelSize(260).
                // MATCH_PARENT (-1) never passes this test.
                lpWidth - widthPadding > 0 -> PixelSize(lpWidth - widthPadding)
                // A view not yet laid out has width 0, so the whole spec becomes null.
                viewWidth - widthPadding > 0 -> PixelSize(viewWidth - widthPadding)
                else -> null
            } ?: return null
            // Height is read only after width resolved, using the same rules.
            val lpHeight = lp?.height ?: -1
            val viewHeight = params.view.height
            val heightPadding = if (params.includePadding) {
                params.view.paddingTop + params.view.paddingBottom
            } else {
                0
            }
            var heightValue: PixelValue
            heightValue = when {
                lpHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> EmptySizeHolder.UNDEFINED
                lpHeight - heightPadding > 0 -> PixelSize(lpHeight - heightPadding)
                viewHeight - heightPadding > 0 -> PixelSize(viewHeight - heightPadding)
                else -> null
            } ?: return null
            return ConstraintsHolder(widthValue, heightValue)
        }

        fun isEmptyConstraints(constraints: ConstraintsHolder): Boolean {
            return constraints == ConstraintsHolder.EMPTY
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Both the reporter and onResult see the inner throwable, not the wrapper.
        val th = if ((t is ExceptionWrapper)) t.b else t
        ErrorReporter.reportError(th)
        onResult(null, th)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body()
        if (body != null) {
            ErrorReporter.reportSuccess(body)
            onResult(body, null)
        } else {
            // A null body takes the error path whatever the status code.
            val ex = HttpException(response)
            var errorJson: String? = null
            // Parse the error body into an ApiError; any failure on the way is reported as is.
            val error = runCatching {
                val errorBody = ex.response()?.errorBody()
                if (errorBody != null)  {
                    // string() consumes the body, so it cannot be read again from this response.
                    errorJson = errorBody.string()
                }
                val raw = JsonUtils.fromJson(errorJson!!, ApiErrorResponse::class.java)
                val cause = JsonUtils.fromJson(raw.d().toString(), ApiErrorCause::class.java)
                ApiError(ex.code(), cause ?: ApiErrorCause.Unknown, raw)
            }.getOrElse {
                it
            }
            // Going through onFailure gives parsed errors the same unwrapping and reporting as
            // transport failures.
            onFailure(call, error)
        }
    }

    abstract fun onResult(result: Any?, error: Throwable?)
}
