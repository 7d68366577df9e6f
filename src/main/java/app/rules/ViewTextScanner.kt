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
import app.calls.ConfigSetCall
import app.configcore.RefreshScheduler
import app.configcore.UpdateListener
import app.configinit.ConfigSettingsInit
import app.crash.CrashReporter
import app.data2.ConfigFetchTask
import app.data2.ExceptionLogger
import app.data2.KeyedValue
import app.executors.ComponentRegistry
import app.helpers.DispatcherHolder
import app.json.JsonReader
import app.launcher.CoroutineLauncher
import app.math.IntMath
import app.parser.JsonValues
import app.parser.ValueParser
import app.popup.PopupPlacer
import app.remoteconfig.ConfigClient
import app.remoteconfig.ConfigComponent
import app.remoteconfig.RemoteConfigSettingsBuilder
import app.scopes.CoroutineScopes
import app.settings.RemoteConfigSettings
import app.views.ViewHelper
import com.facebook.applinks.b_2
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.Locale
import kotlin.text.u_2

class ViewTextScanner : ValueParser, PopupPlacer {

    fun collectTextRecursive(view: View): ArrayList<String>? {
        if (CrashReporter.isCrashing(this)) return null
        return try {
            val texts = ArrayList<String>()
            // EditText extends TextView, so this check must come first, and typed input is never
            // collected.
            if (view is EditText) return texts
            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters are kept, lowercased in the default locale. A
                // TextView ends the recursion.
                if (text.isNotEmpty() && text.length < 100) texts.add(text.lowercase(Locale.getDefault()))
                return texts
            }
            // A null from a child makes !! throw, so the catch below returns null for the whole
            // subtree.
            ViewHelper.childViews(view).forEach { texts.addAll(collectTextRecursive(it)!!) }
            texts
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            null
        }
    }

    suspend fun activateConfig(): Result<Boolean> = runCatching {
        val task = getRemoteConfig().fetchAndActivate()
        b_2.g(task) as Boolean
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
        val shifted = when (bubbleShape.spec.anchorSide.ordinal) {
            // Branches follow the enum ordinal, so reordering the anchor sides changes placement.
            // For a 100x40 popup, 0 gives x -100..0, 1 also gives y -40..0, and 2 centers it at
            // -50..50 and -20..20.
            0 -> rect.translate(-width, 0)
            1 -> rect.translate(-width, -height)
            2 -> rect.translate(-(width / 2), -(height / 2))
            // 1.5 times the width is truncated, so width 101 gives a shift of -151.
            3 -> rect.translate(-(width * 1.5).toInt(), -(height / 2))
            else -> throw NoWhenBranchMatchedException()
        }
        // With anchor (200, 300) and branch 2 above, the result spans 150..250 by 280..320.
        return IntRect(
            shifted.left + anchorPosition.x,
            shifted.top + anchorPosition.y,
            shifted.right + anchorPosition.x,
            shifted.bottom + anchorPosition.y,
        )
    }

    override fun anchorPoint(rect: IntRect): IntOffset {
        return IntOffset(IntMath.divideDifference(rect.right, rect.left, 2, rect.left), rect.top)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        // Math.round on a float yields an Int, with halves rounding up, so 2.5 gives 3 and -2.5
        // gives -2.
        return Math.round(JsonValues.readFloat(reader) * scale)
    }

    companion object {

        @JvmField
        var remoteConfig: ConfigClient? = null

        @JvmField
        val primary = ViewTextScanner()

        @JvmField
        val secondary = ViewTextScanner()

        @JvmField
        val tertiary = ViewTextScanner()

        @JvmField
        val quaternary = ViewTextScanner()

        @JvmStatic
        fun collectViewTexts(anchor: View): ArrayList<String>? {
            if (CrashReporter.isCrashing(ViewTextScanner::class.java)) return null
            return try {
                val result = ArrayList<String>()
                val popup = ViewHelper.findParent(anchor)
                popup?.let {
                    // Text comes from every child of the found view except the anchor itself,
                    // compared by identity. A null parent gives an empty list.
                    ViewHelper.childViews(it).forEach { child ->
                        if (anchor !== child) result.addAll(primary.collectTextRecursive(child)!!)
                    }
                }
                result
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(ViewTextScanner::class.java, e)
                null
            }
        }

        @JvmStatic
        fun collectViewKeys(anchor: View): ArrayList<String>? {
            if (CrashReporter.isCrashing(ViewTextScanner::class.java)) return null
            return try {
                val result = ArrayList<String>()
                // Keys are gathered in order: identifier, tag, content description, resource entry
                // name.
                result.add(ViewHelper.viewIdentifier(anchor))
                anchor.tag?.let { result.add(it.toString()) }
                anchor.contentDescription?.let { result.add(it.toString()) }
                try {
                    if (anchor.id != View.NO_ID) {
                        val fullName = anchor.resources.getResourceName(anchor.id)
                        // getResourceName returns package:type/entry, so "pkg:id/submit" splits
                        // into two parts and adds "submit". Any other part count adds nothing.
                        val parts = Regex("/").split(fullName).toTypedArray()
                        if (parts.size == 2) result.add(parts[1])
                    }
                } catch (e: Resources.NotFoundException) {
                    // Views without a resource name are simply skipped.
                }
                val filtered = ArrayList<String>()
                // Keys allow up to 100 characters, one more than view texts, and empty keys are
                // dropped.
                result.forEach { if (it.isNotEmpty() && it.length <= 100) filtered.add(it.lowercase(Locale.getDefault())) }
                filtered
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(ViewTextScanner::class.java, e)
                null
            }
        }

        @JvmStatic
        fun matchesIndicators(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
            if (CrashReporter.isCrashing(ViewTextScanner::class.java)) return false
            return try {
                indicators.any { item ->
                    val matcher = primary
                    var matched = false
                    // If primary is flagged as crashing, every indicator is unmatched and the
                    // result is false.
                    if (!CrashReporter.isCrashing(matcher)) {
                        try {
                            // A Throwable for one indicator is reported against primary and counts
                            // as no match, so the other indicators are still tried.
                            matched = keys.any { u_2.v(item, it, false) }
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(matcher, e)
                        }
                    }
                    matched
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(ViewTextScanner::class.java, e)
                false
            }
        }

        @JvmStatic
        fun getRemoteConfig(): ConfigClient {
            // The client is built once and cached in remoteConfig, and later calls return it
            // without setup while the field is non-null.
            if (remoteConfig == null) {
                Log.i("firebaseTestTag", "init")
                val config = (ComponentRegistry.getInstance().get(ConfigComponent::class.java) as ConfigComponent)
                    .getInstance("firebase")
                val builder = RemoteConfigSettingsBuilder()
                ConfigSettingsInit.defaults.invoke(builder)
                val settings = RemoteConfigSettings(builder)
                // The Task from Tasks.call is not awaited, so these settings may apply after this
                // method returns.
                Tasks.call(config.executor, ConfigSetCall(5, config, settings))
                // Register the update listener and start the scheduler once one is present.
                val listener = UpdateListener(config, 1)
                val registry = config.listenerRegistry
                synchronized(registry) {
                    registry.listeners.add(listener)
                    synchronized(registry) {
                        if (!registry.listeners.isEmpty()) {
                            (registry.scheduler as RefreshScheduler).schedule(0L)
                        }
                    }
                }
                remoteConfig = config
                CoroutineLauncher.launch(
                    CoroutineScopes.scopeOf(DispatcherHolder.dispatcher + ExceptionLogger(0)),
                    null,
                    null,
                    ConfigFetchTask(null),
                    3,
                )
            }
            return remoteConfig!!
        }

        @JvmStatic
        fun getConfigValue(configKey: KeyedValue, default: Any?): Any? {
            // A null default falls back to configKey.value.
            return if (default == null) {
                val value = getRemoteConfig().parameterHandler.getValue(configKey.key)
                configKey.execute(value, configKey.value)
            } else {
                val value = getRemoteConfig().parameterHandler.getValue(configKey.key)
                configKey.execute(value, default)
            }
        }
    }
}
