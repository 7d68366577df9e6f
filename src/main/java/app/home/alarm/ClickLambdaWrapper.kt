/*
 * One three-argument function object whose kind picks its behaviour. Kinds 0 and 2 build a click
 * Modifier, kind 1 shows PostBoxScreen from navigation arguments, and any other kind returns a
 * callback built from the arguments. target is cast differently per kind (Context, NavController,
 * Quiz, or passed through), so kind and target must be paired correctly at construction.
 */
package app.home.alarm

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.function.ThreeArgFunction
import app.image.ImageTask
import app.lockscreen.effect.CallbackDispatcher
import com.melsanix.data.study.Quiz
import com.melsanix.voca.inapp.post.PostBoxScreen
import com.melsanix.voca.lockscreen.QuizLogAction

/** kind별로 클릭 Modifier 생성, 편지 작성 화면 표시, 취소 콜백 생성을 처리하는 3인자 람다. */
class ClickLambdaWrapper(val target: Any, val kind: Int) :
    ThreeArgFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // 0: Context를 캡처한 클릭 Modifier
        0 -> clickableModifier(p1 as Modifier, p2 as Composer)

        // 1: 내비게이션 인자로 편지 작성 화면 표시
        1 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            val navController = target as NavController
            // This fallback URL is used both when the entry has no arguments and when the key is
            // absent.
            val webLinkUrl = entry.arguments?.getString("webLinkUrlData", "https://web.example/write/default")
                ?: "https://web.example/write/default"
            // Bundle.getInt yields 0 for an absent key, so null here means only that the entry had
            // no arguments.
            val postReceiveCardId = entry.arguments?.getInt("postReceiveCardId")
            PostBoxScreen(null, navController, webLinkUrl, postReceiveCardId, composer, 64, 1)
        }

        // 2: Quiz를 캡처한 클릭 Modifier
        2 -> clickableModifier(p1 as Modifier, p2 as Composer)

        // 그 외: 취소 콜백 생성
        else -> createCallback(p1, p2, p3)
    }

    fun clickableModifier(modifier: Modifier, composer: Composer): Modifier {
        when (kind) {
            0 -> {
                // The replaceable group brackets the remembered slot so it stays matched across
                // recompositions, and it must be closed before returning.
                composer.startReplaceableGroup(273468502)
                var interactionSource = composer.rememberedValue()
                // Composer.Empty marks the first composition, so the interaction source is created
                // once and reused afterwards.
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = ImageTask(target as Context, 5)
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
            else -> {
                composer.startReplaceableGroup(273468502)
                var interactionSource = composer.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = QuizLogAction(target as Quiz, 5)
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
        }
    }

    /**
     * Kind 3 builds a CallbackDispatcher from p3, target and p1; every other kind reaching here
     * uses target and p2.
     */
    fun createCallback(p1: Any?, p2: Any?, p3: Any?): Function1<*, *> = when (kind) {
        3 -> CallbackDispatcher(16, p3, target, p1)
        else -> com.facebook.login.o_2(20, target, p2)
    }
}
