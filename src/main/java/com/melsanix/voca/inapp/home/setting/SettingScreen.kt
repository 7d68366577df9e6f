/*
 * Shows a full-screen preview in which a word-study card is laid over the background image held by
 * SettingViewModel. The image value comes from the view model's lockscreenStateFlow. It is passed
 * to RemoteImage for display and, when the save pill is tapped, to SaveBackgroundImage along with
 * the NavController and a StudySettingsStore built from the context's settingDataStore. The view
 * model is fetched under a fixed key from the owner returned by ReminderHelper.currentActivity(),
 * so any screen asking with the same key and owner gets the same instance and the same image.
 * Everything on the card itself is fixed text, a fixed progress value and local state.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.BookmarkButton
import app.reminder.ReminderHelper
import app.theme.AppFonts
import app.theme.ColorPalette
import app.progress.circularProgressIndicator
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import app.image.RemoteImage
import kotlinx.coroutines.launch

@Composable
fun LockscreenPreviewScreen(navController: NavController) {
    // Because both a key and a store owner are given, this returns the instance already stored
    // under "SettingViewModel" in that owner's ViewModelStore if one exists, instead of one scoped
    // to this navigation destination, so it outlives popping this screen.
    val settingViewModel = viewModel<SettingViewModel>(
        key = "SettingViewModel",
        viewModelStoreOwner = ReminderHelper.currentActivity()
    )
    // Collection runs only while the lifecycle is at least STARTED; each new emission recomposes
    // this function and is read through the delegate as pagerState.
    val pagerState by settingViewModel.lockscreenStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val settingDataStore = context.settingDataStore
    // Built on every recomposition around the DataStore from the context extension, and used only
    // when the save click runs.
    val studySettingsStore = StudySettingsStore(settingDataStore)
    // Jobs launched in this scope are cancelled when this composable leaves the composition,
    // including the save job if the screen is removed before it finishes.
    val coroutineScope = rememberCoroutineScope()

    // Children of this Box are stacked in declaration order, so the image is drawn first and every
    // later element sits on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // Crop scales the image to cover the whole screen while keeping its aspect ratio, trimming
        // whatever overflows instead of leaving empty bands.
        RemoteImage(
            pagerState,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )


        // Modifier order matters here: padding comes before clip and clickable, so the 16dp/54dp
        // offset is neither shaded nor touchable, and clip precedes background and clickable so
        // both the grey fill and the ripple are cut to the 40dp circle.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 54.dp)
                .clip(CircleShape)
                .size(40.dp)
                .background(color = Color(0xFFE5E5E5))
                .clickable
                {
                    // Only the back stack entry is removed; the view model held by the owner above
                    // keeps its state and its flow value for the previous screen.
                    navController.popBackStack()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.item_close),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        // The width is not fixed, so the pill grows with its label plus 16dp on each side; a 20dp
        // corner radius on a 40dp height makes both ends fully round.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 54.dp, end = 16.dp)
                .clip(RoundedCornerShape(20.dp))
                .height(40.dp)
                .background(color = Color(0xFFE5E5E5))
                .clickable
                {
                    // pagerState is read when the click fires, so the save receives the image
                    // value current at tap time. That value is wrapped in a new MutableState that
                    // is not linked to the flow and does not follow later emissions.
                    coroutineScope.launch { SaveBackgroundImage(context, navController, mutableStateOf(pagerState), studySettingsStore).run() }
                },
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.material.Text(
                text = "저장",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = Color.Black,
                style = AppFonts.typography.body1Regular
            )
        }


        // The 105dp top padding places the card below the close and save controls, which end at
        // 54dp + 40dp = 94dp, leaving an 11dp gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 105.dp, end = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 64x32dp tab with only its top corners rounded, in the card's translucent
                // white, forms the notch that the progress ring further down is drawn over.
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .height(32.dp)
                        .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                        .background(ColorPalette.White.copy(alpha = 0.6f))
                )

                // The 0.6 alpha on the white fill lets the background image show through the card.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(ColorPalette.White.copy(alpha = 0.6f))
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The count text carries weight 1f, so once the toggle and bookmark are
                    // measured it takes all remaining width, and its End alignment pushes the text
                    // up against the bookmark.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 14.dp, end = 20.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ToggleButton { }

                        Text(
                            text = "오늘 단어 1/20",
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 4.dp),
                            color = ColorPalette.Black.copy(alpha = 0.7f),
                            textAlign = TextAlign.End,
                            style = AppFonts.typography.caption1Regular
                        )

                        // remember keeps the bookmark flag only across recompositions of this
                        // screen; nothing writes it to the view model or to storage, so it starts
                        // false each time the screen is entered.
                        val bookmarkState = remember {
                            mutableStateOf(
                                false
                            )
                        }
                        BookmarkButton(
                            bookmarkState = bookmarkState,
                            onClick = { }
                        )
                    }

                    // The explicit 32.sp overrides the font size inside headlineBold, while that
                    // style's other attributes still apply.
                    Text(
                        "bound",
                        modifier = Modifier
                            .padding(top = 6.dp),
                        color = ColorPalette.Black,
                        fontSize = 32.sp,
                        style = AppFonts.typography.headlineBold,
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.item_speaker),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .size(15.dp),
                        tint = Color.Black
                    )

                    Text(
                        text = "1. (경계나 둘레 안으로) 한정하다, 경계, 범위 2. 꼭 ~할 것 같은, ~해야 하는 3. ~행의, ~로 향하는(for) 4. (공 등이) 튀어오르다",
                        modifier = Modifier
                            .padding(start = 10.dp, top = 6.dp, end = 20.dp, bottom = 11.dp),
                        color = ColorPalette.Black,
                        style = AppFonts.typography.body1Regular
                    )

                    Text(
                        text = "His behavior passes the bounds of common sense.\n" +
                                "그의 행동은 상식의 범위를 넘는다.",
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.Black.copy(alpha = 0.7f),
                        style = AppFonts.typography.caption1Regular
                    )
                    Text(
                        text = "출처 : 경선식 영단어",
                        modifier = Modifier
                            .padding(start = 20.dp, top = 4.dp, end = 20.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.Black.copy(alpha = 0.7f),
                        textAlign = TextAlign.End,
                        style = AppFonts.typography.caption1Regular
                    )

                    // Padding is applied before height and background, so the grey line is 1dp
                    // tall and inset 20dp on each side, and the 9dp top padding adds space above
                    // it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 9.dp, end = 20.dp)
                            .height(1.dp)
                            .background(color = ColorPalette.Tone04)
                    )

                    Text(
                        text = "bounded work time\n한정된 근로 시간",
                        modifier = Modifier
                            .padding(start = 20.dp, top = 9.dp, end = 20.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.Black.copy(alpha = 0.7f),
                        style = AppFonts.typography.caption1Regular
                    )

                    Text(
                        text = "출처 : 경선식 영단어",
                        modifier = Modifier
                            .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 10.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.Black.copy(alpha = 0.7f),
                        textAlign = TextAlign.End,
                        style = AppFonts.typography.caption1Regular
                    )

                    // Rotating the expand-more icon by 180 degrees makes it point the other way
                    // without a second drawable.
                    Icon(
                        painter = painterResource(id = R.drawable.item_expand_more),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(180f)
                    )

                    // All three children share one Box, and each one sets its own alignment. As a
                    // result the round centre button stays at the exact middle whatever the widths
                    // of the side buttons.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                        contentAlignment = Alignment.CenterStart){
                        Box(
                            modifier = Modifier
                                .height(40.dp)
                                .width(80.dp)
                                .clip(RoundedCornerShape(22.dp))
                                .background(Color.White)
                                .align(Alignment.CenterStart)
                                .clickable {

                                },
                            contentAlignment = Alignment.Center
                        ) {
                            androidx.compose.material.Text(
                                text = "이전",
                                color = Color.Black,
                                style = AppFonts.typography.body1Regular
                            )
                        }

                        // A 29dp circle with a 10% black fill; contentAlignment centres the
                        // rotation icon inside it.
                        Box(
                            modifier = Modifier
                                .size(29.dp)
                                .clip(CircleShape)
                                .align(Alignment.Center)
                                .background(Color.Black.copy(alpha = 0.1f))
                                .clickable {

                                },
                            contentAlignment = Alignment.Center
                        ){
                            androidx.compose.material3.Icon(
                                painter = painterResource(id = R.drawable.item_rotation),
                                contentDescription = null
                            )
                        }

                        // Mirrors the left button in size and shape but with inverted colours,
                        // anchored to CenterEnd.
                        Box(
                            modifier = Modifier
                                .height(40.dp)
                                .width(80.dp)
                                .clip(RoundedCornerShape(22.dp))
                                .background(Color.Black)
                                .align(Alignment.CenterEnd)
                                .clickable {

                                },
                            contentAlignment = Alignment.Center
                        ) {
                            androidx.compose.material.Text(
                                text = "다음",
                                color = Color.White,
                                style = AppFonts.typography.body1Regular
                            )
                        }
                    }
                }
            }

            // Declared after the card Column in the same Box, so it is drawn over the card.
            // Aligned TopCenter with 6dp of top padding, the 52dp ring spans 6dp to 58dp: it
            // covers the 32dp tab and reaches 26dp into the card body.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // The progress is the constant 0.75f, so the ring always shows three quarters
                // filled on this screen.
                circularProgressIndicator(
                    progress = 0.75f,
                    strokeWidth = 5.dp,
                    color = ColorPalette.Tone09,
                    modifier = Modifier
                        .size(52.dp)
                        .align(Alignment.TopCenter)
                )
                // The enclosing Box sizes itself to its largest child, the 52dp ring, and its
                // Center contentAlignment places this two-line column in the middle of that ring.
                // Dropping the font padding on both texts keeps the lines tight enough to fit
                // inside.
                Column {
                    Text(
                        text = "퀴즈까지",
                        color = ColorPalette.Black,
                        fontSize = 9.sp,
                        style = AppFonts.typography.caption1Regular.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    Text(
                        text = "03:10",
                        color = ColorPalette.Black,
                        style = AppFonts.typography.headlineBold.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }

        }

    }
}
