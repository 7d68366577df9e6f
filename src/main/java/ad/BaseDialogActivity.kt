package ad

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.AdActivity

/**
 * An activity that shows [DialogContent] as its whole content and finishes with the result code
 * and data that its content hands to the close callback. It is an [AdActivity]: the ads its content
 * gets are cached on it and destroyed with it.
 */
abstract class BaseDialogActivity : AdActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DialogContent(intent) { resultCode, data ->
                setResult(resultCode, data)
                finish()
            }
        }
    }

    @Composable
    abstract fun DialogContent(intent: Intent, closeCallback: (Int, Intent?) -> Unit)
}
