/*
 * Keeps a process-wide allow-list of event parameter names and strips every other key from a
 * Bundle. loadAllowedParams fills the list from the Facebook SDK's fetched app settings for the
 * current application ID. It falls back to a lazily built default set when that list is missing or
 * empty. stripDisallowedParams filters only while enabled is true and after a list has been
 * loaded. Each entry point first checks CrashReporter.isTracked and sends thrown errors to
 * CrashReporter instead of rethrowing.
 */
package app.media

import android.os.Bundle
import com.melsanix.voca.lockscreen.drawer.BookmarkPlaceholderContent
import app.crash.CrashReporter
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.FacebookSdk

object ParamFilter {

    @JvmField
    var enabled: Boolean = false
    @JvmField
    var allowedParams: HashSet<String>? = null
    // Fallback set used when the fetched settings carry no parameter list.
    private val allowedParamsLazy: Lazy<HashSet<String>> = lazy(BookmarkPlaceholderContent.defaultParamsInitializer)

    @JvmStatic
    fun stripDisallowedParams(bundle: Bundle?) {
        if (CrashReporter.isTracked(ParamFilter::class.java)) return
        try {
            // An empty bundle returns here, so it never gets the marker key.
            if (!enabled || bundle == null || bundle.isEmpty || allowedParams == null) return
            
            // Keys are collected first and removed afterwards, because removing while iterating
            // keySet would risk ConcurrentModificationException.
            val keysToRemove = ArrayList<String>()
            for (key in bundle.keySet()) {
                val allowed = allowedParams!!
                if (!allowed.contains(key)) {
                    keysToRemove.add(key)
                }
            }
            for (key in keysToRemove) {
                bundle.remove(key)
            }
            // Marks the bundle as filtered.
            bundle.putString("pm", "1")
        } catch (e: Throwable) {
            CrashReporter.report(ParamFilter::class.java, e)
        }
    }

    fun loadAllowedParams() {
        if (CrashReporter.isTracked(this)) return
        try {
            val userId = FacebookSdk.getApplicationId()
            // With no fetched settings, allowedParams keeps its previous value.
            val settings = FetchedAppSettingsManager.queryAppSettings(userId, false) ?: return
            
            val paramsArray = settings.protectedModeStandardParamsSetting
            val resolvedSet = if (!CrashReporter.isTracked(this) && paramsArray != null) {
                try {
                    // An empty array is treated like a missing one, and a getString failure also
                    // falls back to the default set.
                    if (paramsArray.length() == 0) null
                    else {
                        val set = hashSetOf<String>()
                        for (i in 0 until paramsArray.length()) {
                            set.add(paramsArray.getString(i))
                        }
                        set
                    }
                } catch (e: Throwable) {
                    CrashReporter.report(this, e)
                    null
                }
            } else null
            
            // For settings listing a and b, allowedParams becomes {a, b}; for none or an empty
            // list it becomes the lazy default, or null if that initializer throws.
            allowedParams = resolvedSet ?: if (!CrashReporter.isTracked(this)) {
                try {
                    allowedParamsLazy.value
                } catch (e: Throwable) {
                    CrashReporter.report(this, e)
                    null
                }
            } else null
        } catch (e: Throwable) {
            CrashReporter.report(this, e)
        }
    }
}
