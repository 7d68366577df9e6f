/*
 * Runs one of two click actions picked by kind, and each branch reads the untyped fields as
 * different types. Kind 0 treats subject as a Context and argument as an event name, logs that
 * event, and calls handler as a callback only when flag is true. Any other kind logs a fixed
 * event, passes flag to subject as a callback, and launches SetFlagCoroutine on handler as a
 * scope, with argument as the store.
 */
package com.melsanix.voca.inapp.benefit

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.melsanix.voca.lockscreen.SetFlagCoroutine
import app.prefs.HomeMessageVisibilityStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by two call sites; [kind] selects which action runs.
 */
class BenefitClickAction(
    private val subject: Any,
    private val flag: Boolean,
    private val handler: Any,
    private val argument: Any,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the fields do not match the types this
                // kind expects.
                val btn = subject as Context
                FirebaseAnalytics.getInstance(btn)
                    .logEvent(argument as String, null)
                if (flag) (handler as () -> Unit).invoke()
            }
            else -> {
                Firebase.analytics.logEvent("click_lk_quizcarview_bm_on", bundleOf())
                (subject as (Boolean) -> Unit).invoke(flag)
                (handler as CoroutineScope).launch { SetFlagCoroutine(argument as HomeMessageVisibilityStore).run() }
            }
        }
    }
}
