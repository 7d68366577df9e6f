package ui.study

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.google.firebase.dynamiclinks.DynamicLink

class ContentFlagLambda(
    val state: Boolean,
    val bar: Int
) : (Any?) -> Unit {
    override fun invoke(
        s: Any?
    ) {
        // The flag is 1 or 0. When bar is 0 it gates drawing, and for any other bar it is the
        // link's forced-redirect setting.
        val flag = if (state) 1 else 0
        when (bar) {
            0 -> {
                val scope = s as ContentDrawScope
                if (flag != 0) {
                    scope.drawContent()
                }
            }
            else -> {
                (s as DynamicLink.NavigationInfoParameters.Builder).setForcedRedirectEnabled(flag != 0)
            }
        }
    }
}
