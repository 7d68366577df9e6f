/*
 * Copies a server-provided HomeInfo into the user and event preference stores field by field,
 * using defaults for missing values. During that sync, runIfExpired decides whether the two
 * install-date follow-up coroutines run, and each one is guarded by a stored flag read from a
 * flow. storeTimestamp writes the current time through the same StringPrefWriter action used for
 * insert_dt, and saveAccessToken stores a token together with its SNS type.
 */
package app.coroutines

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.prefs.EventPreferences
import app.prefs.SetAppIntPrefAction
import app.prefs.SetDoublePrefAction
import app.prefs.SetIntSettingI
import app.prefs.SetIntSettingQ
import app.prefs.StringPrefWriter
import app.prefs.UserRepository
import app.prefs.edit
import com.melsanix.data.config.HomeInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

class InstallRepository(val context: Context, val userInfoManager: UserRepository, val eventStateManager: EventPreferences) {

    /**
     * [time]에서 [value]일 뒤의 날짜가 아직 지나지 않았으면 그 날짜로 [coroutine]을 실행한다.
     */
    suspend fun runIfExpired(time: String, value: Int, coroutine: suspend (Date) -> Unit) {
        // The X pattern accepts an ISO zone such as Z or +09:00; a string that does not match
        // makes parse throw rather than reach the null branch.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.KOREA)
        val date: Date? = parser.parse(time)
        val calendar = Calendar.getInstance()
        val now = Date()
        date?.let {
            calendar.time = it
            // Days are added in the device's default time zone, so a value of 2 gives the parsed
            // instant plus two calendar days; when now is at or after that instant, the function
            // returns without calling coroutine.
            calendar.add(Calendar.DATE, value)
            if (now >= calendar.time) return
            coroutine(calendar.time)
        }
    }

    suspend fun syncHomeInfo(homeInfo: HomeInfo) {
        userInfoManager.saveEmail(homeInfo.email ?: "")
        userInfoManager.clearUser(homeInfo.user_idx ?: 0)
        userInfoManager.saveNickname(homeInfo.nickname ?: "똑똑보카")
        userInfoManager.saveCash(homeInfo.cash ?: 0)
        userInfoManager.saveProfileImg(homeInfo.profile_img.orEmpty())
        userInfoManager.saveWordCategoryName(homeInfo.word_category_display_name.orEmpty())
        userInfoManager.saveReferralCd(homeInfo.referral_cd.orEmpty())
        userInfoManager.saveSnsType(homeInfo.sns_type.orEmpty())
        // This runs after the email save above, so any account with a non-empty SNS type ends with
        // an empty stored email.
        if (!homeInfo.sns_type.isNullOrEmpty()) userInfoManager.saveEmail("")
        userInfoManager.savePhoneNumber(homeInfo.phone_number.orEmpty())
        userInfoManager.dataStore.edit(SetIntSettingQ(homeInfo.friend_cnt ?: 0))
        userInfoManager.saveSignRoute(homeInfo.sign_route.orEmpty())
        userInfoManager.dataStore.edit(SetAppIntPrefAction(homeInfo.statistics?.consecutiveStudyDays ?: 0))
        userInfoManager.dataStore.edit(SetDoublePrefAction(homeInfo.statistics?.nowAccuracy ?: 100.0))
        // Comparing with false means the check runs only when the flag is exactly false; a true or
        // null value skips it.
        if(userInfoManager.userInsertPushState3Flow.first() == false) {
            // Skipped when insertDt is null.
            homeInfo.insert_dt?.let { runIfExpired(it, 2, Save3DaysInstallCoroutine(this)) }
        }

        if(userInfoManager.userInsertPushState20Flow.first() == false) {
            homeInfo.insert_dt?.let { runIfExpired(it, 19, Save20DaysInstallCoroutine(this)) }
        }

        homeInfo.friend_cd?.let { userInfoManager.saveFriendCode(it) }
        homeInfo.insert_dt?.let{
            userInfoManager.dataStore.edit(StringPrefWriter(it))
        }
        homeInfo.birthday?.let{
            // The stored birth value is birthyear followed by birthday, and it is written only
            // when birthday is present.
            userInfoManager.saveBirth(homeInfo.birthyear + it)
        }

        homeInfo.gender?.let {
            userInfoManager.saveGender(it)
        }

        var itemCount = 0
        // The event name is matched case-insensitively and only the first match is used; itemCount
        // starts at 0, so the stored count becomes 0 when no such event exists or its item_cnt is
        // null.
        homeInfo.event_list?.firstOrNull { event -> event.name?.lowercase() == "toyou" }
            ?.let{
                it.item_cnt?.let { itemCount = it }
            }
        eventStateManager.dataStore.edit(SetIntSettingI(itemCount))
    }

    companion object{
        suspend fun storeTimestamp(self: InstallRepository){
            val date = Date()
            // This formatter uses the default locale, unlike the KOREA locale used for parsing in
            // runIfExpired.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
            self.userInfoManager.dataStore.edit(StringPrefWriter(formatter.format(date)))
        }
    }

    suspend fun saveAccessToken(unique: String?, type: String?){
        userInfoManager.saveAccessToken(unique)
        userInfoManager.saveSnsType(type)
    }
}
