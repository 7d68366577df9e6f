/*
 * Holds the shared ad state as mutable singleton fields, defaulting to level 15 and tier "light".
 */
package ad.settings

import java.util.Locale

object AdSettings {
    val isDevelopment: Boolean =
        "product".lowercase(Locale.ROOT).contains("product").not()
    var adLevel: Int = 15
    var userId: String? = null
    var adTier: String? = "light"
}
