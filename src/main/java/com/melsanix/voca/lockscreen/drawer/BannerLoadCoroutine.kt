/*
 * Builds a ClickActionData from the type, data and item id of the banner currently in bannerState,
 * each null when no banner is set, and passes it with the context and nav controller to
 * DeepLinkNavigator.openLink.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navgraph.DeepLinkNavigator
import clickaction.ClickActionData
import com.melsanix.data.config.BannerItem

suspend fun BannerLoadCoroutine(
    context: Context,
    navController: NavController,
    bannerState: MutableState<BannerItem?>,
) {
    val clickData =
        ClickActionData(
            bannerState.value?.click_type,
            bannerState.value?.click_data,
            bannerState.value?.click_item_id,
        )
    DeepLinkNavigator.openLink(context, navController, clickData)
}
