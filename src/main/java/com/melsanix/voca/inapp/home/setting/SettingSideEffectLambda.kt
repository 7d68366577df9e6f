/*
 * One callback class serving two side effects, picked by kind, with target read differently in
 * each case. For kind 0 target must be a LifecycleOwner and a disposal result is returned. For any
 * other kind target must be a State holding a UserCategory, arg must be a FirebaseAnalytics
 * instance, and Unit is returned.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.auth.UserCategory


// kind 0: 잠금화면 배경 설정의 생명주기 관찰자 등록, 그 외: 학습 과정 선택 이벤트 기록
class SettingSideEffectLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val observer = LockscreenBackgroundObserver
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The result carries the owner and observer that were just paired, so both are
                // available to whoever disposes the effect.
                return ObserverDisposeResult(owner, observer, 0)
            }
            else -> {
                // A different argument type throws a ClassCastException here.
                val analytics = arg as FirebaseAnalytics
                // The event is logged only while the category state is still null, that is, before
                // the user has a category.
                if ((target as State<*>).value as UserCategory? == null) {
                    analytics.logEvent("sign_up_study_course_select", null)
                }
                return Unit
            }
        }
    }
}
