package com.melsanix.voca.inapp.home.setting

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * The background picker grid: cell 0 opens the gallery picker, cell n shows backgrounds[n - 1],
 * ticked when the stored background URI ends with its resource id; tapping one opens the preview.
 */
fun BackgroundGridContent(
    spacing: Float,
    intent: Intent,
    launcher: ManagedActivityResultLauncher<*, *>,
    backgroundState: State<*>,
    navController: NavController?,
    viewModel: SettingViewModel,
    backgrounds: List<Int>,
    coroutineScope: CoroutineScope,
): LazyGridScope.() -> Unit = {
    items(backgrounds.size + 1) { index ->
        if (index == 0) {
            PhotoButton(spacing) { (launcher as ManagedActivityResultLauncher<Intent, *>).launch(intent) }
        } else {
            val option = backgrounds[index - 1]
            OptionBox(
                option,
                spacing,
                (backgroundState.value as? String)?.endsWith(option.toString()) ?: false,
                app.lanrerix.ui.BookmarkClickAction(coroutineScope, viewModel, backgrounds, index, navController!!),
            )
        }
    }
}
