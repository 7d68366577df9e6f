/*
 * Turns a click into one of four benefit actions chosen by kind, all carried out through the given
 * BenefitViewModel. Kind 0 clears the flags and opens the returning-user fortune page, 1 opens a
 * shop link taken from remote config, 2 reads a link out of a JSON config and hands it on, and any
 * other kind opens the invite page.
 */
package com.melsanix.voca.inapp.benefit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.rules.ViewTextScanner
import app.data2.RewardConfigs

class BenefitActionRunnable(
    private val viewModel: BenefitViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag reset is launched rather than awaited, so navigate and refresh do not
                // wait for it.
                viewModel.viewModelScope.launch { benefitFlagResetCoroutine(viewModel) }
                viewModel.navigate("FortuneStarOldUserPage/false")
                viewModel.refresh()
            }
            1 -> {
                // A missing or empty config value falls back to the built-in default link.
                val link = (ViewTextScanner.getConfigValue(RewardConfigs.benefitCoupang, null) as String?)?.ifEmpty { null }
                    ?: "https://www.coupang.com"
                viewModel.openDeeplink(link)
            }
            2 -> {
                // The config holds JSON; the link is read from its "android" object.
                val raw = (ViewTextScanner.getConfigValue(RewardConfigs.benefitAliExpress, null) as String?)?.ifEmpty { null }
                    ?: "{\"android\": {\"link\": \"https://s.click.aliexpress.com/e/_DBpoV0R\"}}"
                // An absent "android" object, an absent or empty link, or invalid JSON falls back
                // to the default URL.
                val url = (try {
                    JSONObject(raw).optJSONObject("android")?.optString("link")?.ifEmpty { null }
                } catch (e: JSONException) {
                    null
                }) ?: "https://s.click.aliexpress.com/e/_DBpoV0R"
                // The resolved URL is not opened here; it is passed to BenefitCheckCoroutine,
                // which runs in viewModelScope.
                viewModel.viewModelScope.launch { BenefitCheckCoroutine(viewModel, url) }
            }
            else -> viewModel.navigate("InviteFriends")
        }
    }
}
