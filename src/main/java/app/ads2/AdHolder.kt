package app.ads2

/**
 * Holds one ad object of an activity; [app.ui.AdActivity] calls [destroy] on each of its holders
 * when it is destroyed, and each kind of ad frees its ad in [destroy2].
 */
abstract class AdHolder(@JvmField val ad: Any) {
    abstract fun destroy2()

    fun destroy() {
        destroy2()
    }
}
