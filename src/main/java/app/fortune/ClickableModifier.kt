package app.fortune

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifier(
    private val kind: Int,
    private val onClick: () -> Unit
) {
    /**
     * composed gives each call site its own remembered interaction source, and with indication
     * null a press draws no ripple or other visual feedback.
     */
    fun applyClickable(modifier: Modifier): Modifier {
        // 원본 modifier에 .composed를 붙입니다.
        // 이 람다 안에서만 remember를 사용할 수 있습니다.
        return modifier.composed {

            // composed 블록 안에서 remember를 사용하여 MutableInteractionSource를 생성합니다.
            // 이렇게 생성된 interactionSource는 recomposition 시에도 그대로 유지됩니다.
            val interactionSource = remember { MutableInteractionSource() }

            // 생성된 interactionSource를 clickable에 전달합니다.
            this.clickable(
                interactionSource = interactionSource,

                    indication = null, // ripple 제거
                    onClick = onClick
            )
        }
    }
}
