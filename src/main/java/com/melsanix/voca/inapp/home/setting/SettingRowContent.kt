/*
 * Holds arguments for an OptionBox and renders it on demand; labelRes is passed as its index and
 * weight as its size.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composable

class SettingRowContent(
    private val labelRes: Int,
    private val weight: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    fun RenderContent(){
        OptionBox(
            index = labelRes,
            size = weight,
            checked = enabled,
            onClick = onClick
        )
    }

}
