/*
 * Builds the share bottom sheet and two standalone image helpers. ShareSheet stacks a title with a
 * close icon, a hosted WordItemHolder view and a row of share buttons. Every button handler reads
 * shareCache, which the hosted view fills with itself once its post runs, so the handlers act on
 * the view on screen. saveBitmapToGallery stores a bitmap through MediaStore and returns its Uri,
 * and createShareFileName builds a timestamped path in public Downloads.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.fortune.WordShareActions
import app.theme.AppFonts.typography as AppTextStyles
import util.nonScaledSp
import com.melsanix.voca.R
import com.melsanix.data.study.StudyWordItem
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Calendar

object ShareSheetUtils {

    /**
     * Both state and sheetState may be null; a null sheetState makes the close icon do nothing.
     */
    @Composable
    fun ShareSheet(
        state: MutableState<StudyWordItem?>? = null, 
        sheetState: ModalBottomSheetState? = null
    ) {
        // The scope follows this composition, so a pending hide is cancelled if the sheet leaves
        // composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        
        Column(
            modifier = Modifier.padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(22.dp))

            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(id = R.string.share),
                    fontSize = 18.nonScaledSp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                    color = Color.DarkGray,
                    style = AppTextStyles.titleBold
                )

                Icon(
                    painter = painterResource(id = R.drawable.item_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 22.dp)
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // hide suspends while the sheet animates, so it needs a coroutine.
                            scope.launch {
                                sheetState?.hide()
                            }
                        }
                )
            }

            Spacer(modifier = Modifier.height(22.dp))

            // Remembered so recompositions keep the same cache; its first value is a holder built
            // here that is never placed on screen, and the posted holder replaces it.
            val shareCache = remember {
                mutableStateOf<Any?>(WordItemHolder(context, state))
            }

            AndroidView(
                factory = remember(state, shareCache) { { c: Context -> WordItemHolder(c, state).also { it.post { shareCache.value = it } } } },
                modifier = Modifier.weight(1f).padding(start = 50.dp, end = 50.dp, bottom = 30.dp)
            )

            // All three handlers share one shareCache, so a tap before the post runs uses the
            // first, off-screen holder.
            shareButtons(
                onKaKaoShare = WordShareActions(state, shareCache, context, 18)::invoke,
                onDownload = ShareActionHandler(1, context, shareCache),
                onInstagram = ShareActionHandler(2, context, shareCache)
            )
        }
    }

    /**
     * Returns the Uri string from insertImage, parsed, or Uri.EMPTY when insertImage returns null
     * or an IOException is thrown.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, displayName: String, context: Context): Uri {
        val output = ByteArrayOutputStream()
        var urlString: String? = null
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            val uriString = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, displayName, null)
            urlString = uriString
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so displayName is scanned as a path whether or not the insert
            // succeeded.
            MediaScannerConnection.scanFile(context, arrayOf(displayName), arrayOf("image/*"), null)
        }
        return urlString?.let { Uri.parse(it) } ?: Uri.EMPTY
    }

    /**
     * The result has no extension, e.g. the Downloads path plus "/studyapp_" and the current epoch
     * milliseconds; two calls in the same millisecond return the same name.
     */
    fun createShareFileName(): String {
        val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        return "$baseDir/" + "studyapp_" + Calendar.getInstance().timeInMillis
    }
}
