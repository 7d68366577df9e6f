package ui.study

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ContentFlagLambda(
    val state: Boolean,
    val bar: Int
) : (Any?) -> Unit {
    override fun invoke(
        s: Any?
    ) {
        // The flag is 1 or 0. When bar is 0 it gates drawing, and for any other bar it is stored
        // under "efr".
        val flag = if (state) 1 else 0
        when (bar) {
            0 -> {
                val scope = s as ContentDrawScope
                if (flag != 0) {
                    scope.drawContent()
                }
            }
            else -> {
                (s as d5.d).a.putInt("efr", flag)
            }
        }
    }
}
