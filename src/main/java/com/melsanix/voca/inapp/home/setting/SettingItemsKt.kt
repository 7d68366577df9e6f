/*
 * Settings UI built with Compose: square photo and option tiles, a radio option column, and the
 * lockscreen background screen. The tiles hold no state of their own; the caller passes the
 * checked flag and click handler, and each click only calls that handler. The screen composable
 * gathers shared state (scroll, scaffold, coroutine scope, settings store, view model) and a
 * gallery launcher, and hands all of it to SettingScreenContent, which renders inside the
 * Scaffold.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.currentViewModelStoreOwner
import com.melsanix.voca.R
import app.image.RemoteImage
import app.theme.ColorPalette
import app.theme.AppFonts
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import snackbar.SnackbarHosts
import com.melsanix.voca.inapp.home.setting.ImagePickResultCallback

/**
 * Clip comes before background and clickable, so both the fill and the click ripple follow the 10
 * dp rounded corners.
 */
@Composable
fun PhotoButton(size: Float, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(ColorPalette.Tone07)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_photo),
                contentDescription = null,
                tint = ColorPalette.Tone04
            )
            Text(
                text = "사진",
                modifier = Modifier.padding(top = 6.dp),
                color = ColorPalette.Tone04,
                style = AppFonts.typography.caption1Medium
            )
        }
    }
}

@Composable
fun RadioOption(
    mode: String,
    index: Int,
    checked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(index, null, Modifier.fillMaxWidth())
        Text(
            text = mode,
            modifier = Modifier.padding(10.dp),
            color = Color.Black,
            style = AppFonts.typography.caption1Medium
        )
        // The checked flag chooses both the radio drawable and its tint: black when checked,
        // Tone05 otherwise.
        Icon(
            painter = painterResource(
                id = if (checked)
                    R.drawable.item_radiobutton_checked
                else
                    R.drawable.item_radiobutton_unchecked
            ),
            contentDescription = null,
            modifier = Modifier.padding(top = 8.dp),
            tint = if (checked) Color.Black else ColorPalette.Tone05
        )
    }
}

@Composable
fun OptionBox(
    index: Int,
    size: Float,
    checked: Boolean,
    onClick: () -> Unit
) {
    // An unchecked tile still gets a border, 0 dp wide and transparent, so checking it only
    // changes the border's width and color.
    Box(
        modifier = Modifier
            .size(size.dp)
            .border(
                if (checked) 2f.dp else 0f.dp,
                if (checked) Color.Black else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .background(ColorPalette.Tone07)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop scales the image to fill the tile and cuts off whatever overflows.
            RemoteImage(index, null, contentScale = ContentScale.Crop)
        }
    }
}

@Composable
fun LockscreenBackgroundSetting(
    navController: NavController? = null
) {
    val configuration = LocalConfiguration.current
    val scrollState = rememberScrollState()
    // The width less 56 dp is split into three tiles; for example, a 360 dp wide screen gives (360
    // - 56) / 3 ≈ 101.3 dp each.
    val imageSize = (configuration.screenWidthDp.toFloat() - 56) / 3
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The store is not wrapped in remember, so a new StudySettingsStore around the context's
    // settingDataStore is made on each recomposition.
    val settingDS = StudySettingsStore(context.settingDataStore)
    // The view model comes from currentViewModelStoreOwner() under the key "SettingViewModel", so
    // code that asks the same owner for the same key gets the same instance.
    val settingVM: SettingViewModel = viewModel(currentViewModelStoreOwner(), "SettingViewModel")

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, the effect is disposed and set up again whenever the owner changes.
    DisposableEffect(lifecycleOwner) { SettingSideEffectLambda(lifecycleOwner, 0)(this) as androidx.compose.runtime.DisposableEffectResult }

    // 이미지 선택 결과 처리
    val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    // The launcher and pickIntent are both passed to the content, and any activity result goes to
    // ImagePickResultCallback with the scope, context, view model and navController.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = ImagePickResultCallback(scope, context, settingVM, navController)
    )

    // The content lambda's padding values are passed to the function that SettingScreenContent
    // returns.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = SnackbarHosts.host,
        content = {
            SettingScreenContent(
                scrollState,
                navController,
                settingDS,
                configuration,
                settingVM,
                scope,
                scaffoldState,
                imageSize,
                galleryLauncher,
                pickIntent
            )(it)
        }
    )

}
