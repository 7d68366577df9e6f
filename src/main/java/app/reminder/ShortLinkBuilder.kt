package app.reminder

import android.net.Uri
import app.image.ParamsInitializer
import app.lockscreen.effect.CallbackDispatcher
import d5.a_2
import d5.b_2
import d5.c_2
import d5.d
import d5.e
import ui.study.ContentFlagLambda

class ShortLinkBuilder(
    private val link: String,
    private val socialTitle: String,
    private val socialImageUrl: String,
    private val iosUrl: String,
    private val androidUrl: String,
    private val analyticsEnabled: Boolean,
) : (b_2) -> Unit {
    override fun invoke(builder: b_2) {
        val uri = Uri.parse(link)
        // The parsed link goes into bundle b, while the domain entries go into bundle a.
        builder.b.putParcelable("link", uri)
        val hostIsShortLinkType = "https://sharelink.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$".toRegex())
        val isShortLink = hostIsShortLinkType || "https://sharelink.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$".toRegex())
        val params = builder.a
        // Only short-link hosts also get a bare "domain" entry
        if (isShortLink)
            // Stores the prefix with the scheme removed.
            params.putString("domain", "https://sharelink.example".replace("https://", ""))
        params.putString("domainUriPrefix", "https://sharelink.example")
        val androidParams = a_2()
        ParamsInitializer(socialTitle, 7).invoke(androidParams)
        val bundle = builder.b
        // Each parameter group fills its own bundle before merging into b. putAll overwrites equal
        // keys, so later groups win.
        bundle.putAll(androidParams.a)
        val iosParams = c_2()
        ParamsInitializer(socialTitle, 8).invoke(iosParams)
        bundle.putAll(iosParams.a)
        val socialParams = e()
        CallbackDispatcher(12, socialImageUrl, iosUrl, androidUrl).invoke(socialParams)
        bundle.putAll(socialParams.a)
        val flagParams = d()
        ContentFlagLambda(analyticsEnabled, 1).invoke(flagParams)
        bundle.putAll(flagParams.a)
    }
}
