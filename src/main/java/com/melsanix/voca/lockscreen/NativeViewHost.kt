package com.melsanix.voca.lockscreen

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.banner2.BannerLoader

/**
 * Hosts the banner's view: [ViewAttachLambda] kind 0 hands the view (freed from an old parent),
 * any other kind loads the banner on each update.
 */
@Composable
fun NativeViewHost(loader: BannerLoader, modifier: Modifier) {
    val attach = remember(loader) { ViewAttachLambda(loader, 0) }
    val update = remember(loader) { ViewAttachLambda(loader, 1) }
    AndroidView(factory = { attach(it) as View }, modifier = modifier, update = { update(it) })
}
