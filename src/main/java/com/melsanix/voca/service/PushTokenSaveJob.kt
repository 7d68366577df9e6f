package com.melsanix.voca.service

import android.content.Context
import androidx.work.WorkManager
import app.api.CodeGenerator
import app.api.WordRemoteSource
import app.api.WordSpacedApi
import app.coroutines.InstallRepository
import app.prefs.NotificationFlagStore
import app.prefs.pushSettingDataStore
import app.user.UserRepository
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.flow.first

/**
 * Saves a new push token on the server with the stored push topics, as the push settings page
 * does (`SettingListSaveJob` with mode "on"); without a signed-in user nothing is sent.
 */
internal class PushTokenSaveJob(private val context: Context, private val token: String) {

    suspend fun run(): Any? {
        val flags = NotificationFlagStore(context.pushSettingDataStore)
        // Order event, quiz, news, as PushTopicsCompleteListener; a flag not stored yet counts as on.
        val topics = arrayListOf<String>().apply {
            if (flags.isEventFlow.first() ?: true) add("event")
            if (flags.isQuizFlow.first() ?: true) add("quiz")
            if (flags.isNewsFlow.first() ?: true) add("news")
        }
        val component = (context.applicationContext as MainApplication).component
        val repository = UserRepository(
            InstallRepository(context, component.newLocalCache(), component.newDatabaseHelper()),
            component.couponApi.get() as CodeGenerator,
            component.wordsApi.get() as WordSpacedApi,
            component.loginApi.get() as WordRemoteSource,
            component.workManager.get() as WorkManager,
        )
        return repository.updateUser("on", token, topics)
    }
}
