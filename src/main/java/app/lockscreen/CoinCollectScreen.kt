/*
 * Draws the last page of an intro tutorial as one full-screen composable: a two-colour title, a
 * translucent panel of nine logo images under a looping coin animation, a page label and a next
 * button. The layout is a Box whose first child is a top-aligned Column, with later children
 * pinned to bottom positions over it. The only state is a coroutine scope and a tutorial
 * preference store. The click handler uses both, then logs an AppsFlyer event and navigates to the
 * Login route.
 */
package app.lockscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ops.TensorUtils.trackScreen
import app.prefs.UserTutorialStore
import app.prefs.userTutorialDataStore
import app.home.NavOptionsDispatcher
import app.share.AnalyticsLogger
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.launch
import app.theme.AppFonts
import app.theme.ColorPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R

@Composable
fun ShowCoinCollectScreen(
    navController: NavController
) {

    // The tracker lambda forwards its argument, with the fixed screen name intro_tutorial_5, to
    // AnalyticsLogger.logScreenView; when and how often it runs is decided inside trackScreen.
    trackScreen(
        tracker = { AnalyticsLogger.logScreenView(it, "intro_tutorial_5") }
    )

    val context = LocalContext.current
    // The composition loads asynchronously, so the delegated value can be null until loading
    // finishes, and LottieAnimation draws nothing until then.
    val iconComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.shining_coin))
    // Built anew on every recomposition around the context's userTutorialDataStore; only the Next
    // click uses it, handing it to SavePreferencesAction.
    val userTutorialPreferences = UserTutorialStore(context.userTutorialDataStore)
    // Scope tied to this composable's place in the composition, letting the suspending save start
    // from a plain click callback.
    val scope = rememberCoroutineScope()
    val typography = AppFonts.typography

    // Children are drawn in order, so the Next button and page label, added later, sit above the
    // column wherever they overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three spans share titleBold size, weight and style and differ only in colour, so
            // the title reads as one block with the middle word in Tone09; line breaks come from
            // the newline characters in the first span.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = typography.titleBold.fontSize,
                            fontWeight = typography.titleBold.fontWeight,
                            fontStyle = typography.titleBold.fontStyle
                        )
                    ) {
                        append("12캐시 적립 완료!\n적립한 캐시로 다양한 제휴점의\n")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.Tone09,
                            fontSize = typography.titleBold.fontSize,
                            fontWeight = typography.titleBold.fontWeight,
                            fontStyle = typography.titleBold.fontStyle
                        )
                    ) {
                        append("기프트콘")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = typography.titleBold.fontSize,
                            fontWeight = typography.titleBold.fontWeight,
                            fontStyle = typography.titleBold.fontStyle
                        )
                    ) {
                        append("을 교환할 수 있어요.")
                    }
                },
                modifier = Modifier.padding(
                    start = 30.dp, top = 58.dp, end = 30.dp
                ),
            )
            Spacer(modifier = Modifier.height(28.dp))
            // This Box lets the tab, the panel and the coin animation overlap, with the tab and
            // animation both anchored at top centre.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A 64 by 32 dp tab with 32 dp top corner radii, so its top is a half circle of
                // radius 32. It uses the panel's colour and 0.8 alpha.
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .height(32.dp)
                        .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                        .background(ColorPalette.Tone10.copy(alpha = .8f))
                        .align(Alignment.TopCenter)
                )
                // The 32 dp top padding equals the tab's height, so the panel starts exactly where
                // the tab ends and the two read as one shape; the 16 dp side padding keeps the
                // panel inside the screen edges.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(ColorPalette.Tone10.copy(alpha = .8f))
                ) {
                    // SpaceBetween pushes the outer images to the 30 dp padded edges. Here the
                    // centre image is 130 dp against 54 dp sides, so this row is 130 dp tall.
                    Row(
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) { // 1
                        Image(
                            painter = painterResource(id = R.drawable.logo1),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo2),
                            contentDescription = null,
                            modifier = Modifier
                                .size(130.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo3),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(10.dp)
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) { // 2
                        Image(
                            painter = painterResource(id = R.drawable.logo4),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo5),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo6),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                    }
                    // A 60 dp gap here, against 10 dp between the first two rows, sets the third
                    // row apart from the upper pair.
                    Spacer(
                        modifier = Modifier.height(60.dp)
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 30.dp, end = 30.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) { // 3
                        Image(
                            painter = painterResource(id = R.drawable.logo9),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo7),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.logo8),
                            contentDescription = null,
                            modifier = Modifier
                                .size(54.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(60.dp))
                }
                // Placed after the panel so it draws on top. At 58 dp and top centre, it covers
                // the 32 dp tab and reaches 26 dp into the panel. IterateForever keeps it looping
                // while the screen is shown.
                LottieAnimation(
                    composition = iconComposition,
                    modifier = Modifier
                        .size(58.dp)
                        .align(Alignment.TopCenter),
                    iterations = LottieConstants.IterateForever
                )
            }
        }

        // The save is launched without being awaited, so the tutorial_finish event, sent with no
        // values map, and the navigation run at once in the same click. The 55 dp bottom padding
        // keeps the button above the page label at 30 dp.
        NextButton(
            modifier = Modifier
                .padding(end = 16.dp, bottom = 55.dp)
                .align(Alignment.BottomEnd),
            onClick = {
                scope.launch { SavePreferencesAction(userTutorialPreferences).invoke() }
                AppsFlyerLib.getInstance().logEvent(context, "tutorial_finish", null)
                navController.navigate("Login", NavOptionsDispatcher(navController, 17))
            },
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 30.dp)
        ) {
            // Fully qualified because the imported Text is the material3 one; this label uses the
            // material Text with a fixed string.
            androidx.compose.material.Text(
                text = "4/4", color = ColorPalette.White,
                style = typography.body2Medium
            )
        }
    }
}
