package bitflags

/** An ad that has not started loading. */
object AdLoadStateNone : FlagSet2(0)

/** An ad whose first load is running. */
object AdLoadStateLoading : FlagSet2(1)

/** An ad whose load failed and is being loaded again. */
object AdLoadStateRetrying : FlagSet2(2)

/** Reload requested after a failed load or display. */
val AdRetryRequested: FlagSet2 = AdLoadStateRetrying

/** Reload requested after a failed load. */
val RetryRequested: FlagSet2 = AdLoadStateRetrying

/** A loaded ad, ready to be shown. */
object AdLoadStateIdle : FlagSet2(3)

/** An ad on screen. */
object AdLoadStateShown : FlagSet2(4)

/** A loaded ad that could not be shown. */
object AdDisplayFailed : FlagSet2(5)

/** An ad that could not be loaded or was closed before its reward. */
object AdLoadStateFailed : FlagSet2(6)

/** An ad whose reward has been granted and is being saved. */
object AdStateLoading : FlagSet2(7)

/** An ad whose reward has been saved. */
object AdLoadStateHidden : FlagSet2(8)

// The interstitial dialog's saved progress (AdDialog), read with FlagSet2.contains.
/** An ad loaded and ready to show. */
val AdReady: FlagSet2 = AdLoadStateIdle

/** An ad being loaded. */
val AdLoading: FlagSet2 = AdLoadStateLoading

/** An ad on screen. */
val ShowAd: FlagSet2 = AdLoadStateShown
