package app.image

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.PopUpToBuilder
import colors.Palette
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.common.util.ProcessUtils
import com.kakao.sdk.auth.model.Prompt
import com.melsanix.data.response.CommonResponseFailException
import com.google.gson.annotations.SerializedName
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.serialization.kotlinx.json.json
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.flow.CommonResponse
import retry.RetryDelays
import savedstate.RememberedState
import androidx.compose.foundation.ScrollState
import shared.RetryRules
import shared.SavedIntState

// One function object per id; [_result] selects the branch that runs.
class ConfigBlock(
    @JvmField val _result: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each call casts its argument to the type the branch expects, so a mismatched argument throws
     * ClassCastException. Ids with no branch return null.
     */
    override fun invoke(it: Any?): Any? {
        return when (_result) {
            0 -> {
                it as PainterProvider
            }
            1 -> {
                val layoutInfo = it as ScrollState

                // The maximum value is widened to Float, so a maximum of 120 gives 120.0f.
                layoutInfo.maxValue.toFloat() - 0
            }
            2 -> {
                val list = it as List<*>

                // Only the first element is read. An empty list throws IndexOutOfBoundsException,
                // and a non-Int element throws ClassCastException.
                SavedIntState(list[0] as Int)
            }
            3 -> {
                val color = it as Color

                Palette.overlay.compositeOver(color)
            }
            4 -> {
                val ex = it as CorruptionException

                // The corruption is only logged, not rethrown. The branch then yields empty
                // preferences in place of the unreadable data.
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + currentProcessName() + '.', ex)
                emptyPreferences()
            }
            5 -> {
                val ex = it as CorruptionException

                Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + currentProcessName() + '.', ex)
                emptyPreferences()
            }
            6 -> {
                val prompt = it as Prompt

                // This looks up the public field named after the enum constant. The `!!` throws if
                // that constant lacks the annotation.
                Prompt::class.java.getField(prompt.name).getAnnotation(SerializedName::class.java)!!.value
            }
            7 -> {
                val prompt = it as Prompt

                Prompt::class.java.getField(prompt.name).getAnnotation(SerializedName::class.java)!!.value
            }
            8 -> {
                it as MaxAdView

                Unit
            }
            9 -> {
                val commonResponse = it as CommonResponse

                // 20000 is the success code of a common response
                if (commonResponse.code == 20000) {
                    Result.success(commonResponse.data)
                } else {
                    // A non-success code wraps the whole response in CommonResponseFailException,
                    // so the code and data stay available to the caller.
                    Result.failure<Any?>(CommonResponseFailException(commonResponse))
                }
            }
            10 -> {
                val map = it as Map<*, *>

                // Throws if the key is missing or its value is not an Int.
                RememberedState.fromSaved(map["remember_state_save_value"] as Int)
            }
            11 -> {
                val builder = it as JsonBuilder

                builder.prettyPrint = true
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            12 -> {
                val config = it as ContentNegotiation.Config

                // Reads a companion field when invoked. Invoking it before the companion finishes
                // initializing would pass null.
                config.json(Json(builderAction = primaryJsonConfig as JsonBuilder.() -> Unit))
                Unit
            }
            13 -> {
                val timeout = it as HttpTimeout.HttpTimeoutCapabilityConfiguration

                // Each value is checked by the setter before it is stored. Primary and secondary
                // use the same numbers, 30000, 10000 and 10000, so changing one leaves the other
                // as it is.
                timeout.requestTimeoutMillis = 30000L
                timeout.connectTimeoutMillis = 10000L
                timeout.socketTimeoutMillis = 10000L
                Unit
            }
            14 -> {
                val observer = it as ResponseObserver.Config

                observer.onResponse(primaryclient.ResponseCallback(null))
                Unit
            }
            15 -> {
                val retry = it as HttpRequestRetry.Configuration

                retry.maxRetries = 2
                retry.retryIf(-1, RetryRules.primaryResponseRetry)
                retry.retryOnExceptionIf(-1, RetryRules.primaryExceptionRetry)
                retry.delayMillis(true, RetryDelays.primaryDelay)
                Unit
            }
            16 -> {
                val client = it as HttpClientConfig<*>

                // Installs the four primary plugin blocks from companion fields. These are read at
                // call time, so they must already be initialized.
                client.install(ContentNegotiation, primaryContentNegotiation as ContentNegotiation.Config.() -> Unit)
                client.install(HttpTimeout, primaryTimeout as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                client.install(ResponseObserver, primaryResponseObserver as ResponseObserver.Config.() -> Unit)
                client.install(HttpRequestRetry, primaryRetry as HttpRequestRetry.Configuration.() -> Unit)
                Unit
            }
            17 -> {
                val builder = it as JsonBuilder

                builder.prettyPrint = true
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            18 -> {
                val config = it as ContentNegotiation.Config

                config.json(Json(builderAction = secondaryJsonConfig as JsonBuilder.() -> Unit))
                Unit
            }
            19 -> {
                val timeout = it as HttpTimeout.HttpTimeoutCapabilityConfiguration

                timeout.requestTimeoutMillis = 30000L
                timeout.connectTimeoutMillis = 10000L
                timeout.socketTimeoutMillis = 10000L
                Unit
            }
            20 -> {
                val observer = it as ResponseObserver.Config

                // Uses the secondary callback. The rest of this set mirrors the primary branches
                // except for the JSON config and retry rules.
                observer.onResponse(secondaryclient.ResponseCallback(null))
                Unit
            }
            21 -> {
                val retry = it as HttpRequestRetry.Configuration

                retry.maxRetries = 2
                retry.retryIf(-1, RetryRules.secondaryResponseRetry)
                retry.retryOnExceptionIf(-1, RetryRules.secondaryExceptionRetry)
                retry.delayMillis(true, RetryDelays.secondaryDelay)
                Unit
            }
            22 -> {
                val builder = it as PopUpToBuilder

                builder.inclusive = true
                Unit
            }
            else -> null
        }
    }

    // Name of the running process, or "" when it cannot be determined.
    private fun currentProcessName(): String {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            // API 33 and above can read the name directly.
            return Process.myProcessName()
        }
        if (sdkInt >= 28) {
            val processName: String? = Application.getProcessName()
            // getProcessName may return null here, so the generic lookup below is still the
            // fallback.
            if (processName != null) {
                return processName
            }
        }
        // An unknown name becomes "" so the log message never holds "null".
        return ProcessUtils.getMyProcessName() ?: ""
    }

    companion object {
        @JvmField val stateIdentity = ConfigBlock(0)
        @JvmField val savedIntStateRestorer = ConfigBlock(2)
        @JvmField val overlayComposite = ConfigBlock(3)
        @JvmField val sessionsCorruptionHandler = ConfigBlock(4)
        @JvmField val settingsCorruptionHandler = ConfigBlock(5)
        @JvmField val promptValue = ConfigBlock(7)
        @JvmField val adBannerInit = ConfigBlock(8)
        @JvmField val commonResponseToResult = ConfigBlock(9)
        @JvmField val rememberedStateRestorer = ConfigBlock(10)
        @JvmField val primaryJsonConfig = ConfigBlock(11)
        @JvmField val primaryContentNegotiation = ConfigBlock(12)
        @JvmField val primaryTimeout = ConfigBlock(13)
        @JvmField val primaryResponseObserver = ConfigBlock(14)
        @JvmField val primaryRetry = ConfigBlock(15)
        @JvmField val primaryClientConfig = ConfigBlock(16)
        @JvmField val secondaryJsonConfig = ConfigBlock(17)
        @JvmField val secondaryContentNegotiation = ConfigBlock(18)
        @JvmField val secondaryTimeout = ConfigBlock(19)
        @JvmField val secondaryResponseObserver = ConfigBlock(20)
        @JvmField val secondaryRetry = ConfigBlock(21)
        @JvmField val popUpToConfig = ConfigBlock(22)

        // Ids without a branch; invoking them returns null.
        @JvmField val noOpTwentyThree = ConfigBlock(23)
        @JvmField val noOpTwentyFour = ConfigBlock(24)
        @JvmField val noOpTwentyFive = ConfigBlock(25)
        @JvmField val noOpTwentySix = ConfigBlock(26)
        @JvmField val noOpTwentySeven = ConfigBlock(27)
        @JvmField val noOpTwentyEight = ConfigBlock(28)
        @JvmField val noOpTwentyNine = ConfigBlock(29)
    }
}
