package app.ads2

/**
 * Holds one AppLovin ad and the sinks its callbacks fan out to; an [app.ui.AdActivity] destroys
 * the holders it caches when it is destroyed.
 */
abstract class AdHolder(val ad: Any) {
  val sinks: List<AdEventSink> = ArrayList()

  abstract val isReady: Boolean

  abstract fun destroy2()

  fun destroy() {
    (sinks as ArrayList).clear()
    destroy2()
  }
}
