/*
 * Holds arguments for one of two composable calls, chosen by type. The private primary constructor
 * is reached only through the two public ones, which fix the type so that render's cast of storage
 * matches what was stored. invoke simply calls render.
 */
package lockscreen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsanix.data.study.Quiz

// type 0 shows a quiz body, any other type a question prompt
class ComposableContentLambda private constructor(
    val storage: Any,
    val isoDate: Int,
    val text: String,
    val index: Long,
    val type: Int
) {
    /**
     * The argument order is rearranged here: number goes into isoDate and duration into index.
     * render passes them back out in the order each composable expects.
     */
    constructor(quiz: Quiz, text: String, number: Int, duration: Long) : this(quiz, number, text, duration, 0)

    constructor(modifier: Modifier, number: Int, text: String, duration: Long) : this(modifier, number, text, duration, 1)

    /**
     * Casts storage back to Quiz or Modifier, so the constructor that built the object decides
     * which cast succeeds.
     */
    @Composable
    fun render() {
        when (this.type) {
            0 -> quizBody(
                this.storage as Quiz,
                this.text,
                this.isoDate,
                this.index
            )
            else -> questionPrompt(
                this.storage as Modifier,
                this.isoDate,
                this.text,
                this.index
            )
        }
    }

    @Composable
    operator fun invoke() {
        render()
    }
}
