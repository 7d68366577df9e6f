package ads.ui

/** The point button's style, saved in an interstitial dialog's first snapshot. */
const val ActionButtonId4 = 4
