/*
 * Holds a deep link's original, shortened and landing URLs, serialized under a fixed serial name.
 */
package app.deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.melsanix.data.coupang.link.DeepLinkItem")
data class DeepLinkItem(
    val originalUrl: String,
    val shortenUrl: String,
    val landingUrl: String,
)
