package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.flow.collect.TtsManager
import app.fortune.FortuneStarResetCoroutine
import app.fortune.MoneyBagFetchJob
import app.fortune.BenefitNavigationOptions
import app.home.HomeCoroutine
import app.home.alarm.AlarmUpdateCoroutine
import app.home.message.HomeMessageCoroutine
import app.reminder.ReminderHelper
import app.lanrerix.ui.LoadDataCoroutine
import app.prefs.CashPreferences
import app.prefs.HomeMessageVisibilityStore
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import coupon.ui.ClearPreferencesCoroutine
import lockscreen.ui.PreferenceResetSuspend
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.Outlines

/**
 * One Function0 whose behaviour is chosen by kind. Each kind casts target and extra to its own
 * types, so a caller must pass exactly the types its kind's branch expects or invoke throws
 * ClassCastException.
 */
class DispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : Function0<Any?> {

    /**
     * Shortcut for kind 15, which clears the flag and then runs onDone.
     */
    constructor(state: MutableState<Boolean>, onDone: () -> Unit) : this(15, state, onDone)

    override fun invoke(): Any? {
        return when (kind) {
            in 0..17 -> {
                dispatch()
                Unit
            }
            18 -> kotlin.jvm.internal.q_2.V0(
                jh.k1_2.b,
                target as CoroutineContext,
                false,
                df.b_2(extra as of.e, null),
                2
            ).c
            19 -> zh.k_2((target as zh.q_2).b.invoke(extra as gh.d) as vh.c_2?)
            20, 21 -> createDescriptor()
            22 -> {
                val descriptor = target as xh.g_2
                val json = extra as ai.c_2
                // Maps each accepted name to its element index, in element order.
                val map = LinkedHashMap<String, Int>()
                // Names are stored lower-cased when the configuration matches enum names case-insensitively
                val lowercase = json.a.m && descriptor.kind == xh.l_2.a
                c1.j_2.j(descriptor, json)
                val count = descriptor.d()
                for (index in 0 until count) {
                    val annotations = descriptor.f(index) as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is ai.u_2) {
                            matching.add(annotation)
                        }
                    }
                    val namesAnnotation = ng.k0_2.U(matching) as ai.u_2?
                    if (namesAnnotation != null) {
                        for (alias in namesAnnotation.names) {
                            var key = alias
                            if (lowercase) {
                                key = key.lowercase()
                            }
                            // Every alias is registered under the same element index. In lowercase
                            // mode aliases are lower-cased before they are stored.
                            c1.j_2.b(map, descriptor, key, index)
                        }
                    }
                    // The element's own name is added only in lowercase mode; otherwise only
                    // aliases enter the map.
                    val elementName = if (lowercase) descriptor.e(index).lowercase() else null
                    if (elementName != null) {
                        c1.j_2.b(map, descriptor, elementName, index)
                    }
                }
                // An empty map is never returned; ng.v0_2.e() is returned instead.
                if (map.isEmpty()) ng.v0_2.e() else map
            }
            else -> {
                val descriptor = target as xh.g_2
                val count = descriptor.d()
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.e(0)
                    Outlines.requireArgument(extra)
                    throw NullPointerException()
                }
                names
            }
        }
    }

    private fun dispatch() {
        when (kind) {
            0 -> {
                val action = target as BenefitAction
                val event: () -> Unit = { (extra as () -> Unit).invoke() }
                // Ignore clicks that follow the previous one within 500 ms
                if (System.currentTimeMillis() - action.lastEventTime >= 500L) {
                    event()
                }
                // The time is stamped even for skipped clicks, so taps kept under 500 ms apart
                // never fire again.
                action.lastEventTime = System.currentTimeMillis()
            }
            1 -> {
                (extra as MutableState<Boolean>).value = false
                (target as BenefitViewModel).navigate("FortuneStarNewUserPage")
            }
            2 -> {
                val vm = target as FortuneStarViewModel
                // The reset is only launched, and navigation happens without waiting for it to
                // finish.
                vm.viewModelScope.launch(block = FortuneStarResetCoroutine(vm, null))
                // A null controller skips navigation, but the reset still runs.
                val nav = extra as NavController?
                nav?.navigate("FortuneStarOldUserPage/false", BenefitNavigationOptions)
            }
            3 -> {
                val vm = target as FortuneStarViewModel
                // The value is read once at click time and passed to the job as it was then.
                val time = (extra as MutableState<String>).value
                vm.viewModelScope.launch(block = MoneyBagFetchJob(vm, time, null))
            }
            4 -> (target as CoroutineScope).launch(
                block = HomeCoroutine(extra as HomeViewModel?, null)
            )
            5 -> (target as CoroutineScope).launch(
                block = HomeMessageCoroutine(extra as HomeMessageVisibilityStore, null)
            )
            6 -> {
                val uidState = target as State<String?>
                val token = uidState.value
                // Nothing is scheduled while the value is null.
                if (token != null) {
                    val viewModel = extra as HomeViewModel
                    viewModel.viewModelScope.launch(
                        block = AlarmUpdateCoroutine(viewModel, token, "all", null)
                    )
                }
            }
            7 -> (target as ManagedActivityResultLauncher<Intent, *>).launch(extra as Intent)
            8 -> {
                val context = target as Context
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                // A null value is copied as the text "null", because toString is called on the
                // nullable value.
                val clip = ClipData.newPlainText("code", (extra as State<String?>).value.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "추천인 코드가 복사되었습니다.", Toast.LENGTH_SHORT).show()
            }
            9 -> {
                val spelling = target as String?
                if (spelling != null) {
                    val activeState = extra as MutableState<Number>
                    val tag = ReminderHelper.buildTtsRequest(
                        activeState.value.toInt(),
                        spelling
                    )
                    TtsManager.speak(tag)
                }
            }
            10 -> {
                val activeState = extra as MutableState<Number>
                val current: Int? = activeState.value.toInt()
                val tag = ReminderHelper.buildTtsRequest(
                    current,
                    (target as WordItem?)?.word?.tts ?: ""
                )
                TtsManager.speak(tag)
            }
            11 -> (target as CoroutineScope).launch(
                block = LoadDataCoroutine(extra as Context, null)
            )
            12 -> (target as ManagedActivityResultLauncher<Array<String>, *>).launch(extra as Array<String>)
            13 -> (target as CoroutineScope).launch(
                block = ClearPreferencesCoroutine(extra as CashPreferences, null)
            )
            14 -> (target as CoroutineScope).launch(
                block = PreferenceResetSuspend(extra as MutableState<Boolean>, null)
            )
            15 -> {
                (target as MutableState<Boolean>).value = false
                (extra as () -> Unit).invoke()
            }
            16 -> {
                if ((target as MutableInteractionSource).interactions !is PressInteraction) {
                    (extra as () -> Unit).invoke()
                }
            }
            else -> {
                target as io.ktor.client.engine.cio.a_2
                throw NullPointerException()
            }
        }
    }

    private fun createDescriptor(): xh.g_2 {
        return when (kind) {
            20 -> {
                val serializer = target as zh.a0_2
                // A descriptor already held by the serializer is reused. Otherwise one is built
                // from the enum constant names in declaration order.
                var descriptor = serializer.d as xh.g_2?
                if (descriptor == null) {
                    val name = extra as String
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = zh.z_2(name, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                }
                descriptor
            }
            else -> h1.k_2.k(
                target as String,
                xh.n_2.d,
                arrayOf<xh.g_2>(),
                uh.c_2(extra as zh.a0_2, 4)
            )
        }
    }
}
