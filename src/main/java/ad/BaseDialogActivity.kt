package ad

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/**
 * An activity that shows [DialogContent] as its whole content and finishes with the result code
 * and data that its content hands to the close callback.
 */
abstract class BaseDialogActivity : ComponentActivity() {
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
