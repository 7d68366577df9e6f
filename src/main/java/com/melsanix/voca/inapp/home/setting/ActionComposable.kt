/*
 * Renders one settings action as a settings row when stateIndex is 0, or as a CacheMissionButton
 * for any other state, both using the same label and callback.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composable
import app.adbanner.CacheMissionButton

class ActionComposable(
    val stateIndex: Int,
    val buttonContent: String,
    val action: () -> Unit
) {
    @Composable
    fun RenderContent(){
        when(stateIndex){
            0 -> {
                SettingsRow(buttonContent, action)

            }
            else -> {
                CacheMissionButton(onClick = action, text = buttonContent)
            }
        }
    }
}
