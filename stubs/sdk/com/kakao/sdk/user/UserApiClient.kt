// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-user) class of the same name, which is not served here.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.User
import java.util.UUID

/**
 * Kakao login and user API. The stand-in signs in one local account per process, with no network:
 * its token is "kakao-" and a random id, which the backend stand-in accepts.
 */
class UserApiClient {

    private val accountId = UUID.randomUUID().toString().replace("-", "")

    private var token: OAuthToken? = null

    /** True when the KakaoTalk app is installed and can take the login. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage("com.kakao.talk") != null

    /** Logs in through the KakaoTalk app and reports the token. */
    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(login(), null)
    }

    /** Logs in with a Kakao account and reports the token. */
    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(login(), null)
    }

    /** Reports the signed-in user and the account fields it shares. */
    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        val account = Account(
            email = "$accountId@kakao.example",
            phoneNumber = "+82 10-0000-0000",
            birthyear = "2000",
            birthday = "0101",
            gender = Gender.FEMALE,
        )
        callback(User(account), null)
    }

    /** Drops the token; the callback gets null as no error. */
    fun logout(callback: (error: Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    private fun login(): OAuthToken =
        token ?: OAuthToken("kakao-$accountId", "kakao-$accountId").also { token = it }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
