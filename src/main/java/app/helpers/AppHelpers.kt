/*
 * Collects standalone helpers: Parcel and JSON parsing, intent builders for the login SDK's
 * authorization screens, a cached-or-download lookup for text-to-speech audio, date-format and
 * string utilities, recursive folder deletion, and Compose wrappers for a pager and a remote
 * image. Most functions are independent and stateless. Shared state is touched in two places.
 * Coil3RemoteImage fills the loader slot h1.m_2.f once, under a lock, through buildDataStore.
 * getTtsFile reaches the TTS cache directory and database through
 * TextToSpeechInitProvider.appContext, which must be set before it runs.
 */
package app.helpers

import ads.config.AdConfig
import ads.holder.RewardedAdHolder
import ads.host.AdHostActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.applovin.mediation.ads.MaxRewardedAd
import com.kakao.sdk.auth.AuthCodeHandlerActivity
import com.kakao.sdk.auth.TalkAuthCodeActivity
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.melsanix.tts_module.TextToSpeechInitProvider
import com.melsanix.worker_repo_impl.file.tts.UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
import com.melsanix.worker_repo_impl.file.tts.UnManagingTTSFileDeleteWorker
import files.FileUtils
import hashing.HashUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import okio.Path
import org.json.JSONObject
import tts.entity.TtsFileEntity
import tts.repository.TtsFileRepository

/**
 * Uses the identity hash rather than hashCode, so an overridden hashCode can't change it; the
 * result is unpadded lowercase hex, e.g. identity hash 255 gives "ff".
 */
fun hexIdentityHash(obj: Any?): String =
    Integer.toHexString(System.identityHashCode(obj))

/**
 * Instances of oh.g_2 print with their own toString; anything else gets "toString@hash", and if
 * that toString throws, runCatching falls back to the class name, so a debug string is produced
 * even when toString fails.
 */
fun continuationDebugString(continuation: Continuation<*>): String =
    if (continuation is oh.g_2) {
        continuation.toString()
    } else {
        runCatching { "$continuation@${hexIdentityHash(continuation)}" }
            .getOrElse { continuation.javaClass.name + "@" + hexIdentityHash(continuation) }
    }

@JvmField
val defaultLambda: g2.o_2 = g2.o_2(0)

/**
 * Reads data.igniteVersion and whether data.features holds an entry whose type equals GET_PROPERTY
 * ignoring case. Missing data, features or keys leave the defaults of an empty string and false.
 * Any exception is logged, not thrown, and s0.a_2 is still built from whatever had been read.
 */
