/*
 * Shares a lock-screen word in one of two ways chosen by caseId. 17 logs a share click and passes
 * the word to a callback. 18 renders the word card view to a PNG file, uploads it through the
 * Kakao share API and logs a Kakao share click. Other ids do nothing.
 */
package app.fortune

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.share.logAnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.lockscreen.WordItemHolder
import com.melsanix.voca.lockscreen.wordSources
import androidx.core.view.drawToBitmap
import app.kakao.share.ImageUploadCallback
import app.kakao.share.ShareClient
import com.melsanix.voca.lockscreen.LockscreenWordItem
import com.melsanix.voca.lockscreen.ShareClickLogger
import com.melsanix.voca.lockscreen.ShareImageHandler
import com.melsanix.voca.lockscreen.ShareKakaoClickHandler
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Shares a lock-screen word: logs and hands it to the callback (17) or uploads the card as a PNG (18), picked by caseId as in ActionRunner.
 */
class WordShareActions(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {

    /**
     * Takes its arguments in a different order than the primary constructor: the value after the
     * two states becomes first.
     */
    constructor(secondState: MutableState<*>?, thirdState: MutableState<*>, firstValue: Any?, caseId: Int) : this(caseId, firstValue, secondState, thirdState)

    override fun invoke(): Any {
        when (caseId) {
            17 -> {
                // A null word skips both the logging and the callback.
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
                val wordSources = (second as MutableState<StudyWordItem?>?)?.value?.wordSources
                val whereWord = if (wordSources != null) {
                    // Only the text before the first " #" is kept, so "Book A #12" gives the
                    // prefix "Book A에 나오는 ". Without sources the prefix is empty.
                    val word = wordSources.split(" #")[0]
                    word + "에 나오는 "
                } else ""
                val view = (third as MutableState<WordItemHolder>).value
                val context = view.context

                // drawToBitmap needs the view to be laid out, or it throws IllegalStateException.
                val img = view.drawToBitmap()

                // Every share writes to the same file name in the app's files directory, replacing
                // the previous card.
                val f: File = File(context.filesDir, "sample1.png")
                val fileOutputStream = FileOutputStream(f)

                val repository = UserRepository(context.userInfoDataStore)
                val userInfoStore = CoroutineScope(Dispatchers.IO)

                // The file is fully written and closed before the upload reads it.
                img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()


                ShareClient.instance.shareApi.uploadImage(MultipartBody.Part.createFormData("file", f.getName(), f.asRequestBody("image/*".toMediaType())), true).enqueue(ImageUploadCallback(ShareImageHandler(userInfoStore, repository, whereWord, context)))

                // In this case first must be a Context.
                FirebaseAnalytics.getInstance(first as Context).logAnalyticsEvent(ShareKakaoClickHandler)

            }

        }
        return Unit
    }
}
