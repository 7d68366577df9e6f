package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gallery result of the background page: the picked image's URI becomes the lock-screen preview
 * image and the preview opens, as a bundled background does in lockscreenPreviewAction.
 */
class ImagePickResultCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: SettingViewModel,
    private val navController: NavController?
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled pick brings no data and changes nothing.
        val uri = result.data?.data ?: return
        scope.launch {
            viewModel.lockscreenStateFlow.emit(uri.toString())
            navController?.navigate("LockscreenPreview")
        }
    }
}
