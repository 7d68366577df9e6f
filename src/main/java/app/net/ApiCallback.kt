/*
 * Adapts a Retrofit Callback so subclasses handle every call outcome through the single onResult
 * method. A response with a body goes straight to onResult; a response without one becomes an
 * error that, like a transport failure, passes through onFailure, where it is logged and delivered
 * with a null result. The companion also holds two Coil sizing helpers that work on a
 * ViewSizeResolver and share no state with the callback.
 */
package app.net

import android.view.ViewGroup
import app.storage.JsonUtils
import coil.size.Dimension
import coil.size.Size
import coil.size.ViewSizeResolver
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.util.SdkLog
import com.kakao.sdk.network.ExceptionWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    companion object {

        // Resolves the view's size from its layout params, falling back to its measured size; null if unknown.
        fun computeSizeSpec(params: ViewSizeResolver<*>): Size? {
            var widthValue: Dimension
            val lp = params.view.layoutParams
            val lpWidth = lp?.width ?: -1
            val viewWidth = params.view.width
            // When subtractPadding is set, left and right padding are removed from the width used
            // below.
            val widthPadding = if (params.subtractPadding) {
                params.view.paddingLeft + params.view.paddingRight
            } else {
                0
            }
            widthValue = when {
                // WRAP_CONTENT maps to Dimension.Undefined instead of a pixel count.
                lpWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
                // A 300 px layout width with 20 px padding per side gives Dimension.Pixels(260).
                // MATCH_PARENT (-1) never passes this test.
                lpWidth - widthPadding > 0 -> Dimension.Pixels(lpWidth - widthPadding)
                // Otherwise the laid-out width is used; it is 0 before layout, so a MATCH_PARENT
                // view not yet measured makes the method return null.
                viewWidth - widthPadding > 0 -> Dimension.Pixels(viewWidth - widthPadding)
                else -> null
            } ?: return null
            val lpHeight = lp?.height ?: -1
            val viewHeight = params.view.height
            val heightPadding = if (params.subtractPadding) {
                params.view.paddingTop + params.view.paddingBottom
            } else {
                0
            }
            var heightValue: Dimension
            heightValue = when {
                // Height follows the same three rules, and a null on either axis makes the whole
                // result null.
                lpHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
                lpHeight - heightPadding > 0 -> Dimension.Pixels(lpHeight - heightPadding)
                viewHeight - heightPadding > 0 -> Dimension.Pixels(viewHeight - heightPadding)
                else -> null
            } ?: return null
            return Size(widthValue, heightValue)
        }

        /**
         * Size.ORIGINAL has both dimensions Undefined, so a view sized WRAP_CONTENT on both axes
         * gives a result for which this returns true.
         */
        fun isEmptyConstraints(constraints: Size): Boolean {
            return constraints == Size.ORIGINAL
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // An ExceptionWrapper is replaced by its origin, so logging and onResult see the
        // underlying exception.
        val th = if ((t is ExceptionWrapper)) t.origin else t
        SdkLog.e(th)
        onResult(null, th)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (body != null) {
            SdkLog.i(body)
            onResult(body, null)
        } else {
            // A null body, including one from an error status, becomes an HttpException that
            // carries the status code and raw response.
            val ex = HttpException(response)
            var errorJson: String? = null
            // Parse the error body into an ApiError; any failure on the way is reported as is.
            val error = runCatching {
                val errorBody = ex.response()?.errorBody()
                if (errorBody != null)  {
                    // string() reads the whole error body, which can be read only once.
                    errorJson = errorBody.string()
                }
                val raw = JsonUtils.fromJson(errorJson!!, ApiErrorResponse::class.java) as ApiErrorResponse
                // raw.code is parsed again as text into an ApiErrorCause; a null result falls back
                // to ApiErrorCause.Unknown.
                val cause = JsonUtils.fromJson(raw.code.toString(), ApiErrorCause::class.java) as ApiErrorCause?
                ApiError(ex.code(), cause ?: ApiErrorCause.Unknown, raw)
            }.getOrElse {
                // When any step throws, that exception itself replaces the ApiError.
                it
            }
            // Going through onFailure logs and delivers this error exactly like a transport
            // failure, with a null result.
            onFailure(call, error)
        }
    }

    /**
     * For each call outcome exactly one argument is set: a body with a null error, or a null
     * result with an error.
     */
    abstract fun onResult(result: T?, error: Throwable?)
}
