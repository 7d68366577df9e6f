/*
 * Draws one cell of a lazy grid. Index 0 is a PhotoButton whose click goes through
 * DispatchLambda(7, launcher, intent). Each later index is an OptionBox for options[index - 1],
 * whose click runs BookmarkClickAction with the scope, view model, options, index and
 * navController. The grid therefore needs options.size + 1 cells.
 */
package com.melsanix.voca.inapp.home.setting

import app.ui.actions.DispatchLambda
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlin.text.u_2
import kotlinx.coroutines.CoroutineScope
import app.lanrerix.ui.BookmarkClickAction

class LazyGridItemsLambda(
    private val selectedImageUri: Float,
    private val intent: Intent,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val snackbarMessage: State<String?>,
    private val navController: NavController?,
    private val viewModel: SettingViewModel,
    private val options: List<Int>,
    private val coroutineScope: CoroutineScope
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changedInstance: Int
    ) {
        // The body is skipped only when composer.i() holds and the masked flags equal 144, meaning
        // bits 16 and 128 are set and bits 1, 64 and 512 are clear. If the caller left bits 0x70
        // empty, 32 or 16 is added first, depending on composer.changed(index).
        if ((((if ((changedInstance and 0x70) == 0) changedInstance or (if (composer.changed(
                index
            )
            ) 32 else 16) else changedInstance) and 0x2d1) == 144) && composer.i()
        ) {
            composer.D()
        } else if (index == 0) {
            // The first cell opens the image picker
            composer.u(979942121)
            PhotoButton(
                selectedImageUri,
                DispatchLambda(7, launcher, intent),
                composer,
                0
            )
            composer.I()
        } else {
            composer.u(979942390)
            // Cells are offset by one for the photo button, so index 3 reads options[2].
            val option = options[index - 1]
            // Selection is false whenever snackbarMessage.value is null. Otherwise it comes from
            // u_2.v on the message and the option's decimal string.
            val isSelected = snackbarMessage.value?.let { u_2.v(it, options[index - 1].toString(), false) } ?: false
            OptionBox(
                option,
                selectedImageUri,
                isSelected,
                BookmarkClickAction(coroutineScope, viewModel, options, index, navController),
                composer,
                0
            )
            composer.I()
        }
    }
}
