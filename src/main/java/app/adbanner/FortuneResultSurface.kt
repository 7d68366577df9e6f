/*
 * Renders a 320 dp black card with one strongly rounded corner that switches between two states by
 * the shared isRevealed flag. While the flag is false, it shows a mission-complete animation and a
 * caption with the coin count. The animation's finish callback is a DrawerActionRunner built on
 * that same flag. Once the flag is true, the card shows a confirm button that calls onConfirm. The
 * bottom text switches on the same flag, so both halves change together.
 */
package app.adbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.mission.dialog.MissionCompleteAnimation
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.drawer.DrawerActionRunner

@Composable
internal fun FortuneResultSurface(isRevealed: MutableState<Boolean>, onConfirm: () -> Unit, index: Int, firstNameState: MutableState<String>, lastNameState: State<String>, coinsState: MutableState<Int>) {
    Surface(
        color = Color.Transparent
    ) {
        // Clip comes before background so the black fill follows the rounded shape; with the order
        // reversed the corners would stay square.
        Column(
            modifier = Modifier
                .size(320.dp)
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 130.dp, bottomEnd = 20.dp, bottomStart = 20.dp))
                .background(Color.Black),
            verticalArrangement = Arrangement.Top, // Align items to the top
            horizontalAlignment = Alignment.Start
        ) {
            // Top part for coins, greeting, and animation/button
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The star image is decorative, so it has a null description. Children later in
                // the same Box draw over it, which puts it behind the greeting column.
                Image(
                    painter = painterResource(id = R.drawable.fortune_star_gradient),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center)
                )


                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Reads both name states, so a change to either recomposes the greeting; an
                    // empty first or last name leaves a leading or trailing space.
                    GreetingText("${firstNameState.value} ${lastNameState.value}")

                // Reading isRevealed.value here subscribes this block to the flag, so flipping it
                // swaps the animation branch for the button branch on recomposition.
                if (!isRevealed.value) {

                    // Remembered with isRevealed as the key, so one runner survives recompositions
                    // and is rebuilt only when a different state object is passed. The runner gets
                    // the same state that picks this branch, along with 6.
                    val onAnimationFinish = remember(isRevealed) { DrawerActionRunner(isRevealed, 6) }
                    MissionCompleteAnimation(Modifier, true, onAnimationFinish)
                    Text(
                        text = "${coinsState.value} 캐시 지급완료", style = AppFonts.typography.caption, color = Color(0xFFA65FED), modifier = Modifier.padding(vertical = 16.dp)
                    )
                } else {

                    // Remembered with onConfirm as the key, so ConfirmButton receives the same
                    // lambda instance across recompositions until a new callback arrives.
                    val onClick = remember(onConfirm) { { onConfirm() } }
                    ConfirmButton(onClick)
                    Text(
                        text = "오늘의 운세를 불러오고 있어요.", style = AppFonts.typography.caption, color = Color(0xFFA65FED), modifier = Modifier.padding(vertical = 16.dp)
                    )
                }
                }
            }

            // Bottom part for descriptive text
            Box(
                modifier = Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.1f)).padding(bottom = 20.dp, top = 16.dp, start = 20.dp, end = 20.dp), contentAlignment = Alignment.Center
            ) {
                // Uses the same flag as the upper branch, so the descriptive text always matches
                // the state shown above it.
                Text(
                    text = if (!isRevealed.value) {
                        "오늘도 별자리 운세를 확인하셨군요!\n캐시도 머니백에 넣어드렸어요!\n꼭 머니백을 터치하여 캐시를 최종 수확 완료하세요."
                    } else {
                        "나의 운세를 확인하고, 친구에게도 공유해보세요!"
                    },
                    style = AppFonts.typography.body,
                    color = Color.White,
                    textAlign = TextAlign.Center)
            }
        }
    }
}
