/*
 * One callback type whose behavior is chosen by the kind number, with every kind sharing a single
 * Compose MutableState. The public invoke casts its argument to the type the kind expects. It then
 * either stores the value or hands it to a private Boolean, Int, draw-scope or click-builder
 * handler, each of which switches on kind again. A wrong argument or state type throws at the
 * cast. Some kinds only read the state, to log analytics, gate drawing or enqueue a reward worker.
 */
package app.fortune

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import bitflags.FlagSet2
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.MainApplication
import com.melsanix.voca.lockscreen.QuizPhase
import com.melsanix.worker_impl.point.RewardPointRequestWorker
import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger
import app.share.logClick as clickEvent

class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as String
            }
            1, 17 -> {
                invoke(value as Boolean)
            }
            2 -> {
                // 1 when every requested permission was granted, 2 otherwise
                val passed = (value as Map<*, *>).values.all { it == true }
                state.value = if (passed) 1 else 2
            }
            3 -> {
                state.value = value as String
            }
            4 -> {
                // Kind 4 adds to the Int already in state, so state 3 and value 2 become 5.
                invoke((value as Number).toInt())
            }
            5 -> {
                // Reads the phase from state without changing it.
                val analytics = value as FirebaseAnalytics
                // state must hold a QuizPhase; only Quiz logs intro_tutorial_3, every other
                // phase logs intro_tutorial_4.
                when (state.value as QuizPhase) {
                    QuizPhase.Quiz -> AnalyticsLogger.logScreenView(analytics, "intro_tutorial_3")
                    else -> AnalyticsLogger.logScreenView(analytics, "intro_tutorial_4")
                }
            }
            6 -> {
                // Kind 6 ignores the number and sets state to true.
                invoke((value as Number).toInt())
            }
            7 -> {
                state.value = value as Rect
            }
            8, 9, 10, 11 -> {
                drawOverlayIfEnabled(value as ContentDrawScope)
            }
            12 -> {
                state.value = value as Pair<*, *>
            }
            13 -> {
                // Kind 13 stores whether the truncated number equals 1, so 1.9 gives true and 2
                // gives false.
                invoke((value as Number).toInt())
            }
            14 -> {
                // Kind 14 ignores the flag and enqueues a one-time reward point worker built from
                // the Int in state.
                invoke(value as Boolean)
            }
            15 -> {
                invoke(value as Boolean)
            }
            16 -> {
                state.value = value as FlagSet2
            }
            18, 19, 20, 21, 22, 23 -> {
                trackClickDrawer(value as ClickActionsBuilder)
            }
            else -> {
                invoke(value as Boolean)
            }
        }
    }

    private operator fun invoke(enabled: Boolean) {
        when (kind) {
            1, 15, 17 -> state.value = enabled
            14 -> {
                // Throws IllegalStateException if the application's work manager is still null.
                val workManager = checkNotNull(MainApplication.workManager)
                workManager.enqueue(OneTimeWorkRequest.Builder(RewardPointRequestWorker::class.java)
                        .setInputData(
                        Data.Builder()
                                .putInt("reward_point_request_value", state.value as Int)
                                .putString("reward_point_request_type", "review_bonus")
                                .build(),
                    )
                        .build())
            }
            else -> state.value = enabled
        }
    }

    private operator fun invoke(amount: Int) {
        when (kind) {
            4 -> state.value = state.value as Int + amount
            6 -> state.value = true
            else -> state.value = amount == 1
        }
    }

    private fun drawOverlayIfEnabled(drawScope: ContentDrawScope) {
        when (kind) {
            8, 9, 10 -> {
                // Content is drawn only while state holds true, so false hides it.
                if (state.value as Boolean) {
                    drawScope.drawContent()
                }
            }
            else -> {
                if (state.value as Boolean) {
                    drawScope.drawContent()
                }
            }
        }
    }

    private fun trackClickDrawer(builder: ClickActionsBuilder) {
        when (kind) {
            // Kind 18 adds a click_open parameter and the other kinds log a click event; each name
            // ends with the Int in state, so 7 gives rv_mission_cash_7.
            18 -> builder.param("click_open", "rv_mission_cash_${state.stateInt()}")
            19 -> builder.clickEvent("click_mission_pop1_close_${state.stateInt()}")
            20 -> builder.clickEvent("click_mission_pop2_close_${state.stateInt()}")
            21 -> builder.clickEvent("click_mission_pop1_reward_${state.stateInt()}")
            22 -> builder.clickEvent("click_mission_pop1_moneybag_${state.stateInt()}")
            else -> builder.clickEvent("click_mission_pop2_moneybag_${state.stateInt()}")
        }
    }
}

/** The mission id held in the state, read into the analytics names. */
private fun MutableState<Any?>.stateInt(): Int = value as Int
