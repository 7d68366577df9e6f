package app.di

import androidx.work.WorkManager
import app.data.LocalDataSource
import app.network.HttpClient
import app.provider.ContextProducer
import app.repository.AdRepository
import app.repository.BookmarkRepository
import app.repository.ChapterBookmarkRepository
import app.repository.ChapterRepository
import app.repository.ChapterVersionRepository
import app.repository.CommonRepository
import app.repository.NoticeRepository
import app.repository.PurchaseRepository
import app.repository.QuizRepository
import app.repository.StudyRepository
import app.prefs.UserRepository
import app.repository.UtilityRepository
import app.repository.WordRepository
import app.ui.LoadingHelper
import app.util.Providers
import javax.inject.Provider

// Builds the binding selected by id
class ServiceFactory(
    val container: AppComponent,
    val id: Int
) : Provider<Any> {
    /**
     * Each id maps to one binding; an unknown id throws AssertionError, so ids must match the
     * container's provider setup.
     */
    override fun get(): Any {
        return when (id) {
            // Ids 0, 9, 10, 11, 13 and 15 to 18 return a SwitchingFactory with its own index
            // instead of an instance.
            0 -> SwitchingFactory(this, 0)
            // Repositories share the container's HTTP client; the cast fails if that provider
            // yields another type.
            1 -> UserRepository(container.httpClientProvider.get() as HttpClient)
            2 -> {
                // The context is checked non-null before it is wrapped, so a null fails here
                // rather than later.
                val context = container.appModule.appContext
                Providers.checkNotNullFromProvides(context)
                Providers.create(ContextProducer(context, 1))
            }
            3 -> UtilityRepository(container.httpClientProvider.get() as HttpClient)
            4 -> WordRepository(container.httpClientProvider.get() as HttpClient)
            5 -> ChapterRepository(container.httpClientProvider.get() as HttpClient)
            6 -> LocalDataSource()
            7 -> StudyRepository(container.httpClientProvider.get() as HttpClient)
            8 -> {
                val context = container.appModule.appContext
                Providers.checkNotNullFromProvides(context)
                // WorkManager comes from the application context and is checked non-null before it
                // is returned.
                val workManager = WorkManager.getInstance(context)
                Providers.checkNotNullFromProvides(workManager)
                workManager
            }
            9 -> SwitchingFactory(this, 1)
            10 -> SwitchingFactory(this, 2)
            11 -> SwitchingFactory(this, 3)
            12 -> ChapterVersionRepository(container.httpClientProvider.get() as HttpClient)
            13 -> SwitchingFactory(this, 4)
            14 -> BookmarkRepository(container.httpClientProvider.get() as HttpClient)
            15 -> SwitchingFactory(this, 5)
            16 -> SwitchingFactory(this, 6)
            17 -> SwitchingFactory(this, 7)
            18 -> SwitchingFactory(this, 8)
            // Every get() call for this id builds a new LoadingHelper.
            19 -> LoadingHelper()
            20 -> CommonRepository(container.httpClientProvider.get() as HttpClient)
            21 -> QuizRepository(container.httpClientProvider.get() as HttpClient)
            22 -> NoticeRepository(container.httpClientProvider.get() as HttpClient)
            23 -> AdRepository(container.httpClientProvider.get() as HttpClient)
            24 -> ChapterBookmarkRepository(container.httpClientProvider.get() as HttpClient)
            25 -> PurchaseRepository(container.httpClientProvider.get() as HttpClient)
            else -> throw AssertionError(id)
        }
    }
}
