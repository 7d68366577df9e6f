package com.melsanix.voca.inapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import com.google.firebase.FirebaseApp
import com.melsanix.ad_manager.ad.AdModuleInitProvider
import com.melsanix.media_player.MediaPlayerInitProvider
import com.melsanix.tts_module.TextToSpeechInitProvider
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import app.di.LoadVolumeTask
import app.di.SwitchingFactory
import app.di.UserTrackingInitTask
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.MainScope
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The application: it creates the DI graph ([AppComponent]) that activities and view models are
 * built from, and at start restores the TTS speed and the user's analytics properties.
 */
class MainApplication : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    val component: AppComponent by lazy { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    /** WorkManager builds the app's workers through Hilt's worker factory over [component]. */
    override val workManagerConfiguration: Configuration
        get() {
            val factories = with(component) {
                listOf(
                    db, cashRewardApi, localRepository, subInfoRepository, localCache,
                    localStudyLogRepository, vocaWordLastViewAtRepository, dailyGoalRemoteDataSource,
                    vocaWordUserReviewRepository,
                )
            }.map { provider -> Provider { provider.get() as WorkerAssistedFactory<out ListenableWorker> } }
            val workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                SwitchingFactory.workerClassNames.zip(factories).toMap()
            )
            return Configuration.Builder().setWorkerFactory(workerFactory).build()
        }

    override fun onCreate() {
        super.onCreate()
        // Firebase and the modules' start-up providers: on a phone the manifest's providers have run
        // before this and set the same context; a host that starts providers only on first use
        // (Robolectric) gets them here.
        FirebaseApp.initializeApp(this)
        MediaPlayerInitProvider.appContext = this
        TextToSpeechInitProvider.appContext = this
        AdModuleInitProvider.appContext = this
        // The ad module's provider starts the ad SDK (MAX), as the phone's process start does; this
        // host creates a provider on first use (job: banners).
        contentResolver.acquireContentProviderClient("com.melsanix.voca.admoduleinitprovider")?.close()
        workManager = component.workManager.get() as WorkManager
        MainScope().launch {
            LoadVolumeTask(this@MainApplication).run()
            UserTrackingInitTask(this@MainApplication).run()
        }
    }

    companion object {
        var workManager: WorkManager? = null
    }
}
