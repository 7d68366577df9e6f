/*
 * Collects lowercase text from views and matches it against indicator strings, places popups
 * relative to an anchor, and owns a lazily built FirebaseRemoteConfig. Text collection descends
 * through child views: a TextView leaf contributes its text, an EditText contributes nothing, and
 * a container recurses. collectViewKeys gathers a view's own hint, tag, content description and
 * resource entry name, and matchesIndicators tests indicators against such keys. Almost every
 * scanning method is wrapped by CrashReporter: it returns early while the class or instance is
 * tracked, and on any Throwable it reports it and yields null or false.
 */
package app.rules

import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import app.bubble.BubbleShape
import app.crash.CrashReporter
import app.data2.ExceptionLogger
import app.data2.KeyedValue
import app.placement.PopupPlacer
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ViewTextScanner : PopupPlacer {

    /**
     * The EditText check must come before the TextView check, because EditText is a TextView and
     * would otherwise contribute its typed text.
     */
    fun collectTextRecursive(view: View): ArrayList<String>? {
        if (CrashReporter.isTracked(this)) return null
        return try {
            val texts = ArrayList<String>()
            if (view is EditText) return texts
            if (view is TextView) {
                val text = view.text.toString()
                // Only text of 1 to 99 characters is kept, so exactly 100 characters is dropped
                // here, while collectViewKeys keeps it.
                if (text.isNotEmpty() && text.length < 100) texts.add(text.lowercase(Locale.getDefault()))
                return texts
            }
            ViewHierarchy.getChildrenOfView(view).forEach { texts.addAll(collectTextRecursive(it)!!) }
            texts
        } catch (e: Throwable) {
            CrashReporter.report(this, e)
            null
        }
    }

    @JvmName("activateConfig")
    suspend fun activateConfig(): Result<Boolean> = runCatching {
        // Tasks.await blocks the calling thread until fetchAndActivate completes; runCatching
        // turns any fetch failure or timeout into a failed Result instead of throwing.
        val task = getRemoteConfig().fetchAndActivate()
        Tasks.await(task) as Boolean
    }

    override fun calculatePosition(
        anchorPosition: IntOffset,
        windowSize: IntSize,
        popupSize: IntSize,
        bubbleShape: BubbleShape,
    ): IntRect {
        val width = popupSize.width
        val height = popupSize.height
        val rect = IntRect(0, 0, width, height)
        // Shift the popup relative to the anchor depending on the bubble's side.
        val shifted = when (bubbleShape.bubbleArrowShape.direction.ordinal) {
            0 -> rect.translate(-width, 0)
            1 -> rect.translate(-width, -height)
            2 -> rect.translate(-(width / 2), -(height / 2))
            3 -> rect.translate(-(width * 1.5).toInt(), -(height / 2))
            else -> throw NoWhenBranchMatchedException()
        }
        // Adds the anchor to every edge. With anchor (500, 300), the ordinal 2 example becomes
        // (450, 280, 550, 320).
        return IntRect(
            shifted.left + anchorPosition.x,
            shifted.top + anchorPosition.y,
            shifted.right + anchorPosition.x,
            shifted.bottom + anchorPosition.y,
        )
    }

    override fun anchorPoint(rect: IntRect): IntOffset {
        // Horizontal centre of the top edge. For example, rect (100, 50, 300, 80) gives (200, 50).
        return IntOffset((rect.right - rect.left) / 2 + rect.left, rect.top)
    }

    @Throws(IOException::class)
    fun parse(reader: JsonReader, scale: Float): Any {
        return IntegerParser.INSTANCE.parse(reader, scale)
    }

    companion object {

        @JvmField
        var remoteConfig: FirebaseRemoteConfig? = null

        /**
         * Instance whose CrashReporter state guards recursive text collection and the
         * per-indicator matching below.
         */
        @JvmField
        val primary = ViewTextScanner()

        @JvmField
        val secondary = ViewTextScanner()

        @JvmField
        val tertiary = ViewTextScanner()

        @JvmField
        val quaternary = ViewTextScanner()

        /**
         * Gathers text from the anchor's siblings, meaning every child of its parent except the
         * anchor itself (compared by identity). With no parent, it returns an empty list.
         */
        @JvmStatic
        fun collectViewTexts(anchor: View): ArrayList<String>? {
            if (CrashReporter.isTracked(ViewTextScanner::class.java)) return null
            return try {
                val result = ArrayList<String>()
                val popup = ViewHierarchy.getParentOfView(anchor)
                popup?.let {
                    ViewHierarchy.getChildrenOfView(it).forEach { child ->
                        if (anchor !== child) result.addAll(primary.collectTextRecursive(child)!!)
                    }
                }
                result
            } catch (e: Throwable) {
                CrashReporter.report(ViewTextScanner::class.java, e)
                null
            }
        }

        @JvmStatic
        fun collectViewKeys(anchor: View): ArrayList<String>? {
            if (CrashReporter.isTracked(ViewTextScanner::class.java)) return null
            return try {
                val result = ArrayList<String>()
                result.add(ViewHierarchy.getHintOfView(anchor))
                anchor.tag?.let { result.add(it.toString()) }
                anchor.contentDescription?.let { result.add(it.toString()) }
                try {
                    if (anchor.id != View.NO_ID) {
                        val fullName = anchor.resources.getResourceName(anchor.id)
                        val parts = Regex("/").split(fullName).toTypedArray()
                        // A resource name such as "com.example:id/submit" splits into two parts,
                        // and only the entry "submit" is kept; any other shape adds nothing.
                        if (parts.size == 2) result.add(parts[1])
                    }
                } catch (e: Resources.NotFoundException) {
                    // Views without a resource name are simply skipped.
                }
                val filtered = ArrayList<String>()
                // Drops empty strings and strings over 100 characters, and lowercases the rest
                // with the default locale.
                result.forEach { if (it.isNotEmpty() && it.length <= 100) filtered.add(it.lowercase(Locale.getDefault())) }
                filtered
            } catch (e: Throwable) {
                CrashReporter.report(ViewTextScanner::class.java, e)
                null
            }
        }

        @JvmStatic
        fun matchesIndicators(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
            if (CrashReporter.isTracked(ViewTextScanner::class.java)) return false
            return try {
                indicators.any { item ->
                    val matcher = primary
                    var matched = false
                    if (!CrashReporter.isTracked(matcher)) {
                        try {
                            matched = keys.any { item.contains(it, false) }
                        } catch (e: Throwable) {
                            CrashReporter.report(matcher, e)
                        }
                    }
                    matched
                }
            } catch (e: Throwable) {
                CrashReporter.report(ViewTextScanner::class.java, e)
                false
            }
        }

        @JvmStatic
        fun getRemoteConfig(): FirebaseRemoteConfig {
            // Builds the instance only on the first call; later calls return the cached one.
            if (remoteConfig == null) {
                Log.i("firebaseTestTag", "init")
                val config = FirebaseRemoteConfig.getInstance()
                val builder = FirebaseRemoteConfigSettings.Builder()
                val settings = builder.build()
                // The Task from setConfigSettingsAsync is not awaited, so these settings may apply after this
                // method returns.
                config.setConfigSettingsAsync(settings)
                // Register the update listener and start the scheduler once one is present.
                val listener = object : ConfigUpdateListener {
                    // Each real-time update activates the fetched values straight away, without
                    // awaiting the returned Task.
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        config.activate()
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {}
                }
                config.addOnConfigUpdateListener(listener)
                // The instance is stored before the coroutine starts, so the getRemoteConfig call
                // inside activateConfig returns this cached object instead of building another.
                remoteConfig = config
                // The blocking fetchAndActivate runs on the IO dispatcher, so the first caller of
                // getRemoteConfig is not held up by it.
                CoroutineScope(Dispatchers.IO + ExceptionLogger(0)).launch { primary.activateConfig() }
            }
            return remoteConfig!!
        }

        @JvmStatic
        fun <T> getConfigValue(configKey: KeyedValue<T>, default: T?): Any? {
            // With no default, the key's own value is passed as the fallback argument to execute;
            // otherwise the caller's default is passed.
            return if (default == null) {
                val value = getRemoteConfig().getValue(configKey.key)
                configKey.execute(value, configKey.value)
            } else {
                val value = getRemoteConfig().getValue(configKey.key)
                configKey.execute(value, default)
            }
        }
    }
}
