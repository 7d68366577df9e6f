/*
 * A restartable content lambda keyed by type. Types 0 to 2 recompose UpdateDateText, SectionTitle
 * or PhoneVerificationContent with the captured string and forced flags, and any other type draws
 * the string as Tone05 body text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.signup.PhoneVerificationContent
import app.theme.BodyTextStyles
import app.theme.ColorPalette
import com.melsanix.voca.inapp.home.setting.SectionTitle

/** 문자열을 받는 컴포저블을 kind에 따라 다시 구성하거나, 문자열을 Text로 그리는 람다. */
class StringContentLambda(
    val str: String,
    val flags: Int,
    val type: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> UpdateDateText(updateChangedFlags(flags or 1), composer, str)
            1 -> SectionTitle(updateChangedFlags(flags or 1), composer, str)
            2 -> PhoneVerificationContent(updateChangedFlags(flags or 1), composer, str)
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val content: @Composable () -> Unit = {
                    Text(
                        text = str,
                        color = ColorPalette.Tone05,
                        style = BodyTextStyles.bodyStyle,
                    )
                }
                // The composable lambda is called through its compiled (Composer, Int) form and
                // receives the same changed flags.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, changed)
            }
        }
    }
}
