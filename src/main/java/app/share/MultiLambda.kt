/*
 * Dispatches on kind to one of several callbacks over one target: kind 0 submits a task, kind 1
 * handles a Kakao sharing result, kinds 2 and 3 render lock-screen content, and the rest add HTTP
 * headers. The target's type depends on kind and is cast at each use, so a mismatched pair throws
 * ClassCastException; invoke returns Unit in every case.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.links.ShareActivityHolder
import app.navgraph.showLockscreen
import com.kakao.sdk.share.model.SharingResult
import com.melsanix.voca.lockscreen.AutoSizeTextView
import com.melsanix.voca.lockscreen.LockScreenUi
import com.safedk.android.utils.Logger
import java.net.HttpURLConnection
import lf.HeaderBuilder
import v4.RequestBuilder
import app.http2.HeaderMultimap

class MultiLambda(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any {

    @Composable
    fun renderContent() {
        when (kind) {
            // Only kind 2 shows the lock screen; any other kind renders a word card from the text
            // view's word item.
            2 -> showLockscreen(target as NavHostController)
            else -> LockScreenUi.wordCard((target as AutoSizeTextView).getWordItem())
        }
    }

    fun addHeaders(key: String, values: List<String?>) {
        when (kind) {
            6 -> (target as HeaderBuilder).headers.appendAll(values, key)
            else -> (target as HeaderMultimap).addAll(values, key)
        }
    }

    fun addHeader(key: String, value: String) {
        when (kind) {
            4 -> (target as HttpURLConnection).addRequestProperty(
                key,
                value
            )
            else -> if (key != "Content-Length" && key != "Expect"
            ) {
                (target as RequestBuilder).header(key, value)
            }
        }
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any {

        when (kind) {
            0 -> {
                val task = com.applovin.impl.sdk.nativeAd.e(
                    15,
                    arg2 as Int?,
                    target as List<*>
                )
                // Any exception from submitting the task is caught and ignored.
                try {
                    com.facebook.o_2.c().execute(task)
                } catch (ignored: Exception) {
                }
            }
            2, 3 -> {
                // Runs the composable content with the composer handed in by the caller
                val content: @Composable () -> Unit = { renderContent() }
                // The composable lambda is called with the caller's Composer and change flags, so
                // renderContent joins the caller's composition.
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                render(arg1 as Composer, (arg2 as Number).toInt())
            }
            1 -> {
                val originResult = arg1 as SharingResult?
                val error = arg2 as Throwable?

                if (error != null) {
                    Log.e("kakaoShare","카카오톡 공유 실패",error)
                } else if (originResult != null) {
                    Log.d("kakaoShare","카카오톡 공유 성공 ${originResult.intent}")
                    // On success the result's intent is launched with the holder's context before
                    // its warning and argument messages are logged.
                    startActivityChecked((target as ShareActivityHolder).context , originResult.intent)

                    Log.w("kakaoShare","Warning Msg: ${originResult.warningMsg}")
                    Log.w("kakaoShare","Argument Msg: ${originResult.argumentMsg}");
                }
            }
            4,5 -> addHeader(arg1 as String, arg2 as String)
            6 -> addHeaders(arg1 as String, arg2 as List<String?>)
            else -> addHeaders(arg1 as String, arg2 as List<String?>)

        }
        return Unit
    }

    companion object {

        @JvmStatic
        fun startActivityChecked(ctx: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns quietly; a null context with a non-null intent throws at the
            // !! check.
            if (intent == null)return
            ctx!!.startActivity(intent)
        }

    }
}
