package app.ads2

import com.applovin.mediation.MaxAdListener

/** An ad's callbacks as the app listens to them: AppLovin's, plus the placement log and the reward. */
interface AdEventListener : MaxAdListener {
  fun onAdLog(p0: String?)

  fun onReward()
}
