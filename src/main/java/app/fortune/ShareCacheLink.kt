package app.fortune

import android.content.Context
import android.content.Intent
import com.melsanix.voca.R

/**
 * Shares a fortune card as plain text: its [title], the [day] it was shared and the card's [image]
 * link, as a chooser intent handed to [onShareHandler] (the callers launch it). [month] is the
 * count the callers hand along; the text leaves it out.
 */
fun shareCacheLink(context: Context, image: String, title: String, month: Int, day: String, onShareHandler: (Intent) -> Unit) {
    val text = listOf(title, day, image).filter { it.isNotBlank() }.joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    onShareHandler(Intent.createChooser(send, context.getString(R.string.share)))
}
