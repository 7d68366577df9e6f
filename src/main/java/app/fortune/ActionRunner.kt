package app.fortune

import com.kakao.sdk.common.util.KakaoCustomTabsClient
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ad.BannerAd
import app.ad.state.AdLoading
import app.ad.state.AdState
import app.analytics.logAnalyticsEvent
import com.melsanix.voca.lockscreen.QuizCard
import app.card.SentenceCard
import app.card.WordCard
import app.common.cardClickEvent
import app.events.EventLogger
import app.home.HomeNavigationJob
import app.home.ReviewSheetJob
import app.lanrerix.ui.LockscreenToggleEffect
import app.lockscreen.QuizCardClickJob
import app.lanrerix.ui.ReadyFlagCoroutine
import app.lockscreen.WordCardClickJob
import app.sheet.BottomSheetHide
import app.fortune.BottomSheetShowJob
import app.util.Formats
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.BottomSheetHideJob
import com.melsanix.voca.inapp.home.setting.isSheetVisible
import com.melsanix.voca.inapp.post.ShareCallback
import com.melsanix.voca.lockscreen.AutoSizeTextView
import com.melsanix.voca.lockscreen.DrawerRefreshCoroutine
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.HideBottomSheetSuspend
import com.melsanix.voca.lockscreen.LockscreenStartupCoroutine
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.LockscreenWordItem
import com.melsanix.voca.lockscreen.OpenDrawerCoroutine2
import com.melsanix.voca.lockscreen.ResetPreferenceEffect
import com.melsanix.voca.lockscreen.ShareClickLogger
import com.melsanix.voca.lockscreen.ShareImageHandler
import com.melsanix.voca.lockscreen.ShareKakaoClickHandler
import com.safedk.android.utils.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.prefs.HomeMessageVisibilityStore
import app.prefs.ReviewStateStore
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A no-argument callback that picks its work by caseId. first, second and third are cast anew in
 * each case, so every caller must pass the types its case expects, or invoke throws
 * ClassCastException.
 */
