/*
 * Holds a size and click handler so that PhotoButton can be rendered later with them.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composable

class SettingIconContent(
    private val size: Float,
    private val onClick: () -> Unit
) {
    @Composable
    fun RenderContent(){
        PhotoButton(
            size = size,
            onClick = onClick
        )
    }

}
