/*
 * Draws the item_speaker drawable with the content description "speaker", passing it to IconKt.a
 * together with a modifier and a tint chosen from the speaker state.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.PainterResources_androidKt
import com.melsanix.voca.R
import app.theme.ColorPalette

// Speaker icon, tinted with the palette colour while the speaker state is on.
class SpeakerIconRenderer(
    private val speakerState: MutableState<Boolean>
) : (String, Composer, Int) -> Unit {
    override fun invoke(button: String, composer: Composer, state: Int) {
        // A true speaker state gives ColorPalette.Tone09 and false gives black, and the state is
        // read on every invoke.
        IconKt.a(
            PainterResources_androidKt.a(R.drawable.item_speaker, composer),
            "speaker", PaddingKt.j(Modifier.Companion.b, 0f,0f,4f,0f, 11),
            if (speakerState.value) ColorPalette.Tone09 else Color.Black, composer, 440, 0
        )
    }
}