class ActionRunner(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {

    /**
     * This constructor takes second and third first, then the value for first, and reorders them
     * into (caseId, first, second, third).
     */
    constructor(secondState: MutableState<*>, thirdState: MutableState<*>, firstValue: Any?, caseId: Int) : this(caseId, firstValue, secondState, thirdState)

    /**
     * This constructor takes the value for first, then third, then the state for second.
     */
    constructor(firstValue: Any?, thirdValue: Any?, secondState: MutableState<*>, caseId: Int) : this(caseId, firstValue, secondState, thirdValue)

    /**
     * Returns Unit in every case except 14, which returns the result of the launch call.
     */
    override fun invoke(): Any {
        when (caseId) {

            0 -> {
                first as FortuneStarViewModel
                second as MutableState<String>
                third as MutableState<String>
                val gender = second.value
                val birth = third.value
                // gender and birth are read when the callback runs, not when it is built, so the
                // job gets the current field values.
                first.viewModelScope.launch(block = FortuneRequestJob(first, gender, birth, null))
            }

            1 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as HomeViewModel
                third as NavController
                first.launch(block = HomeNavigationJob(second, third, null))
            }

            2 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as ReviewStateStore
                third as ModalBottomSheetState
                first.launch(block = ReviewSheetJob(second, third, null))
            }

            3 -> {
                second as MutableState<Boolean>
                // The hide job is launched only when isSheetVisible reports true. Otherwise the
                // call does nothing.
                if (isSheetVisible((second))) {
                    first as kotlinx.coroutines.CoroutineScope
                    third as ModalBottomSheetState
                    first.launch(block = BottomSheetHideJob(third, null))
                }
            }

            4 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as ModalBottomSheetState
                third as () -> Unit
                first.launch(block = BottomSheetShowJob(second, third, null))

            }

            5 -> {
                // If the sheet's c() is true, the sheet is hidden. Otherwise m() goes to the
                // NavController, and a null controller makes that branch a no-op.
                if ((first as ModalBottomSheetState).isVisible) {
                    second as kotlinx.coroutines.CoroutineScope
                    second.launch(block = BottomSheetHide(first, null))
                } else {
                    (third as NavController?)?.popBackStack();
                }
            }
            6 -> {
                // The click is logged synchronously, before the job is launched.
                EventLogger.log(cardClickEvent((first as QuizCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                second.launch(block = QuizCardClickJob(third, null))
            }
            7 -> {
                EventLogger.log(cardClickEvent((first as WordCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                second.launch(block = WordCardClickJob(third, null))
            }
            8 -> {
                first as kotlinx.coroutines.CoroutineScope
                third as Context
                first.launch(block = ReadyFlagCoroutine(third, second as MutableState<Boolean>, null))

            }

            9 -> {
                EventLogger.log(cardClickEvent((first as SentenceCard).category, first.label))
                second as kotlinx.coroutines.CoroutineScope
                third as LockscreenViewModel
                second.launch(block = LockscreenToggleEffect(third, null))
            }

            10 -> {
                // Only a first that differs from this fixed string, including null, lets the c
                // flag of second choose the job. Every other path only calls m() on the
                // NavController.
                if (first as String? != "\ub611\ub611\ub8f0\ub81b") {
                    if ((second as c2.u_2).c.value as Boolean) {
                        ((second as c2.u_2).a).launch(block = c2.t_2(second, null))
                    } else {
                        (third as NavController?)?.popBackStack();
                    }
                } else {
                    (third as NavController?)?.popBackStack();
                }

            }

            // 친구 초대 공유
            11 -> {

                val items = HashMap<String, String>()
                // A missing config or friendConfig falls back to 500 before formatting.
                items["invite_cash"] = Formats.cashFormat.format((second as State<BannerConfig?>).value?.friendConfig?.friendInviteCash ?: 500).toString()
                // String.valueOf turns a null code into the text "null" instead of throwing. Both
                // code keys always carry the same text.
                items["friend_code"] = java.lang.String.valueOf((third as State<String?>).value)
                items["market_friend_code"] = java.lang.String.valueOf((third as State<String?>).value)


                // When the check passes, the items map is handed to w8.e.b. Otherwise a link for
                // the same id 97766 is built and opened instead.
                if (p8.d.b().a(first as Context)) {
                    w8.e.b(p8.d.b(), first, 97766, items, ShareCallback(first, 1))

                } else {

                    var url = w8.f_2.a(w8.f_2.c.value, 97766)
                    // Each failure is swallowed on its own, so an UnsupportedOperationException
                    // here still lets the custom tab be tried. A device with no handler for the
                    // tab ends silently.
                    try {
                        KakaoCustomTabsClient.openWithDefault(first, url)
                    } catch (e: UnsupportedOperationException) {
                    }

                    try {
                        val intent: CustomTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).setUrlBarHidingEnabled(true).build()

                        // A null url skips the launch inside the wrapper.
                        safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(intent, first, url)

                    } catch (e: ActivityNotFoundException) {
                    }
                }

                //  친구 초대 공유하기
                FirebaseAnalytics.getInstance(first).logEvent("click_friend", Bundle().apply {
                    // This event is sent after either path, whether or not the share opened.
                    putString("invite_list", "share_kakao")
                })

            }

            12 -> {
                first as kotlinx.coroutines.CoroutineScope
                second as LockscreenViewModel
                third as UserRepository
                first.launch(block = LockscreenStartupCoroutine(second, third, null))
            }

            13 -> {
                first as DrawerSwipeState
                second as kotlinx.coroutines.CoroutineScope
                third as ModalBottomSheetState
                // Any exception from the checks or launches is discarded. An open drawer takes
                // priority over the sheet.
                runCatching {
                    if (first.isOpen()) {
                        second.launch(block = DrawerRefreshCoroutine(first, null))
                    } else if ((third).isVisible) {
                        second.launch(block = HideBottomSheetSuspend(third, null))
                    }
                }
            }
            14 -> {
                // The only case whose return value is the launch result rather than Unit.
                return (first as kotlinx.coroutines.CoroutineScope).launch(block = OpenDrawerCoroutine2(second as DrawerSwipeState, third as HomeMessageVisibilityStore, null))
            }
            // The event is sent before the callback receives second's current value.
            15 -> {
                (FirebaseAnalytics.getInstance(first as Context)).logEvent("click_lk_quizcarview_bm_off", bundleOf())
                (third as ((Any?) -> Unit)).invoke((second as MutableState<*>).value)
            }
            // The flag is cleared synchronously, before the reset job starts.
            16 -> {
                (second as MutableState<Boolean>).value = false
                first as kotlinx.coroutines.CoroutineScope
                third as MutableState<*>
                first.launch(block = ResetPreferenceEffect(third, null))
            }

            17 -> {
                // A null item skips both the analytics event and the callback.
                val data = first as StudyWordItem?
                if (data != null) {
                    val context = second as Context

                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.logAnalyticsEvent(ShareClickLogger)
                    (third as (LockscreenWordItem) -> Unit).invoke(LockscreenWordItem(data))
                }
            }

            // 카드 화면을 PNG 파일로 저장한 뒤 업로드
            18 -> {
                // The prefix is the text before the first " #". For example, "Movie A #12" gives
                // "Movie A에 나오는 ". Text without " #" is used whole, and a null value or state
                // gives an empty prefix.
                val wordSources = (second as MutableState<StudyWordItem?>?)?.value?.wordSources
                val whereWord = if (wordSources != null) {
                    val word = wordSources.split(" #")[0]
                    word + "에 나오는 "
                } else ""
                val view = (third as MutableState<AutoSizeTextView>).value
                val context = view.context

                // The view is drawn into a bitmap on the calling thread.
                val img = p8.h_2.d(view)

                // The name is fixed, so each share overwrites the previous image in filesDir.
                val f: File = File(context.filesDir, "sample1.png")
                val fileOutputStream = FileOutputStream(f)

                val repository = UserRepository(context.userInfoDataStore)
                val userInfoStore = CoroutineScope(Dispatchers.IO)

                // PNG is lossless, so the quality value 100 has no effect. The stream is closed
                // before the upload reads the file.
                img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()


                // enqueue uploads asynchronously. The prefix and stores reach the handler only
                // after the response arrives.
                p8.d.b().a.b(MultipartBody.Part.createFormData("file", f.getName(), f.asRequestBody("image/*".toMediaType())), true).enqueue(w8.d(0, ShareImageHandler(userInfoStore, repository, whereWord, context)))

                // This event is sent without waiting for the upload to finish.
                FirebaseAnalytics.getInstance(first as Context).logAnalyticsEvent(ShareKakaoClickHandler)

            }

            else -> {
                (second as MutableState<Boolean>).value = true
                (third as MutableState<BannerAd?>).value?.load(0)
                // Loading is marked even when there is no BannerAd to load.
                first as MutableState<AdState>
                first.value = AdLoading;

            }
        }
        return Unit
    }
    companion object {
        @JvmStatic
        fun safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(p0: CustomTabsIntent, p1: Context, p2: Uri?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
            // A null Uri skips the launch without error.
            if (p2 == null) return
            p0.launchUrl(p1, p2)
        }
    }
}
