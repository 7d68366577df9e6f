/*
 * Adapts a two-argument callback into calls to onResult, and, being typed as (Any?, Any?) -> Unit,
 * it can be passed wherever such a function is expected; kind is fixed at construction and decides
 * how both arguments are cast and what gets forwarded.
 */
package app.fortune

import android.util.Log
import app.calendar3.CalendarDayInfo
import com.kakao.sdk.share.model.SharingResult

class KakaoShareCallback(
    private val kind: Int,
    private val onResult: (Any?) -> Unit
) : (Any?, Any?) -> Unit {
    // kind 0: 카카오톡 공유 결과를 로그로 남기고 콜백에 전달, 그 외: 시작/종료 날짜 쌍을 콜백에 전달
    override fun invoke(
        sharingResult: Any?,
        throwable: Any?
    ) {
        when (kind) {
            0 -> {
                // Nullable casts let null through, but a non-null argument of another type throws
                // ClassCastException.
                val result = sharingResult as SharingResult?
                val error = throwable as Throwable?
                when {
                    // Error is checked first, so when both arguments are set only the failure is
                    // logged; when both are null nothing happens.
                    error != null -> {
                        Log.e("kakaoShare", "카카오톡 공유 실패", error)
                    }

                    result != null -> {
                        Log.d("kakaoShare", "카카오톡 공유 성공 ${result.intent}")

                        onResult(result.intent)
                    }
                }
            }

            else -> {
                // These casts are non-nullable, so a null argument throws instead of being
                // forwarded.
                val startInfo = sharingResult as CalendarDayInfo
                val endInfo = throwable as CalendarDayInfo
                onResult(startInfo to endInfo)
            }
        }
    }
}
