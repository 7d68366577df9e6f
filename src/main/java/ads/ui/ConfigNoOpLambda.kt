/*
 * Wrapper callback that does nothing; AdDialog's default for onDisplayed.
 */
package ads.ui

import app.ads2.InterstitialAdWrapper

object ConfigNoOpLambda : (InterstitialAdWrapper?) -> Unit {
    override fun invoke(wrapper: InterstitialAdWrapper?) {
        // no-op
    }
}
