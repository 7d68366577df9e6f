package app.mission.dialog

/** The ad source a mission dialog hands to its ad content: an interstitial or a rewarded wrapper. */
interface AdNetwork {
    /** No ad offered: the dialog keeps a blank space instead. */
    object None : AdNetwork
}

/** The name the decompiled dialog lambdas give [AdNetwork]. */
typealias AdNetworkComponentHost = AdNetwork
