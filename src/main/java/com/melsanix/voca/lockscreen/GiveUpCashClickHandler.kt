package com.melsanix.voca.lockscreen

import app.share.AnalyticsLogger
import com.google.firebase.analytics.ParametersBuilder as EventParams

// Parameters of the "giveup_cash" lock screen click event.
internal class GiveUpCashClickHandler : (EventParams) -> Unit {
    override fun invoke(params: EventParams) {
        AnalyticsLogger.putItem(params, "giveup_cash")
    }

    /**
     * Stateless, so this one instance can serve every click.
     */
    companion object { val instance = GiveUpCashClickHandler() }
}
