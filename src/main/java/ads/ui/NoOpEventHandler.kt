/*
 * Accepts an optional InterstitialAdWrapper and ignores it, doing nothing.
 */
package ads.ui

import app.ads2.InterstitialAdWrapper

/** No-op [InterstitialAdWrapper] handler. */
object NoOpEventHandler : (InterstitialAdWrapper?) -> Unit {
    override fun invoke(ad: InterstitialAdWrapper?) {}
}
