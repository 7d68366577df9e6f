/*
 * Gathers small helpers used across the app: hand-written tensor math on MTensor arrays, HTTP and
 * ktor channel helpers, Compose state and dialog helpers, analytics logging, date text, a Volley
 * queue factory and a copy of coroutine resume logic. The tensor functions share one pattern: each
 * first asks CrashReporter.isTracked about this object and skips its work when that returns true,
 * and it reports any Throwable to CrashReporter before returning null or leaving the tensor
 * unchanged. All tensors are flat row-major float arrays, so every index below is computed by hand
 * from getShape values. The functions that build a new tensor return it, and the others edit
 * x.data in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(InternalAPI::class, InternalCoroutinesApi::class)

package app.ops

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.crash.CrashReporter
import app.picker.WheelPickerContent
import app.prefs.AdStateClearer
import app.prefs.AdStateConfigRepository
import app.prefs.adStateConfigDataStore
import com.android.volley.RequestQueue
import com.facebook.appevents.ml.MTensor as Tensor
import com.facebook.appevents.ml.Utils
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.melsanix.voca.lockscreen.LockscreenDeps
import com.melsanix.voca.lockscreen.SavePreferenceIntTask
import dagger.hilt.internal.GeneratedComponent
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import dagger.hilt.internal.GeneratedComponentManager
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.SavedHttpCall
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.http.withCharset
import io.ktor.util.InternalAPI
import io.ktor.util.rootCause
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writer
import java.io.File
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.exp
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.updateUndispatchedCompletion

object TensorUtils {
    /**
     * Distinct marker objects made with the coroutines Symbol type, so holders compare against
     * them by identity.
     */
    val undefinedSentinel: Any = Symbol("UNDEFINED")
    val reusableClaimedSentinel: Any = Symbol("REUSABLE_CLAIMED")

    /**
     * Remembers a state whose value follows the argument only while listenToUpdates is true.
     * holder keeps the last value seen while listening. When listening turns off, the new state
     * starts from that value, not from the current argument. The inner remember is keyed on both
     * inputs, so any change to value or listenToUpdates builds a new MutableState, and writes made
     * to the old one are dropped.
     */
    @Composable
    fun <T> rememberStateValue(value: T, listenToUpdates: Boolean): MutableState<T> {
        val holder = remember { mutableStateOf(value) }
        return remember(listenToUpdates, value) {
            if (listenToUpdates) {
                holder.value = value
                mutableStateOf(value)
            } else {
                mutableStateOf(holder.value)
            }
        }
    }

    /** Transpose a 2D tensor (copies data). */
    fun transpose(x: Tensor): Tensor? {
        // When isTracked returns true, the work is skipped and null comes back.
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val rows = x.getShape(0)
            val cols = x.getShape(1)
            val r = Tensor(intArrayOf(cols, rows))
            val ad = x.data
            val rd = r.data
            for (i in 0 until rows) {
                for (j in 0 until cols) {
                    // The element at row i, column j moves to row j, column i. For example, with
                    // rows 2 and cols 3, ad[1] (0,1) goes to rd[1 * 2 + 0] = rd[2].
                    rd[j * rows + i] = ad[i * cols + j]
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** Permute [d0, d1, d2] → [d2, d1, d0] (copies data). */
    fun permute3d(x: Tensor): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val B = x.getShape(0)
            val S = x.getShape(1)
            val D = x.getShape(2)
            val r = Tensor(intArrayOf(D, S, B))
            val ad = x.data
            val rd = r.data
            // With B=2, S=3 and D=4, source (0,1,2) sits at 0 + 1 * 4 + 2 = 6 and lands at 2 * 6 +
            // 1 * 2 + 0 = 14.
            for (b in 0 until B) {
                for (s in 0 until S) {
                    for (d in 0 until D) {
                        // [D, S, B] indexing: d * (S * B) + s * B + b
                        rd[d * (S * B) + s * B + b] = ad[b * (S * D) + s * D + d]
                    }
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /**
     * takeFrom parses the string and copies its parts into the builder's existing url.
     */
    fun HttpRequestBuilder.setUrl(urlString: String) { url.takeFrom(urlString) }

    /** Adds the charset parameter only to "text" content types. */
    fun ContentType.withCharsetIfText(charset: Charset): ContentType =
        if (contentType.lowercase(Locale.ROOT) == "text") withCharset(charset) else this

    fun HttpClientCall.wrapContent(content: ByteReadChannel): HttpClientCall = wrapWithContent(content)

    @Composable
    fun trackScreen(
        screenName: Any? = Unit,
        analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(LocalContext.current),
        tracker: (FirebaseAnalytics) -> Unit = {}
    ) {
        // tracker runs on first composition and again whenever screenName changes. With the default
        // Unit key it runs once per entry into composition.
        DisposableEffect(screenName) {
            // onDispose is empty, so leaving composition has no tracking side effect.
            tracker(analytics)
            onDispose { }
        }
    }

    @Composable
    fun showDialog(cancelable: Boolean, initialValue: Int? = 0, body: (Int) -> Unit = {}) {
        // Dismiss requests call an empty lambda, so back presses and outside clicks change nothing
        // unless the caller stops composing the dialog. The picker gets initialValue and reports
        // picks through body.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
            content = { WheelPickerContent(initialValue, body) }
        )
    }

    /**
     * Counts a finished play. Once the count reaches the configured limit (20 when unset),
     * clears the stored reward ad state, flags the reward and resets the count.
     */
    @JvmStatic
    fun maybeLoadRewardAd(enabled: Boolean, playCount: Int, stateInterface: LockscreenDeps) {
        if (enabled) {
            val nextCount = playCount + 1
            val limitReached = nextCount >= (stateInterface.quizState.value as Int? ?: 20)
            val scope = stateInterface.scope
            val preferences = stateInterface.repository
            if (limitReached) {
                val repo = AdStateConfigRepository(stateInterface.context.adStateConfigDataStore)
                // Clearing runs in a new IO scope and not in stateInterface.scope, so that scope's
                // lifetime does not govern it. No order is set between this clear and the save
                // below.
                CoroutineScope(Dispatchers.IO).launch { AdStateClearer(repo, "reward_video_dialog_ad_state_config").clear() }
                // This flag is set at once on the caller's thread, before either launched task
                // runs.
                stateInterface.stageState.value = true
                scope.launch { SavePreferenceIntTask(preferences, 0).run() }
            } else {
                scope.launch { SavePreferenceIntTask(preferences, nextCount).run() }
            }
        }
    }

    /** Dense layer: x · w, then bias b added to each row. */
    fun denseLayer(x: Tensor, w: Tensor, b: Tensor): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val rows = x.getShape(0)
            val out = b.getShape(0)
            // If matmul returns null, the !! throws, and the catch below reports it and returns
            // null. The bias length b.getShape(0) must equal w's column count, because it is used
            // as the row stride of r.
            val r = matmul(x, w)!!
            val bd = b.data
            val rd = r.data
            for (i in 0 until rows) {
                for (j in 0 until out) {
                    // For example, rows 2, out 3 and bias [1,2,3] add 1, 2 and 3 to columns 0, 1
                    // and 2 of both rows.
                    rd[i * out + j] += bd[j]
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** Matrix multiply: [M, K] x [K, N] → [M, N]. */
    fun matmul(x: Tensor, w: Tensor): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val M = x.getShape(0)
            // K comes from w's row count. x's column count is never read, so x must have exactly K
            // columns for the flat indexing to stay in bounds.
            val K = w.getShape(0)
            val N = w.getShape(1)
            val r = Tensor(intArrayOf(M, N))
            val ad = x.data
            val bd = w.data
            val rd = r.data
            for (i in 0 until M) {
                for (j in 0 until N) {
                    var sum = 0f
                    for (k in 0 until K) {
                        // Row i of x runs along k with stride 1, and column j of w runs along k
                        // with stride N. For example, with M=1, K=2 and N=1, the result is ad[0] *
                        // bd[0] + ad[1] * bd[1].
                        sum += ad[i * K + k] * bd[k * N + j]
                    }
                    rd[i * N + j] = sum
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** Looks up token embeddings for each text: [batch, 128, dim]. */
    fun encodeTexts(texts: Array<String>, w: Tensor): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val batch = texts.size
            val dim = w.getShape(1)
            // Each text yields exactly 128 token rows. vectorize pads or cuts each text to 128
            // ids, each of which must be below w.getShape(0), or the copy throws and null is returned.
            val r = Tensor(intArrayOf(batch, 128, dim))
            val rd = r.data
            val emb = w.data
            for (b in 0 until batch) {
                val tokens = Utils.vectorize(texts[b], 128)
                for (t in 0 until 128) {
                    val tokId = tokens[t]
                    // Each text owns a block of 128 * dim floats. With dim 64, text 1's token 2
                    // starts at 2 * 64 + 64 * 128 * 1 = 8320.
                    val destOffset = t * dim + dim * 128 * b
                    // Row tokId of the [vocab, dim] table starts at tokId * dim, and the whole row
                    // is copied in one go.
                    val srcOffset = tokId * dim
                    System.arraycopy(emb, srcOffset, rd, destOffset, dim)
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** 1D max pool along the length axis with kernel size [window], stride 1.
     *  Input: [batch, length, channels] → [batch, length - window + 1, channels]. */
    fun maxPool(x: Tensor, window: Int): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val batch = x.getShape(0)
            val length = x.getShape(1)
            val channels = x.getShape(2)
            // length 128 with window 3 gives 126 output positions. A window equal to length gives
            // a single position.
            val outLen = length - window + 1
            val r = Tensor(intArrayOf(batch, outLen, channels))
            val xd = x.data
            val rd = r.data
            for (b in 0 until batch) {
                for (c in 0 until channels) {
                    for (t in 0 until outLen) {
                        val destIdx = b * outLen * channels + t * channels + c
                        val srcIdx = b * length * channels + t * channels + c
                        // Starting at negative infinity lets any real value win the first max. A
                        // NaN input, though, passes through Math.max as NaN.
                        rd[destIdx] = Float.NEGATIVE_INFINITY
                        for (k in 0 until window) {
                            // srcIdx points at position t, and each k moves one position along
                            // length, which is channels floats further on.
                            rd[destIdx] = Math.max(rd[destIdx], xd[k * channels + srcIdx])
                        }
                    }
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** 1D convolution: x [batch, inLen, inChannels], w [kernel, inChannels, outChannels].
     *  Output: [batch, outLen, outChannels] where outLen = inLen - kernel + 1. */
    fun conv2d(x: Tensor, w: Tensor): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            val batch = x.getShape(0)
            val inLen = x.getShape(1)
            val inCh = x.getShape(2)
            val kernel = w.getShape(0)
            val outCh = w.getShape(2)
            // inLen 128 with kernel 5 gives 124 positions. w.getShape(1) is not read, so its middle
            // axis must match x's channel count.
            val outLen = inLen - kernel + 1
            val r = Tensor(intArrayOf(batch, outLen, outCh))
            val xd = x.data
            val wd = w.data
            val rd = r.data

            for (b in 0 until batch) {
                for (oc in 0 until outCh) {
                    for (t in 0 until outLen) {
                        var sum = 0f
                        for (k in 0 until kernel) {
                            for (ic in 0 until inCh) {
                                // This reads x at batch b, position t + k and channel ic. The
                                // batch block has inLen * inCh floats.
                                val xVal = xd[(k + t) * inCh + inLen * inCh * b + ic]
                                // The weight layout is [kernel, inCh, outCh], so the step from one
                                // ic to the next is outCh floats.
                                val wVal = wd[(k * inCh + ic) * outCh + oc]
                                sum = xVal * wVal + sum
                            }
                        }
                        // The output goes to [b, t, oc]. No bias is added here.
                        rd[t * outCh + outLen * outCh * b + oc] = sum
                    }
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** Concatenates 2D tensors along the column axis. */
    fun concatColumns(tensors: Array<Tensor>): Tensor? {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return null
        try {
            // The row count comes from the first tensor, and every other tensor must have at least
            // that many rows. An empty array throws on tensors[0], which is reported, and null
            // comes back.
            val rows = tensors[0].getShape(0)
            var totalCols = 0
            for (p in tensors.indices) { totalCols += tensors[p].getShape(1) }
            val r = Tensor(intArrayOf(rows, totalCols))
            val rd = r.data
            for (row in 0 until rows) {
                var off = row * totalCols
                for (p in tensors.indices) {
                    val pc = tensors[p].getShape(1)
                    // For example, parts [2,3] and [2,5] make [2,8]. For row 1, part 0 copies 3
                    // floats from offset 3 to dest 8, then part 1 copies 5 floats from offset 5 to
                    // dest 11.
                    System.arraycopy(tensors[p].data, row * pc, rd, off, pc)
                    off += pc
                }
            }
            return r
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return null
        }
    }

    /** In-place: adds the bias vector b to the last axis of the 3D tensor x. */
    fun addInPlace(x: Tensor, b: Tensor) {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return
        try {
            val d0 = x.getShape(0)
            val d1 = x.getShape(1)
            val d2 = x.getShape(2)
            val ad = x.data
            // b must hold at least d2 values. Only the first d2 are read, and each is added at the
            // same last-axis index in every [i, j] row.
            val bd = b.data
            for (i in 0 until d0) {
                for (j in 0 until d1) {
                    for (k in 0 until d2) {
                        ad[i * d1 * d2 + j * d2 + k] += bd[k]
                    }
                }
            }
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t)
        }
    }

    /** In-place: reshape a tensor to 2d [rows, cols] by flattening dims > 1. */
    fun reshapeTo2d(x: Tensor) {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return
        try {
            // A tensor with one axis or none is left as it is.
            if (x.shapeSize <= 1) return
            var cols = 1
            // Shape [2, 3, 4] becomes [2, 12]. reshape copies the data into a new array sized for
            // the new shape, so x.data is replaced, not reused.
            for (i in 1 until x.shapeSize) cols *= x.getShape(i)
            val newShape = intArrayOf(x.getShape(0), cols)
            x.reshape(newShape)
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t); return
        }
    }

    /** In-place ReLU: negative values become zero. */
    fun relu(x: Tensor) {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return
        try {
            val ad = x.data
            // The loop covers the whole flat array, whatever the shape, and NaN values stay as
            // they are because NaN < 0f is false.
            for (i in ad.indices) { if (ad[i] < 0f) ad[i] = 0f }
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t)
        }
    }

    /** Softmax along last axis for 2D [rows, cols]. */
    fun softmaxRows(x: Tensor) {
        if (CrashReporter.isTracked(TensorUtils::class.java)) return
        try {
            val rows = x.getShape(0)
            val cols = x.getShape(1)
            val ad = x.data
            for (r in 0 until rows) {
                val off = r * cols
                // Subtracting the row maximum before exp keeps each exponent at or below 0, so exp
                // cannot overflow. This does not change the result.
                var maxV = Float.NEGATIVE_INFINITY
                for (c in off until off + cols) {
                    val v = ad[c]
                    if (v > maxV) maxV = v
                }
                var sum = 0f
                for (c in off until off + cols) {
                    val e = exp((ad[c] - maxV).toDouble()).toFloat()
                    ad[c] = e
                    sum += e
                }
                // The row [1, 2] gives max 2, exps 0.368 and 1, sum 1.368, and then about 0.269
                // and 0.731.
                for (c in off until off + cols) ad[c] /= sum
            }
        } catch (t: Throwable) {
            CrashReporter.report(TensorUtils::class.java, t)
        }
    }

    /** Appends every query pair whose value is not null to [urlString]. */
    fun appendQueryParameters(urlString: String, vararg queries: Pair<String, String?>): String {
        val builder = Uri.parse(urlString).buildUpon()
        // Pairs are appended in the order given. A key already in the URL, or given twice, is
        // appended again rather than replaced, and Uri.Builder encodes the key and the value.
        queries.filter { it.second != null }.forEach { pair ->
            builder.appendQueryParameter(pair.first, pair.second)
        }
        return builder.build().toString()
    }

    /** The "charset" parameter as a [Charset], or null when missing or unsupported. */
    fun HeaderValueWithParameters.charsetOrNull(): Charset? {
        val name = parameter("charset") ?: return null
        return try {
            // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException.
            // Both extend IllegalArgumentException, so both give null.
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Builds a short relative-age label in Korean from a millisecond timestamp. Under one day
     * elapsed, it gives "오늘" when the calendar day matches today and "1일 전" otherwise. Months
     * count as 30 days and years as 12 of those, 360 days. For example, 45 days elapsed gives 45 /
     * 30 = 1, so "1달 전", and 400 days gives 400 / 30 = 13 months, so "1년 전".
     */
    fun Long.toKorean(): String {
        val now = System.currentTimeMillis()
        // Integer division drops partial seconds. A timestamp in the future gives a negative
        // elapsed, which falls into the first branch.
        val elapsed = (now - this) / 1000
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN)
        val today = fmt.format(now)
        val ts = fmt.format(this)
        return when {
            elapsed < 60 -> if (ts == today) "오늘" else "1일 전"
            elapsed / 60 < 60 -> if (ts == today) "오늘" else "1일 전"
            elapsed / 3600 < 24 -> if (ts == today) "오늘" else "1일 전"
            elapsed / 86400 < 30 -> "${elapsed / 86400}일 전"
            elapsed / 86400 / 30 < 12 -> "${elapsed / 86400 / 30}달 전"
            else -> "${elapsed / 86400 / 30 / 12}년 전"
        }
    }

    /**
     * Unwraps component managers recursively until it reaches a GeneratedComponent, and then casts
     * that to entryPoint. cast throws ClassCastException when the component does not implement
     * entryPoint, and the !! throws when a manager returns null.
     */
    fun <T> getComponent(entryPoint: Class<T>, component: Any): T {
        return when (component) {
            is GeneratedComponent -> entryPoint.cast(component)
            is GeneratedComponentManager<*> -> getComponent(entryPoint, component.generatedComponent()!!)
            else -> throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    component.javaClass,
                    GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java
                )
            )
        }
    }

    /**
     * For host "h" and port 8080, this yields "h:8080".
     */
    val Url.hostAndPort: String
        get() = "$host:$port"

    /**
     * Copies [input] into a new channel in this scope; the new channel turns a socket timeout
     * close cause into ktor's SocketTimeoutException for the request.
     */
    fun CoroutineScope.pipeFrom(input: ByteReadChannel, request: HttpRequestData): ByteChannel {
        // The lambda maps the close cause. A cause whose root is java.net's SocketTimeoutException
        // becomes ktor's request-bound SocketTimeoutException, and any other cause passes through
        // as it is. false turns auto-flush off.
        val replacementChannel = ByteChannel(false) { cause ->
            if (cause?.rootCause is java.net.SocketTimeoutException) SocketTimeoutException(request, cause) else cause
        }
        // The copy runs as a child coroutine of the receiver scope. The channel is returned at
        // once, before any bytes move, and cancelling the scope stops the copy.
        writer(EmptyCoroutineContext, replacementChannel) {
            input.copyTo(replacementChannel)
        }
        return replacementChannel
    }

    /** Copies this channel into a new one in [context] and reports the copied bytes to [listener]. */
    fun ByteReadChannel.observeProgress(
        context: CoroutineContext,
        contentLength: Long?,
        listener: suspend (Long, Long) -> Unit
    ): ByteReadChannel {
        // GlobalScope means the copy is not a child of the caller's job.
        return GlobalScope.writer(context, autoFlush = true) {
            val bytesCopied = this@observeProgress.copyTo(channel)
            // The listener is called once, after the whole body is copied, and not per chunk. With
            // no content length, both arguments are the copied byte count.
            listener(bytesCopied, contentLength ?: bytesCopied)
        }.channel
    }

    /**
     * Each call builds a new queue with its own disk cache under cacheDir/volley and starts its
     * dispatcher threads right away, so callers must keep and reuse the result.
     */
    fun createRequestQueue(context: Context): RequestQueue {
        val network = BasicNetwork(HurlStack())
        val cacheDir = File(context.cacheDir, "volley")
        val queue = RequestQueue(DiskBasedCache(cacheDir), network)
        queue.start()
        return queue
    }

    /** Converts "yyyy-MM-dd HH:mm:ss" into "yyyy.MM.dd". */
    fun reformatDate(date: String): String? {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
        val outputFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN)
        // DateFormat.parse(String) throws ParseException when the text does not start with the
        // input pattern. Time fields are read and then dropped from the output.
        val parsed: Date? = inputFormat.parse(date)
        return if (parsed != null) outputFormat.format(parsed) else null
    }

    @OptIn(ExperimentalSnapperApi::class)
    @Composable
    fun rememberLazyListScrollHandler(
        lazyListState: LazyListState,
        onMove: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsets.Center
    ): LazyListSnapperLayoutInfo {
        // onMove is a remember key, so passing a new lambda on each recomposition rebuilds the
        // layout info every time. The default SnapOffsets.Center stays stable.
        return remember(lazyListState, onMove) {
            LazyListSnapperLayoutInfo(lazyListState, onMove)
        }
    }

    /**
     * Resumes with [result]; a dispatched continuation is dispatched when needed, otherwise
     * resumed in place unless its job was already cancelled.
     */
    fun <T> Continuation<T>.resumeCancellable(result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        if (this is DispatchedContinuation<T>) {
            val exception = result.exceptionOrNull()
            val state: Any? = if (exception == null) {
                if (onCancellation != null) CompletedWithCancellation(result.getOrNull(), onCancellation) else result.getOrNull()
            } else {
                CompletedExceptionally(exception)
            }
            if (dispatcher.isDispatchNeeded(context)) {
                // The state and mode are stored before dispatch because the dispatched run reads
                // them from the continuation.
                _state = state
                resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // When an unconfined loop is already running on this thread, the resume is queued
                // on it rather than run nested.
                if (eventLoop.isUnconfinedLoopActive) {
                    _state = state
                    resumeMode = 1
                    eventLoop.dispatchUnconfined(this)
                } else {
                    // Raising the use count marks this thread's loop as active, so nested
                    // unconfined resumes queue up, and the drain loop below runs them.
                    eventLoop.incrementUseCount(true)
                    try {
                        var cancelled = false
                        val job = context[Job]
                        // A job that is no longer active wins: the stored state gets the cancel
                        // cause, and the continuation resumes with that failure instead of the
                        // result.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            cancelCompletedResult(state, cause)
                            resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val delegate = continuation
                            val delegateContext = delegate.context
                            // The delegate's thread context elements are installed for the resume.
                            // The finally block restores them, unless the undispatched completion
                            // reports that it will clear them itself.
                            val oldValue = updateThreadContext(delegateContext, countOrElement)
                            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                                delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(result)
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    restoreThreadContext(delegateContext, oldValue)
                                }
                            }
                        }
                        // Runs every unconfined event queued during the resume before the use
                        // count drops.
                        while (eventLoop.processUnconfinedEvent()) { }
                    } catch (e: Throwable) {
                        handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
        } else {
            resumeWith(result)
        }
    }

    /** Reads the whole response body and returns a call that keeps it in memory. */
    internal suspend fun HttpClientCall.saveResponseBody(): SavedHttpCall {
        // Suspends until the body channel ends and holds every byte in memory, so very large
        // bodies are fully buffered.
        val responseBody = response.content.readRemaining().readBytes()
        return SavedHttpCall(client, request, response, responseBody)
    }

    fun FirebaseAnalytics.logScreenView(displayName: String) {
        // The same text is sent as both the screen name and the screen class.
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, displayName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, displayName)
        }
    }
}
