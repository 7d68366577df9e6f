/*
 * Serves as a builder lambda for Firebase Dynamic Links. Invoked with a DynamicLink.Builder, it
 * sets the parsed link and a fixed domain prefix. It then fills and builds the Android, Google
 * Analytics, social meta tag and navigation info parameter sets in turn. Each set is passed to the
 * main builder only after build(), so nothing set later reaches it.
 */
package app.reminder

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import ui.study.ContentFlagLambda

class ShortLinkBuilder(
    private val link: String,
    private val socialTitle: String?,
    private val socialImageUrl: String,
    private val iosUrl: String,
    private val androidUrl: String,
    private val analyticsEnabled: Boolean,
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        val uri = Uri.parse(link)
        builder.setLink(uri)
        // Only short-link hosts also get a bare "domain" entry
        builder.setDomainUriPrefix("https://sharelink.example")
        val androidParams = DynamicLink.AndroidParameters.Builder()
        // A null socialTitle leaves the Android parameters empty, and they are still attached.
        socialTitle?.let { androidParams.setFallbackUrl(Uri.parse(it)) }
        builder.setAndroidParameters(androidParams.build())
        val iosParams = DynamicLink.GoogleAnalyticsParameters.Builder()
        socialTitle?.let { iosParams.setSource(it) }
        builder.setGoogleAnalyticsParameters(iosParams.build())
        val socialParams = DynamicLink.SocialMetaTagParameters.Builder()
        socialParams.setTitle(socialImageUrl).setImageUrl(Uri.parse(iosUrl)).setDescription(androidUrl)
        builder.setSocialMetaTagParameters(socialParams.build())
        val flagParams = DynamicLink.NavigationInfoParameters.Builder()
        // ContentFlagLambda fills flagParams before build(), so whatever it sets is part of the
        // link.
        ContentFlagLambda(analyticsEnabled, 1).invoke(flagParams)
        builder.setNavigationInfoParameters(flagParams.build())
    }
}
