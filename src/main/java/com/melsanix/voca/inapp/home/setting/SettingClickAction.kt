/*
 * Runs one of three settings actions chosen by type: open the app's store page, move to the lock
 * screen and close the current activity, or log user info on a Default-dispatcher coroutine.
 * Because context is typed Any, each branch casts it to what it needs, so a context that does not
 * match the type throws ClassCastException.
 */
package com.melsanix.voca.inapp.home.setting

import app.data.UserIdxNotifier
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.safedk.android.utils.Logger
import auth.sns.UserInfoLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 설정 클릭 공통 로직 캡슐화
class SettingClickAction(private val context: Any, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when(type) {
            0 -> { // 플레이 스토어 상세 페이지 열기
                val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                    // Builds a market: details URI from the activity's own package name, so
                    // context must be an Activity for type 0.
                    data = Uri.parse("market://details?id=" + (context as Activity).packageName)
                }
                safeStartActivity(context as Context, playStoreIntent)
            }
            1 -> { // 잠금화면 액티비티로 이동 후 현재 화면 종료
                safeStartActivity(context as Context, Intent(context, LockScreenActivity::class.java))
                (context as Activity).finish()
            }
            else -> { // 뷰모델 저장소를 넘겨 백그라운드 작업 실행
                // In this branch context must be a SettingViewModel rather than an Android
                // context, and its use case must implement UserIdxNotifier.
                val repository = (context as SettingViewModel).userInfoLoggingUseCase as UserIdxNotifier
                (CoroutineScope(Dispatchers.Default)).launch { UserInfoLogger(repository).logUserInfo() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even for a null intent, which then returns without starting
            // anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
