/*
 * Builds the lockscreen hint UI: a progress icon that can show a black bubble message beneath it.
 * A stored preference flow decides whether the bubble is visible. Tapping the bubble launches a
 * DataStore edit on the same store that feeds that flow. Tapping the outer box calls the caller's
 * onClick instead. TextWithCloseButton draws the bubble, with a RotatedDot above it that is
 * shifted sideways by getWidth.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsanix.voca.R
import kotlinx.coroutines.launch
import app.prefs.HomeMessageVisibilityStore
import app.prefs.SetBooleanPrefAction
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.TextBoxStore
import app.theme.AppFonts

@Composable
fun TextWithCloseButton(modifier: Modifier, getWidth: Dp? = 0.dp, text: String) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The dot is nudged 1dp down so it meets the top edge of the rounded bubble.
        RotatedDot(
            rotation = 0f,
            color = Color.Black,
            modifier = Modifier
                .padding(start = getWidth ?: 0.dp)
                .offset(y = 1.dp)
        )
        Box(modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black), contentAlignment = Alignment.Center) {

            Row(modifier = Modifier
                .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)) {
                Text(text = text,
                    color = Color.White,
                    style = AppFonts.typography.caption1Regular,
                    textAlign = TextAlign.Start)
                Icon(painter = painterResource(id = R.drawable.item_close),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp))
            }
        }
    }
}

@Composable
fun HintBox(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on nothing, so the store and the context it captures are built once and reused across
    // recompositions.
    val userRepository = remember {
        mutableStateOf(
            HomeMessageVisibilityStore(
                TextBoxStore.getTextBoxDataStore2(context)
            )
        )
    }
    // Starts as false, so the bubble stays hidden until the store emits. Collection is tied to the
    // lifecycle, so it pauses while the screen is not active.
    val horoscopeMessageFlow = userRepository.value.horoscopeMessageFlow.collectAsStateWithLifecycle(false)

    // Keyed on the latest emitted value, so each new emission replaces the local state. For
    // example, an emission of true shows the bubble and a later emission of false hides it.
    val isShowHoroscopeMessageState = remember(horoscopeMessageFlow.value) {
        mutableStateOf(
            (horoscopeMessageFlow.value)
        )
    }

    Box(
        // Click handling without a ripple
        modifier = modifier.composed {
            // composed lets remember run inside the modifier, so each use gets its own interaction
            // source.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        }
    ) {
        // With 4dp of top padding and a 74dp icon box, the icon ends at 78dp. The bubble's 80dp
        // top padding therefore places it just below the icon.
        ProgressIcon(modifier = Modifier
            .padding(top = 4.dp)
            .align(Alignment.TopCenter))
        if (isShowHoroscopeMessageState.value == true) {
            TextWithCloseButton(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 80.dp)
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // The cast lets the action be passed as edit's suspend transform.
                                // The bubble disappears only if horoscopeMessageFlow then emits
                                // false.
                                userRepository.value.dataStore.edit(SetBooleanPrefAction(false, null) as suspend (MutablePreferences) -> Unit)
                            }
                        }
                    ), text = "여기를 눌러 매일 돈주는\n영어 운세를 확인해보세요!"
            )

        }
    }
}

/**
 * The 70dp image is bottom-aligned inside a 74dp box, which leaves a 4dp gap above it.
 */
@Composable
fun ProgressIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(74.dp)
    ) {
        Box(
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Image(
                painter = painterResource(R.drawable.horoscope_progress_icon),
                contentDescription = null,
                modifier = Modifier.size(70.dp)
            )
        }
    }
}
