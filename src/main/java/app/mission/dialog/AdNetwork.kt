package app.mission.dialog

/** The ad source a mission dialog hands to its ad content: an interstitial or a rewarded wrapper. */
interface AdNetwork
