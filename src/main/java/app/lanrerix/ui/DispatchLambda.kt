/*
 * Bundles many single-argument callbacks into one class: the caseIndex passed to the constructor
 * picks the branch of invoke, so each companion instance behaves as its own lambda. Branches set
 * options on navigation and JSON builders, log push-notification events on a ClickActionsBuilder,
 * return a constant or a request's URL text, or render a key/value pair. Push and argument
 * branches call private helpers that switch on caseIndex again, so invoke and each helper must
 * agree on every index.
 */
package app.lanrerix.ui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.share.AnalyticsLogger
import app.analytics.ClickActionsBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as RemoteConfigSettingsBuilder
import io.ktor.client.request.HttpRequestData as HttpRequestWrapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import com.google.gson.GsonBuilder
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

internal class DispatchLambda(private val caseIndex: Int) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Each typed branch casts p1 first, so a wrong argument throws ClassCastException; the result
     * is Unit, null, a Float or a String depending on the index.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Indices 0, 1 and 6 return null without reading p1; LanreRixListBuilder hands
            // noOpFirst to ListItemMapper.
            0 -> null
            1 -> null
            2 -> {
                val builder = p1 as PopUpToBuilder
                // inclusive = true makes the popUpTo also remove the destination it pops up to,
                // not only the entries above it.
                builder.inclusive = true
                Unit
            }
            3 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            4 -> {
                configureArgument(p1 as NavArgumentBuilder)
                Unit
            }
            5 -> {
                // Indices 5 and 8 through 16 all reach sendPushMessage, which chooses the event
                // name from caseIndex.
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            6 -> null
            7 -> {
                val builder = p1 as NavOptionsBuilder
                // launchSingleTop keeps a second copy of a destination from being stacked when
                // that destination is already on top.
                builder.launchSingleTop = true
                Unit
            }
            8 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            9 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            10 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            11 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            12 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            13 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            14 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            15 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            16 -> {
                sendPushMessage(p1 as ClickActionsBuilder)
                Unit
            }
            17 -> {
                (p1 as OnBackPressedCallback)
                Unit
            }
            18 -> {
                val builder = p1 as JsonBuilder
                // These options print indented output, parse loose JSON, skip fields the target
                // class lacks, and leave null properties out when encoding.
                builder.prettyPrint = true
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            19 -> {
                (p1 as RemoteConfigSettingsBuilder)
                Unit
            }
            20 -> {
                p1
                // Indices 20, 22 and 23 never cast p1, so they accept any value including null;
                // index 20 always returns Float.MAX_VALUE.
                Float.MAX_VALUE
            }
            21 -> {
                val client = p1 as HttpClient
                // The default request and response transformers (ktor's own).
                client.defaultTransformers()
                Unit
            }
            22 -> {
                p1
                Unit
            }
            23 -> {
                p1
                Unit
            }
            24 -> {
                (p1 as HttpURLConnection)
                Unit
            }
            25 -> {
                (p1 as HttpsURLConnection)
                Unit
            }
            26 -> {
                (p1 as OkHttpClient)
                Unit
            }
            27 -> {
                val wrapper = p1 as HttpRequestWrapper
                // Index 27 returns the request's url rendered as a String.
                wrapper.url.toString()
            }
            28 -> {
                (p1 as GsonBuilder)
                Unit
            }
            else -> {
                // Any other index formats a Pair: Pair("page", 2) gives "page=2" and Pair("page",
                // null) gives just "page"; a first element that is not a String throws
                // ClassCastException.
                val pair = p1 as Pair<*, *>
                val first = pair.first as kotlin.String
                val second = pair.second
                if (second != null) first + "=" + second else first
            }
        }
    }

    /**
     * Maps caseIndex to an analytics event name for AnalyticsLogger.logPushEvent: 5 is the
     * mission-reward open event, 8 through 15 are reminder send events, and any other index, which
     * from invoke means 16, logs the mission-reward send event.
     */
    private fun sendPushMessage(builder: ClickActionsBuilder) =
        when(caseIndex) {
            5 -> AnalyticsLogger.logPushEvent(builder, "missionreward_AOS_open")
            8 -> AnalyticsLogger.logPushEvent(builder, "quiz_null_day2_send")
            9 -> AnalyticsLogger.logPushEvent(builder, "quiz_null_day7_send")
            10 -> AnalyticsLogger.logPushEvent(builder, "lk_off_day1_send")
            11 -> AnalyticsLogger.logPushEvent(builder, "lk_off_day7_send")
            12 -> AnalyticsLogger.logPushEvent(builder, "install_day3_send")
            13 -> AnalyticsLogger.logPushEvent(builder, "install_day20_send")
            14 -> AnalyticsLogger.logPushEvent(builder, "study_day7_send")
            15 -> AnalyticsLogger.logPushEvent(builder, "study_day30_send")
            else -> AnalyticsLogger.logPushEvent(builder, "missionreward_AOS_send")
        }


    /**
     * Index 3 declares a String argument; any other index, which from invoke means 4, declares an
     * Int argument whose default is -1, so navigating without it still yields -1.
     */
    private fun configureArgument(builder: NavArgumentBuilder) {
        when(caseIndex) {
            3 -> {
                builder.type = NavType.StringType
            }
            else -> {
                builder.type = NavType.IntType

                builder.defaultValue = -1
            }
        }
    }

    companion object {
        val noOpFirst = DispatchLambda(0)
        val noOpSecond = DispatchLambda(1)
        val popUpToOption = DispatchLambda(2)

        val plainArgument = DispatchLambda(3)
        val intArgument = DispatchLambda(4)
        val missionRewardOpenPush = DispatchLambda(5)
        val noOpThird = DispatchLambda(6)
        val navigateOption = DispatchLambda(7)
        val quizNullDay2Push = DispatchLambda(8)
        val quizNullDay7Push = DispatchLambda(9)
        val lockscreenOffDay1Push = DispatchLambda(10)
        val lockscreenOffDay7Push = DispatchLambda(11)
        val installDay3Push = DispatchLambda(12)
        val installDay20Push = DispatchLambda(13)
        val studyDay7Push = DispatchLambda(14)
        val studyDay30Push = DispatchLambda(15)
        val missionRewardSendPush = DispatchLambda(16)
        val backPressAction = DispatchLambda(17)
        val jsonConfigAction = DispatchLambda(18)
        val remoteConfigAction = DispatchLambda(19)
        val maxValueAction = DispatchLambda(20)
        val clientInstallAction = DispatchLambda(21)
        val emptyResultAction = DispatchLambda(22)
        val emptyAction = DispatchLambda(23)
        val httpUrlAction = DispatchLambda(24)
        val httpsUrlAction = DispatchLambda(25)
        val requestToStringAction = DispatchLambda(27)
        /**
         * pairFormatAction uses 29, which has no branch of its own and so reaches the Pair
         * formatter.
         */
        val pairFormatAction = DispatchLambda(29)

        /** The reminder pushes' "send" events and the mission-reward "open" event, as analytics blocks. */
        val NOT_QUIZ_2_DAYS = quizNullDay2Push as ClickActionsBuilder.() -> Unit
        /**
         * These casts work because a receiver function type is a Function1 at runtime; invoke then
         * casts the receiver back to ClickActionsBuilder.
         */
        val NOT_QUIZ_7_DAYS = quizNullDay7Push as ClickActionsBuilder.() -> Unit
        val LOCKSCREEN_OFF_1_DAY = lockscreenOffDay1Push as ClickActionsBuilder.() -> Unit
        val LOCKSCREEN_OFF_7_DAYS = lockscreenOffDay7Push as ClickActionsBuilder.() -> Unit
        val INSTALL_3_DAYS = installDay3Push as ClickActionsBuilder.() -> Unit
        val INSTALL_20_DAYS = installDay20Push as ClickActionsBuilder.() -> Unit
        val STUDY_7_DAYS = studyDay7Push as ClickActionsBuilder.() -> Unit
        val STUDY_30_DAYS = studyDay30Push as ClickActionsBuilder.() -> Unit
        val NO_RECEIVE_MISSION_REWARD = missionRewardSendPush as ClickActionsBuilder.() -> Unit
        /**
         * NoReceiveMissionReward points at index 5, the open event, while
         * NO_RECEIVE_MISSION_REWARD points at index 16, the send event; the names differ only in
         * letter case.
         */
        val NoReceiveMissionReward = missionRewardOpenPush as ClickActionsBuilder.() -> Unit
    }
}
