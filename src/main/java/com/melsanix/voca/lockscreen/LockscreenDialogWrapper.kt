/*
 * Hands the banner loader and modifier straight to NativeViewHost, with no layout or state of its
 * own.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner2.BannerLoader

@Composable
fun LockscreenDialogWrapper(
    loader: BannerLoader,
    modifier: Modifier,
) {
    NativeViewHost(loader = loader, modifier = modifier)
}
