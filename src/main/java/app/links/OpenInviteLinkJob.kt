/*
 * Opens the campaign with a fixed id for the current user. The user name and friend code are each
 * read once from the settings flows and sent as parameters. When the campaign provider is not
 * available, the link is opened as a web page instead. BrowserHelper is tried first, and a Custom
 * Tab only if that throws UnsupportedOperationException.
 */
package app.links

import kotlinx.coroutines.flow.first
import android.content.ActivityNotFoundException

import androidx.browser.customtabs.CustomTabsIntent

import app.browser.BrowserHelper
import app.callback.InviteCallback
import app.campaign.CampaignLinks
import app.provider.CampaignProvider


internal suspend fun InviteLinkHandler.run() {
    val friendCode = userSettings.friendCode.first() as String?
    val userName = userSettings.userName.first() as String?
    val hashMap: HashMap<String, String> = HashMap()
    // On a null String, toString gives the text "null", so a missing value is sent as that text.
    hashMap.put("user_name", userName.toString())
    hashMap.put("friend_code", friendCode.toString())
    val client = CampaignProvider.get()

    val isSatisfied = client.isAvailable(context)
    if (isSatisfied) {
        CampaignProvider.get().show(
            context,
            97826L,
            hashMap,
            InviteCallback(this, 1),
        )
    } else {
        val uri = CampaignLinks.instance.buildUri(97826L)
        try {
            BrowserHelper.openUri(context, uri)
            // Returning here stops the Custom Tab from opening the same link a second time.
            return
        } catch (e: UnsupportedOperationException) {
        }
        // The custom tab is tried only when openUri fails; each step catches its own
        // exception.
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            builder.setUrlBarHidingEnabled(true)
            // A missing handler activity is caught, so in that case nothing opens and no error is
            // raised.
            builder.build().launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
