/*
 * Replays LoadingDialogs.LoadingDialog with the title, message, dismiss callback and default mask
 * it was built with, after setting bit 1 on the stored changed bits. The Int given to invoke is
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LoadingDialogBlock(
    private val titleId: Int,
    private val messageId: Int,
    private val changed: Int,
    private val flags: Int,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        LoadingDialogs.LoadingDialog(
            titleId,
            messageId,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
