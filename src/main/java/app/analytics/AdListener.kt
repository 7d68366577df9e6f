package app.analytics

/**
 * Hears the user and ad facts that trackers report along with their events.
 */
interface AdListener {
    fun setLoginSnsType(snsType: String)

    fun reset()

    fun setUserId(userIdx: String)

    fun setAdThresholdLevel(level: Int)

    fun setAdTier(adTier: String)
}