fun parseIgniteVersion(responseObj: JSONObject): s0.a_2 {
    var igniteVersion = ""
    var isAppliedGetProp = false

    try {
        if (responseObj.has("data")) {
            val dataObject = responseObj.optJSONObject("data")
            if (dataObject != null) {
                igniteVersion = dataObject.optString("igniteVersion", "")
                if (dataObject.has("features")) {
                    val features = dataObject.optJSONArray("features")
                    if (features != null) {
                        // 마지막 데이터부터 확인
                        for (i in features.length() - 1 downTo 0) {
                            val feature = features.optJSONObject(i)
                            // The break stops at the first match found from the end; since only a
                            // boolean is kept, the scan order affects how much is read, not the
                            // result.
                            if (feature.has("type") && "GET_PROPERTY".equals(feature.optString("type", ""), ignoreCase = true)) {
                                isAppliedGetProp = true
                                break
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        x0.a_2.b("IgniteVersionParser: exception on parse: %s", e.message)
    }

    return s0.a_2(isAppliedGetProp, igniteVersion)
}

/**
 * Mirrors writeNullableParcelable: the presence int is read first, and any nonzero value, not only
 * 1, makes it unparcel through creator. The caller must read at the same position the writer
 * wrote.
 */
fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
    val hasParcelable = readInt()
    return if (hasParcelable==0) null else creator.createFromParcel(this)
}

/**
 * Writes the marker 1 then the payload, or only 0 for null, so a null costs one int in the parcel.
 */
fun Parcel.writeNullableParcelable(parcelable: Parcelable?, flags: Int) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, flags)
    } else {
        writeInt(0)
    }
}

/**
 * Picks the target activity at call time: when c1.j_2.j is true, the automotive web view class is
 * looked up by name, so it has to be on the classpath only in that mode, and its absence becomes a
 * ClientError with cause IllegalState.
 */
fun createAuthorizeIntent(context: Context, fullUri: Uri, redirectUri:String, resultReceiver :Parcelable): Intent {
    return Intent(
        context,
        if (c1.j_2.j) {
            try {
                Class.forName("com.kakao.sdk.automotive.AutomotiveWebViewActivity")
            } catch (e: ClassNotFoundException) {
                throw ClientError(ClientErrorCause.IllegalState, "Please initialize the SDK using 'KakaoSdk.initForAutomotive()'")
            }
        } else {
            AuthCodeHandlerActivity::class.java
        }
    ).apply {
        // Receiver, full authorize URI and redirect URI travel in one nested bundle under
        // key.bundle, so the receiving activity reads them from that bundle, not from the intent's
        // top-level extras.
        putExtra("key.bundle", Bundle().apply {
            putParcelable("key.result.receiver", resultReceiver)
            putParcelable("key.full_authorize_uri", fullUri)
            putString("key.redirect_uri", redirectUri)
        })
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, and context here can be any Context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/**
 * Returns the cached audio for uri when the database has an entry whose file exists and is
 * non-empty; otherwise downloads it and records it. Returns null when the download fails, and a
 * failure leaves the database untouched. TextToSpeechInitProvider.appContext must be set, or each
 * !! throws.
 */
suspend fun getTtsFile(uri : Uri) : File?{
    val ttsAudioDirPath = "tts_audio${File.separator}"
    val ttsAudioDir = File(TextToSpeechInitProvider.appContext!!.cacheDir, ttsAudioDirPath)
    // A plain file sitting at the directory's path is deleted first, since mkdirs can't create a
    // directory over an existing file.
    if(!ttsAudioDir.exists()) {
        ttsAudioDir.mkdirs()
    } else if(!ttsAudioDir.isDirectory){
        FileUtils.delete(ttsAudioDir)
        ttsAudioDir.mkdirs()
    }

    val repository = TtsFileRepository(
        f4.b_2.a(TextToSpeechInitProvider.appContext!!, TextToSpeechInitProvider.TtsEntryPoint::class.java).ttsFileDao()
    )
    val audioInfo = repository.findByRemoteUrl(uri.toString())
    if(audioInfo != null){
        val fileName = audioInfo.fileName
        if(fileName != null) {
            val cachedFile = File(TextToSpeechInitProvider.appContext!!.cacheDir, ttsAudioDirPath+fileName)
            if(cachedFile.exists()){
                // A zero-length file is treated as unusable: it is deleted, ignoring failures, and
                // control falls through to a fresh download instead of returning it.
                if (Files.size(cachedFile.toPath()) <= 0L) {
                    runCatching {
                        cachedFile.delete()
                    }
                } else {
                    return cachedFile
                }
            }
        }
    }

    val context = TextToSpeechInitProvider.appContext!!
    // The target is the relative path tts_audio/<HashUtils.hash of the URL>, so the name depends
    // only on the URL.
    val result = FileUtils.download(
        context,
        File("tts_audio", HashUtils.hash(uri.toString())).toString(),
        uri.toString()
    )
    if (result.isSuccess) {
        val dao = f4.b_2.a(TextToSpeechInitProvider.appContext!!, TextToSpeechInitProvider.TtsEntryPoint::class.java).ttsFileDao()
        val remoteUrl = uri.toString()
        // Strips an optional http or https scheme, a host of up to three dot-separated labels and
        // the /tts/ segment, keeping the path after it; a URL without that shape is left
        // unchanged.
        val relativePath = Regex("^((http|https)://)?[a-zA-Z0-9_-]+\\.?[a-zA-Z0-9_-]+\\.?[a-zA-Z0-9_-]+/tts/").replace(remoteUrl, "")
        // Removes each slash followed by a dot and name characters, e.g. voice/.tmp becomes voice,
        // while voice/clip.mp3 is kept because its slash isn't followed by a dot.
        val name = Regex("/\\.[a-zA-Z0-9._-]+").replace(relativePath, "")
        // The entity, built from the stripped name, the URL and its hash, goes through ng.a0_2.b
        // and is spread into insert as an array.
        val entities = (ng.a0_2.b(TtsFileEntity(name, remoteUrl, HashUtils.hash(remoteUrl))) as Collection<TtsFileEntity>)
            .toTypedArray()
        dao.insert(*entities)
    }
    return result.getOrNull()
}

/**
 * Copies each slot of the f.h_2 builder made from the context into an f.p_2, replacing null
 * optional slots c through g with defaults; slot g, when null, becomes an f.b_2 made of five
 * ng.m0.b values.
 */
fun buildDataStore(filesDir: Context) : f.p_2 {
    val builder = f.h_2(filesDir)
    val context = builder.a as Context
    val defaults = builder.b as p.a_2
    val firstLazy = builder.c as mg.h_2? ?: mg.i_2.a(f.f_2(builder, 0))
    val secondLazy = builder.d as mg.h_2? ?: mg.i_2.a(f.f_2(builder, 1))
    val thirdLazy = builder.e as mg.h_2? ?: mg.i_2.a(f.g_2.f)
    val listenerFactory = builder.f as f.d? ?: f.d.h8
    var registry = builder.g as f.b_2?
    if (registry == null) {
        val empty = ng.m0.b
        registry = f.b_2(empty, empty, empty, empty, empty)
    }
    val options = builder.h_3 as t.h_2
    a9.a_2.B(builder.i)
    return f.p_2(context, defaults, firstLazy, secondLazy, thirdLazy, listenerFactory, registry, options)
}

/**
 * Converted with the density read from LocalDensity, so it can only run during composition.
 */
@Composable
fun Int.integerToPackedDp(): TextUnit = LocalDensity.current.run { this@integerToPackedDp.toSp() }

@Composable
fun Int.packedDp(): TextUnit = integerToPackedDp()

/**
 * Float counterpart of integerToPackedDp, reading the same LocalDensity.
 */
@Composable
fun floatToPackedDp(value: Float): TextUnit = with(LocalDensity.current) { value.toSp() }

// Fails on the first element, if the list has any.
fun requireNoElements(list: List<*>) {
    val iterator = list.iterator()
    if (iterator.hasNext()) {
        a9.a_2.B(iterator.next())
        throw NullPointerException()
    }
}

/**
 * Builds an intent for TalkAuthCodeActivity that carries, under key.login.intent, a second intent
 * with the CAPRI_LOGGED_IN_ACTIVITY action plus the app key, redirect URI, KA header and extra
 * parameters; the outer intent adds the request code and a bundle holding the result receiver
 * under key.bundle.
 */
fun createTalkAuthIntent(
    context: Context,
    requestCode: Int,
    clientId: String,
    redirectUri: String,
    kaHeader: String,
    extras: Bundle,
    resultReceiver: Parcelable
) = Intent(context, TalkAuthCodeActivity::class.java)
    .putExtra(
        "key.login.intent",
        Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
            .addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.kakao.sdk.talk.appKey", clientId)
            .putExtra("com.kakao.sdk.talk.redirectUri", redirectUri)
            .putExtra("com.kakao.sdk.talk.kaHeader", kaHeader)
            .putExtra("com.kakao.sdk.talk.extraparams", extras)
    )
    .putExtra("key.request.code", requestCode)
    .putExtra("key.bundle", Bundle().apply { putParcelable("key.result.receiver", resultReceiver) })

/**
 * Alternates characters from this and b, starting with this. This may be as long as b or one
 * longer, e.g. "ace".interleave("bd") gives "abcde" and "ab".interleave("cd") gives "acbd". Any
 * other length difference fails require with IllegalArgumentException.
 */
fun String.interleave(b: String): String {
    require(length - b.length in 0..1) { "Invalid input received" }
    val stringBuilder = StringBuilder(b.length + length)
    for (i in 0..<length) {
        stringBuilder.append(this[i])
        // The guard matters when this is one longer: its last character has no partner in b.
        if (b.length > i) stringBuilder.append(b[i])
    }
    return stringBuilder.toString()
}

/**
 * The receiver picks the date pattern and other the time pattern, using style numbers 0 to 3 as in
 * java.text.DateFormat's FULL, LONG, MEDIUM and SHORT; e.g. 2.toDateTimeFormat(3) gives "MMM d,
 * yyyy h:mm a". Locale.US is fixed, so month and day names are English whatever the device locale.
 */
fun Int.toDateTimeFormat(other: Int): SimpleDateFormat {
    val datePattern = when (this) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: ${this}")
    }
    val timePattern = when (other) {
        // Styles 0 and 1 share one pattern, both including the time zone.
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $other")
    }
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

/**
 * All four parsers call e0.q_2.a with the reader and composition and differ only in the scale, the
 * fourth argument, the final boolean and the wrapping; here they are 1.0f, m3.e.b, false and
 * b0.a_2 with 0.
 */
@Throws(IOException::class)
fun parseUnscaledValue(reader: f0.d, composition: u.a_2): b0.a_2 =
    b0.a_2(e0.q_2.a(reader, composition, 1.0f, m3.e.b, false), 0)

/**
 * The only variant producing b0.b_2 and the only one whose scale depends on a flag: g0.h_2.c()
 * when scaleToDp is true, else 1.0f.
 */
@Throws(IOException::class)
fun parseOptionallyScaledValue(reader: f0.c_2, composition: u.a_2, scaleToDp: Boolean): b0.b_2 =
    b0.b_2(e0.q_2.a(reader, composition, if (scaleToDp) g0.h_2.c() else 1.0f, y5.b_2.c, false))

/**
 * Same as parseUnscaledValue except a1.b_2.c as fourth argument and 2 as the wrapper's int.
 */
@Throws(IOException::class)
fun parseUnscaledValueWithAltParser(reader: f0.d, composition: u.a_2): b0.a_2 =
    b0.a_2(e0.q_2.a(reader, composition, 1.0f, a1.b_2.c, false), 2)

/**
 * Always scaled by g0.h_2.c(), passes true as the final boolean and 3 as the wrapper's int.
 */
@Throws(IOException::class)
fun parseDpScaledValue(reader: f0.d, composition: u.a_2): b0.a_2 =
    b0.a_2(e0.q_2.a(reader, composition, g0.h_2.c(), g1.b_2.g, true), 3)

/*
* Deletes everything inside the folder; keeps going past failures and rethrows the first one.
* */
fun deleteRecursively(fileSystem: i.f_2, folder: Path) {
    // A folder that doesn't exist counts as already empty, so the function returns without error.
    val paths = try {
        fileSystem.list(folder)
    } catch (e: FileNotFoundException) {
        return
    }
    // Only the first IOException is kept and rethrown after the loop, so later failures are
    // dropped but every sibling is still attempted; the folder itself is left in place.
    var firstException: IOException? = null
    for (path in paths) {
        try {
            // Children of a subdirectory are removed before the subdirectory; if that recursion
            // throws, this path's own delete is skipped because both share the try.
            if (fileSystem.metadata(path).isDirectory) {
                deleteRecursively(fileSystem, path)
            }
            fileSystem.delete(path)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * Lays pages out in a LazyColumn or LazyRow driven by state.a, after wiring state to the fling
 * behavior and starting four effects keyed on the page count, the state and the layout inputs.
 * Every lambda handed to LaunchedEffect or used as list content is built inside remember, so
 * recomposition reuses it until one of its inputs changes.
 */
@Composable
fun PagerLayout(
    pageCount: Int,
    modifier: Modifier,
    state: a2.s_2,
    reverseLayout: Boolean,
    itemSpacing: Dp,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    key:((Int)-> Any)?,
    contentPadding: PaddingValues,
    enabled: Boolean,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: zg.d
) {
    // A negative count is rejected before any effect starts; zero pages is allowed.
    require(pageCount >= 0) { "pageCount must be >= 0" }

    // Assigned into state.g_4 on each composition, but the g.m_2 object is recreated only when
    // flingBehavior changes.
    state.g_4.value = remember(flingBehavior) { g.m_2(flingBehavior, 3) }

    // LaunchedEffect cancels and restarts its coroutine only when its keys change, so this one
    // reruns for a new pageCount and otherwise keeps running across recompositions.
    LaunchedEffect(
        pageCount,
        remember(state, pageCount) { a2.c_2(state, pageCount, null) } as suspend CoroutineScope.() -> Unit
    )
    LaunchedEffect(
        state,
        remember(state) { a2.g_2(state, null) } as suspend CoroutineScope.() -> Unit
    )
    LaunchedEffect(
        state,
        remember(state) { a2.h_2(state, null) } as suspend CoroutineScope.() -> Unit
    )

    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on every input that a2.i_2 receives, so it restarts with fresh values whenever any of
    // them changes.
    LaunchedEffect(
        density, contentPadding, isVertical, layoutDirection, reverseLayout, state,
        block = remember(density, state, isVertical, reverseLayout, contentPadding, layoutDirection) {
            a2.i_2(density, state, isVertical, reverseLayout, contentPadding, layoutDirection, null)
        } as suspend CoroutineScope.() -> Unit
    )

    val pagerScope = remember(state) { a2.n_2(state) }
    // Gets !isVertical and isVertical, so exactly one of the two flags is true; it's rebuilt only
    // when the orientation flips.
    val nestedScrollConnection = remember(isVertical) { a2.a_2(!isVertical, isVertical) }

    // Both branches share state.a, padding, fling and the enabled flag; spacing goes on the main
    // axis, the other alignment on the cross axis, and a2.k_2 gets 0 for the column and 1 for the
    // row as its last argument.
    if (isVertical) {
        LazyColumn(
            modifier = modifier,
            state = state.a,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = Arrangement.spacedBy(itemSpacing, verticalAlignment),
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = enabled,
            content = remember(pageCount, key, nestedScrollConnection, content, pagerScope) {
                a2.k_2(pageCount, key, nestedScrollConnection, content, pagerScope, 0, 0)
            } as LazyListScope.() -> Unit
        )
    } else {
        LazyRow(
            modifier = modifier,
            state = state.a,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing, horizontalAlignment),
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = enabled,
            content = remember(pageCount, key, nestedScrollConnection, content, pagerScope) {
                a2.k_2(pageCount, key, nestedScrollConnection, content, pagerScope, 0, 1)
            } as LazyListScope.() -> Unit
        )
    }
}


/**
 * Horizontal-only entry point: it forwards to PagerLayout with isVertical false and the default
 * centered horizontal alignment. The default state comes from xa.a_2.U(0), and the default fling
 * behavior is built in the parameter default from the spline decay spec and state.a.
 */
@Composable
fun Pager(
    pageCount: Int,
    modifier: Modifier = Modifier,
    state: a2.s_2 = xa.a_2.U(0),
    reverseLayout: Boolean = false,
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: FlingBehavior = run {
        PaddingKt.c(contentPadding, LayoutDirection.Ltr)
        val decayAnimationSpec = rememberSplineBasedDecay<Float>()
        val layoutInfo = i1.f_2.v(state.a, o0.a_2.t)
        com.facebook.appevents.i_2.z(layoutInfo, decayAnimationSpec, ve.k_2.a, a2.m_2.f, currentComposer)
    },
    key:((Int)-> Any)?=null,
    enabled: Boolean = true,
    content: zg.d
) = PagerLayout(pageCount,modifier,state,reverseLayout,itemSpacing,false,flingBehavior,key,contentPadding,enabled,verticalAlignment,content = content)


/**
 * Resolves an image loader and passes it with every display parameter to xa.a_2.H. A loader
 * provided through the composition local g.a0_2.a takes precedence; otherwise the process-wide one
 * in h1.m_2.f is used.
 */
@Composable
fun Coil3RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: Function1<*, *> = g.g_2.f,
    onState: Function1<*, *>? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1
) {
    // Falls back to the shared loader, created once on first use.
    val imageLoader: f.i_2 = (g.a0_2.a.current as f.i_2?) ?: run {
        val context = LocalContext.current
        // Double-checked: the read outside the lock skips synchronizing once the loader exists,
        // and the read inside it stops two threads that both saw null from building two loaders.
        h1.m_2.f ?: synchronized(h1.m_2.d) {
            h1.m_2.f ?: run {
                context.applicationContext
                // Built from the application context rather than the composable's own context, so
                // the cached loader doesn't hold on to any single Activity.
                buildDataStore(context.applicationContext).also { h1.m_2.f = it }
            }
        }
    }
    xa.a_2.H(
        model,
        contentDescription,
        imageLoader,
        modifier,
        transform,
        onState,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        filterQuality
    )
}
