/*
 * Base for wrappers around a single ad object. It receives the ad's callbacks, logs each step to
 * Firebase Analytics as an "ad_network_state" event, then passes the callback to every entry in
 * the sinks list from its supertypes. Callers use startLoad, which records the attempt number
 * later load results reuse, and then show. Subclasses supply the real load, show, format and unit
 * id. Display, hide and reward also launch an AdReportCoroutine report on the IO dispatcher, and a
 * display with non-negative revenue adds an "ad_revenue_value" event.
 */
package app.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.ad_manager.ad.AdModuleInitProvider
import app.adreport.AdReportCoroutine
import kotlinx.coroutines.Dispatchers
import ad.settings.AdSettings
import app.adunit.AdUnitIdProvider
import kotlinx.coroutines.CoroutineScope
import app.analytics.ClickActionsBuilder
import kotlinx.coroutines.launch

abstract class AdWrapper(ad: Any, val placementName: String?) : AdHolder(ad),
  AdUnitIdProvider, AdEventSink {
  /**
   * Attempt number of the latest startLoad. Load results append it to their log value; for
   * example, startLoad(2) followed by a no-fill logs "no_fill_state_2".
   */
  var loadAttempt = 0
  abstract fun loadAd2()
  abstract fun showAd2(adId: String?)
  abstract val adFormat: String

  /**
   * Hook run first in onAdDisplayed, before any reporting or logging; empty by default.
   */
  open fun prepareDisplay() {}

  override fun onAdLog(p0: String?) {
    sinks.forEachIndexed { _, sink ->
      sink.onAdLog(p0)
    }
  }

  /**
   * Logs one event with the unit id, the placement name when not null, and logValue as the state.
   * AdModuleInitProvider.appContext must be set, or the !! throws.
   */
  fun logEvent(logValue: String) {
    val analytics = FirebaseAnalytics.getInstance(AdModuleInitProvider.appContext!!)
    val params = ClickActionsBuilder()
    params.apply {
      param("adunit_id", adUnitId)
      if (placementName != null) {
        param("adunit_name", placementName)
      }
      param("adunit_state", logValue)
    }
    analytics.logEvent("ad_network_state", params.bundle)
  }

  /**
   * The attempt is stored before loadAd2 so that callbacks arriving later tag their results with
   * this attempt.
   */
  fun startLoad(attempt: Int) {
    loadAttempt= attempt
    logEvent("load_$attempt")
    loadAd2()
  }

  /**
   * Order is log, then hand adId to the sinks through onAdLog, then have the subclass show. adId
   * may be null or blank.
   */
  fun show(adId: String?) {
    logEvent("show_ad")
    onAdLog(adId)
    showAd2(adId)
  }

  override fun onAdLoaded(p0: MaxAd) {
    // Logs the same "load_N" value that startLoad logged, so a success shows up as a second event
    // with an identical state.
    logEvent("load_$loadAttempt")
    sinks.forEachIndexed { _, sink ->
      sink.onAdLoaded(p0)
    }
  }

  override fun onAdLoadFailed(p0: String, p1: MaxError) {
    // 204 is the no-fill error code
    val logValue = if (p1.code == 204){
      "no_fill_state"
    }
    else{
      "load_fail"
    }
    // For example, code 204 on attempt 1 logs "no_fill_state_1"; any other code logs
    // "load_fail_1".
    logEvent("${logValue}_$loadAttempt")
    sinks.forEachIndexed { _, sink ->
      sink.onAdLoadFailed(p0, p1)
    }
  }

  override fun onAdDisplayed(p0: MaxAd) {
    prepareDisplay()

    // The report runs in a new IO scope that nothing waits on, so this callback goes on at once.
    CoroutineScope(Dispatchers.IO).launch {
      AdReportCoroutine(adUnitId,"displayed").invokeSuspend()
    }
    val revenue = p0.revenue
    val networkName = p0.networkName
    // Negative revenue skips only the revenue event; the state log and sink dispatch below still
    // run.
    if (!(revenue < 0)) {
      val adPlacement = adUnitId

      val analytics = FirebaseAnalytics.getInstance(AdModuleInitProvider.appContext!!)
      val params = ClickActionsBuilder()
      params.apply {
        param("ad_placement", adPlacement)
        if (placementName != null) {
          param("ad_placement_name", placementName)
        }
        // Revenue is per impression, so the eCPM is revenue times 1000; for example, 0.002 is
        // logged as 2.0.
        bundle.putDouble("ad_network_ecpm", revenue * 1000)
        param("ad_network_type", adFormat)
        param("ad_user_threshold_level", AdSettings.adLevel.toString())
        param("ad_config_tier", AdSettings.adTier.toString())
        if (networkName != null) {
          param("ad_network_name", networkName)
        }
      }
      analytics.logEvent("ad_revenue_value", params.bundle)

    }


    logEvent("displayed")
    sinks.forEachIndexed { _, sink ->
      sink.onAdDisplayed(p0)
    }
  }

  override fun onAdHidden(p0: MaxAd) {
    CoroutineScope(Dispatchers.IO).launch {
      AdReportCoroutine(adUnitId,"hidden").invokeSuspend()
    }
    logEvent("hidden")
    sinks.forEachIndexed { _, sink ->
      sink.onAdHidden(p0)
    }
  }

  override fun onAdClicked(p0: MaxAd) {
    sinks.forEachIndexed { _, sink ->
      sink.onAdClicked(p0)
    }
  }

  override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
    FirebaseAnalytics.getInstance(AdModuleInitProvider.appContext!!)
    logEvent("display_fail")
    sinks.forEachIndexed { _, sink ->
      sink.onAdDisplayFailed(p0, p1)
    }
  }
  /**
   * Interstitials arrive here from prepareDisplay, and rewarded ads from onUserRewarded.
   */
  override fun onReward() {
    CoroutineScope(Dispatchers.IO).launch {
      AdReportCoroutine(adUnitId,"onReward").invokeSuspend()
    }
    sinks.forEachIndexed { _, sink ->
      sink.onReward()
    }
  }

  /**
   * Sinks receive onReward before onUserRewarded for the same reward.
   */
  override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
    logEvent("rewarded")
    onReward()
    sinks.forEachIndexed { _, sink ->
      sink.onUserRewarded(p0, p1)
    }
  }
}
