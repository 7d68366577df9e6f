/*
 * A flow collector that signs the user out of whichever provider name it receives. For "google" it
 * builds default sign-in options that request email, signs out the GoogleSignIn client, and
 * attaches a SettingTaskCompleteListener with mode 1. For "kakao" it calls logout on the
 * UserApiClient instance with a CollectStateEffect, also with mode 1, as the callback. Any other
 * value, including null, changes nothing. Both sign-outs complete later, so emit returns before
 * their callbacks run.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.kakao.sdk.user.UserApiClient

class SignOutByProviderCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val navController: NavController,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == "google") {
            val gso = GoogleSignInOptions
                .Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN
                )
                .requestEmail()
                .build()
            (
                GoogleSignIn.getClient(context, gso).signOut()
                    .addOnCompleteListener(
                        SettingTaskCompleteListener(
                            scope,
                            context,
                            navController, 1
                        )
                    )
                )
        } else if (value == "kakao") {
            val authService = UserApiClient
            authService.instance
                .logout(
                    CollectStateEffect(
                        scope,
                        context,
                        navController, 1
                    )
                )
        }
    }
}
