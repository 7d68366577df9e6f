/*
 * Builds the contents of a login-prompt bottom sheet as a scrollable white column. From top to
 * bottom it shows a heading on the benefits of logging in, one benefit row, a warning heading for
 * guest users, two warning rows split by an inset divider, a black login button, and a centred
 * link to keep using the app as a guest. The constructor values are only passed on to the two
 * click handlers. The button gets a SettingsActionLauncher, imported as SheetStateAction, built
 * from the scope, the sheet state and 14. The guest link gets a LoginClickAction built from the
 * view model, scope, repository, skipLogin and the nav controller.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.fortune.SettingsActionLauncher as SheetStateAction
import app.login.ui.ActionButton
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 로그인 안내 바텀 시트 내용
 */
class SignUpSheetContent(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val loginViewModel: LoginViewModel,
    private val loginCallbacks: UserRepository,
    private val skipLogin: Boolean,
    private val navController: NavController,
) {

    /**
     * Declared on ColumnScope so it can be called from a column-receiver lambda such as a sheet's
     * content slot. The receiver itself is unused, since the body lays out its own Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val tipsNoteSymbol = AppFonts.typography
        // The scroll state is remembered across recompositions, so the scroll position is kept
        // while the sheet redraws. The column scrolls when the sheet is shorter than its content.
        val launchSession = androidx.compose.foundation.rememberScrollState()

        // The background comes before the padding, so the white fill spans the full width while
        // the 20dp start and end padding only insets the children.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(launchSession)
                .background(Color.White)
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(50.dp))

            Text(
                text = "단어친구 로그인하면 좋은 점",
                color = Color.Black,
                style = tipsNoteSymbol.headlineBold,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Benefit row with a 35dp image, a 16dp gap, then the description text, all centred
            // vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.item_shop),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(35.dp),
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = "적립한 캐시로 상품권, 커피 등 원하는 기프티콘을\n구매할 수 있어요.",
                    color = ColorPalette.Tone03,
                    style = tipsNoteSymbol.body2Regular,
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = "비회원 이용 시, 유의해주세요.",
                color = Color.Black,
                style = tipsNoteSymbol.headlineBold,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // RoundedCornerShape(50) rounds each corner by 50 percent of the 35dp square,
                // which gives a 17.5dp radius and a full circle. The circle is tinted red at 30
                // percent alpha behind a white 21dp close icon.
                Box(
                    modifier =
                    Modifier
                        .size(35.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Red.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center,
                ) {
                    androidx.compose.material3.Icon(
                        painter = painterResource(R.drawable.item_close),
                        contentDescription = null,
                        modifier = Modifier.size(21.dp),
                        tint = Color.White,
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = "앱 삭제 시, 학습 통계 및 적립 캐시가 삭제돼요.",
                    color = ColorPalette.Tone03,
                    style = tipsNoteSymbol.body2Regular,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // A 1dp-high Spacer with a background serves as a divider line. The start padding is
            // applied before the background, so the line begins 51dp in, which is the 35dp badge
            // plus the 16dp gap, and lines up with the row text above and below.
            androidx.compose.foundation.layout
                .Spacer(
                modifier =
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(start = 51.dp)
                    .background(ColorPalette.Tone06),
            )

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This badge repeats the one in the previous row, so any change to one should be
                // made to both.
                Box(
                    modifier =
                    Modifier
                        .size(35.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Red.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center,
                ) {
                    androidx.compose.material3.Icon(
                        painter = painterResource(R.drawable.item_close),
                        contentDescription = null,
                        modifier = Modifier.size(21.dp),
                        tint = Color.White,
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = "기기 데이터를 삭제 시,\n단어친구 학습 통계와 적립 캐시도 삭제됩니다.",
                    color = ColorPalette.Tone03,
                    style = tipsNoteSymbol.body2Regular,
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // A new SheetStateAction is built on every recomposition, using the current scope, the
            // sheet state and the fixed argument 14.
            ActionButton(
                modifier = Modifier,
                title = "간편 로그인해서 사용할게요!",
                backgroundColor = Color.Black,
                textColor = Color.White,
                onClick = SheetStateAction(coroutineScope, sheetState, 14),
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The text fills the width, so the clickable area covers the whole row while
            // TextAlign.Center keeps the label centred. Tapping it runs a LoginClickAction instead
            // of the sign-up path the button starts.
            Text(
                text = "그냥 비회원으로 이용해볼게요.",
                modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick =
                        LoginClickAction(loginViewModel, coroutineScope, loginCallbacks, skipLogin, navController),
                    ),
                color = ColorPalette.Tone04,
                style = tipsNoteSymbol.buttonTitleMedium,
                textAlign = TextAlign.Center,
            )

            // Bottom spacing below the guest link, which is the last element inside the scroll.
            Spacer(modifier = Modifier.height(34.dp))
        }
    }
}
