/*
 * Creates WorkManager workers for Hilt's worker factory, with one factory object per worker kind.
 * A factory's index is fixed at construction and selects, in create, which worker class to build
 * and which dependencies to request from the app component held by the ServiceFactory.
 * workerClassNames lists the same classes in the same index order, and the two must stay in step.
 */
package app.di

import adsdata.PostAdsDataRequestUseCase
import adsetting.AdSettingRepository
import adsetting.SetBannerInterstitialAdUseCase
import adsetting.SetReviewQuizDoublePointAccumulateAdVisibleUseCase
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.flow.continuation.GetItemUseCase
import app.flow.continuation.UpdateItemUseCase
import com.melsanix.worker_impl.point.BonusPointRequestWithQuizWorker
import com.melsanix.worker_impl.point.BonusPointRequestWithReviewQuizWorker
import com.melsanix.worker_impl.point.CoupangBonusPointRequestWorker
import com.melsanix.worker_impl.point.RewardPointRequestWorker
import com.melsanix.worker_repo_impl.file.tts.ClearTTSFilesWorker
import com.melsanix.worker_repo_impl.file.tts.TTSFileDownloadWorker
import com.melsanix.worker_repo_impl.file.tts.UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
import com.melsanix.worker_repo_impl.file.tts.UnManagingTTSFileDeleteWorker
import com.melsanix.worker_repo_impl.file.tts.YesterdayTTSFileDeleteWorker
import repo.loader.RepositoryAllLoader
import repo.loader.RepositoryRangeLoader

/**
 * Hilt's assisted factory for worker [index] (0 to 8, in the order of [workerClassNames]): builds
 * the worker with its dependencies from the app component.
 */
class SwitchingFactory(
    val factory: ServiceFactory,
    val index: Int
) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * Every call builds a new worker, and its dependencies are requested from the component at
     * that moment rather than cached in the factory. An index outside 0 to 8 throws an
     * AssertionError that carries the index.
     */
    override fun create(context: Context, params: WorkerParameters): ListenableWorker {
        val component = factory.container
        return when (index) {
            // Indexes 0 and 1 wrap the component's main use case in different loaders: a range
            // loader for 0 and an all loader for 1.
            0 -> BonusPointRequestWithQuizWorker(context, params, RepositoryRangeLoader(component.newMainUseCase()))
            1 -> BonusPointRequestWithReviewQuizWorker(context, params, RepositoryAllLoader(component.newMainUseCase()))
            2 -> CoupangBonusPointRequestWorker(context, params, GetItemUseCase(component.newSyncRepository()))
            // Index 3 needs four use cases. The two ad-setting ones each get their own
            // AdSettingRepository, because adSettings constructs a new one on every call.
            3 -> RewardPointRequestWorker(
                context, params,
                SetReviewQuizDoublePointAccumulateAdVisibleUseCase(adSettings(component)),
                SetBannerInterstitialAdUseCase(adSettings(component)),
                PostAdsDataRequestUseCase(component.newCouponRepository(), component.newLocalCache()),
                UpdateItemUseCase(component.newSyncRepository())
            )
            // Indexes 4 to 8 each receive only the component's local DAO.
            4 -> ClearTTSFilesWorker(context, params, component.newLocalDao())
            5 -> TTSFileDownloadWorker(context, params, component.newLocalDao())
            6 -> UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker(context, params, component.newLocalDao())
            7 -> UnManagingTTSFileDeleteWorker(context, params, component.newLocalDao())
            8 -> YesterdayTTSFileDeleteWorker(context, params, component.newLocalDao())
            else -> throw AssertionError(index)
        }
    }

    /** The ad stores of the app context, for the ad-setting use cases. */
    private fun adSettings(component: AppComponent): AdSettingRepository =
        AdSettingRepository(component.newUserInfoStore(), component.newAdVisibilityStore())

    /**
     * Position i here must name the class that create builds for index i. Adding, removing or
     * reordering a worker means changing both lists together; otherwise a class name would pair
     * with another worker's constructor.
     */
    companion object {
        /** The workers' class names, which WorkManager hands the factory, by index. */
        val workerClassNames = listOf(
            BonusPointRequestWithQuizWorker::class.java.name,
            BonusPointRequestWithReviewQuizWorker::class.java.name,
            CoupangBonusPointRequestWorker::class.java.name,
            RewardPointRequestWorker::class.java.name,
            ClearTTSFilesWorker::class.java.name,
            TTSFileDownloadWorker::class.java.name,
            UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker::class.java.name,
            UnManagingTTSFileDeleteWorker::class.java.name,
            YesterdayTTSFileDeleteWorker::class.java.name,
        )
    }
}
