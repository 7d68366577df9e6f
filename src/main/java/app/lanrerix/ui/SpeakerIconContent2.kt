/*
 * Draws the speaker drawable as an icon described as "speaker", tinted ColorPalette.Tone09 while
 * speakerEnabled holds true and black otherwise; the String argument is never read.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.PainterResources_androidKt
import com.melsanix.voca.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

internal class SpeakerIconContent2(private val speakerEnabled: State<Boolean>) :
    Lambda<Unit>(3),
    Function3<String, Composer, Int, Unit> {
    override fun invoke(
        text: String,
        composer: Composer,
        changed: Int
    ) {
        // Drawing is skipped only when the masked flags equal 16 and the composer permits
        // skipping; reading speakerEnabled below ties redraws to that state.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconKt.a(PainterResources_androidKt.a(R.drawable.item_speaker, composer), "speaker", PaddingKt.j(Modifier.Companion.b, 0f, 0f, 4f, 0f, 11), if ((speakerEnabled.value as kotlin.Boolean)) ColorPalette.Tone09 else Color.Black, composer, 440, 0)
        }
    }
}
