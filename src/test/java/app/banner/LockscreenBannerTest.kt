/*
 * Covers the lock screen banner in two ways. The first test launches LockScreenActivity for a
 * signed-in tester and finds the single MaxAdView in its view tree. The second drives
 * BannerLifecycleHandler directly with a pause and then a destroy on an AutoRefreshBanner. Before
 * launch, the first test saves a token and exempts the package from battery optimizations, then
 * polls until a banner is in the tree. The second test overrides destroy to record the call.
 */
package app.banner

import android.content.Context
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.banner2.AutoRefreshBanner
import app.banner2.BannerLoader
import backend.BackendStandInRule
import backend.awaitOnMainLooper
import com.applovin.mediation.ads.MaxAdView
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.LockScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The lock screen places the MAX banner (its ad unit, the banner height) under its page. */
@RunWith(AndroidJUnit4::class)
class LockscreenBannerTest {

    @get:Rule
    val standIn = BackendStandInRule()

    /**
     * Searches the view tree depth-first and collects every MaxAdView. The children of a MaxAdView
     * are not searched, and a view that is not a group gives an empty list.
     */
    private fun View.banners(): List<MaxAdView> =
        if (this is MaxAdView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).banners() } }.orEmpty()

    @Test
    fun theLockScreenPlacesTheBanner() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)) }
        // Set before the launch, so the activity already sees the exemption granted when it
        // starts.
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            var banners = emptyList<MaxAdView>()
            // Polls for up to 30 seconds and rereads the decor view each round, since the banner
            // may not be in the tree right at launch.
            awaitOnMainLooper("the banner", 30_000) {
                scenario.onActivity { banners = it.window.decorView.banners() }
                banners.isNotEmpty()
            }
            // single() also fails the test if more than one banner is placed.
            val banner = banners.single()
            assertEquals(LOCKSCREEN_BANNER_KEY, banner.adUnitId)
            assertEquals(context.resources.getDimensionPixelSize(R.dimen.banner_height), banner.layoutParams.height)
        }
    }

    /** The lifecycle sends ON_PAUSE before ON_DESTROY; the destroy still destroys the loaded banner's view. */
    @Test
    fun aDestroyAfterAPauseDestroysTheView() {
        var destroyed = false
        val view = object : MaxAdView(LOCKSCREEN_BANNER_KEY, ApplicationProvider.getApplicationContext<Context>()) {
            override fun destroy() { destroyed = true; super.destroy() }
        }
        // The banner is loaded before any event arrives, so both events act on a loaded banner.
        val banner = mutableStateOf<BannerLoader?>(AutoRefreshBanner(view).apply { load() })
        // The pause comes first. The destroy that follows must still reach the view's destroy,
        // which the override records.
        BannerLifecycleHandler(banner, ProcessLifecycleOwner.get(), Lifecycle.Event.ON_PAUSE)
        BannerLifecycleHandler(banner, ProcessLifecycleOwner.get(), Lifecycle.Event.ON_DESTROY)
        assertTrue(destroyed)
    }
}
