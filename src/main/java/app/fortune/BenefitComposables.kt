/*
 * Builds a one-time form that collects a gender and a birth date, then hands both to
 * FortuneStarViewModel. FortuneStarScreen holds the form state. GenderSelection reports 0 or 1,
 * which the screen stores as a string code, and BirthDateInput reports each picked date as an
 * eight-digit yyyyMMdd string. The bottom button is enabled only after a gender is chosen and the
 * date string is non-empty, and then calls submitCode. While the view model's isLoading flow is
 * true a loading dialog shows, and when it finishes this screen pops itself and opens the fortune
 * page.
 */
package app.fortune

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.launch
import app.theme.AppFonts
import app.theme.ColorPalette
import app.reminder.BirthDatePicker
import app.login.ui.ActionButton
import app.login.ui.TopBarWithBack
import app.adbanner.FortuneStarLoadingDialog
import com.melsanix.voca.inapp.benefit.NavigateOptionsBuilderAction

/**
 * Draws one selectable gender card. Only selected == true gets the purple outline and tint, so
 * false and null both draw the plain Tone06 outline.
 */
@Composable
fun GenderOption(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
    selected: Boolean?,
    onClick: () -> Unit
) {
    // The border and the tinted background use the same 10dp rounded shape, so the 10%-alpha
    // purple fill sits exactly inside the outline.
    Column(
        modifier = modifier
            .border(
                1.dp,
                if (selected == true) Color(0xFFA65FED) else ColorPalette.Tone06,
                RoundedCornerShape(10.dp)
            )
            .background(
                if (selected == true) Color(0xFFA65FED).copy(alpha = 0.1f) else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .padding(vertical = 20.dp)
            .composed { clickable(onClick = onClick) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a null contentDescription, so accessibility services read only the text
        // label below it.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(44.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = text, style = AppFonts.typography.subtitle1Medium)
    }
}

/**
 * Wraps BirthDatePicker and turns each value it reports into a yyyyMMdd string, for example 5
 * March 1990 becomes "19900305". This composable calls onDateSelected only from the picker's
 * callback and never on its own.
 */
@Composable
fun BirthDateInput(onDateSelected: (String) -> Unit) {
    // The formatter is created again on every recomposition, and the pattern holds only numeric
    // fields with no separators.
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREAN)
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, RoundedCornerShape(20.dp), spotColor = Color(0xFFA65FED))
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "생년월일을 입력해주세요", color = Color.Black, style = AppFonts.typography.subtitle1Regular)

        Spacer(modifier = Modifier.height(16.dp))

        // Column captions for year, month and day sit above the picker. Padding comes before
        // border, so the outline is inset 24dp from each side of the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 24.dp)
                .border(1.dp, ColorPalette.Tone06, RoundedCornerShape(10.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Text(
                text = "년도",
                color = Color.Black,
                style = AppFonts.typography.body1Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = "월",
                color = Color.Black,
                style = AppFonts.typography.body1Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = "일",
                color = Color.Black,
                style = AppFonts.typography.body1Bold,
                textAlign = TextAlign.Center
            )
        }

        // The picker starts at today's date. Each value it reports is passed through
        // SimpleDateFormat.format before it reaches the caller.
        BirthDatePicker(
            modifier = Modifier.fillMaxWidth(),
            date = LocalDate.now(),
            onDateSelected = { date ->
                onDateSelected(dateFormat.format(date))
            },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Warns the user that the birth date cannot be changed afterwards, which matches the
        // header's "enter only once" note.
        Text(
            text = "생년월일은 이후 수정 불가하니, 올바르게 선택해주세요!",
            color = Color.Black,
            style = AppFonts.typography.caption1Regular
        )
    }
}

/**
 * Keeps its own highlight state and reports 0 for the female option and 1 for the male option.
 * Tapping the option that is already selected calls onSelect again with the same value.
 */
@Composable
fun GenderSelection(onSelect: (Int) -> Unit) {
    var selectedGender by remember { mutableStateOf<Int?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, RoundedCornerShape(20.dp), spotColor = Color(0xFFA65FED))
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "성별을 알려주세요", color = Color.Black, style = AppFonts.typography.subtitle1Regular)

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both options take weight(1f), so they split the row equally around the 10dp spacer.
            GenderOption(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.gender_female,
                text = "여성",
                selected = selectedGender == 0,
                onClick = {
                    selectedGender = 0
                    onSelect(0)
                }
            )

            Spacer(modifier = Modifier.width(10.dp))

            GenderOption(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.gender_male,
                text = "남성",
                selected = selectedGender == 1,
                onClick = {
                    selectedGender = 1
                    onSelect(1)
                }
            )
        }
    }
}

/**
 * The controller is nullable and every navigation call uses ?., so with a null controller the back
 * button and the dialog's finish do nothing.
 */
@Composable
fun FortuneStarScreen(
    controller: NavController? = null,
    model: FortuneStarViewModel = hiltViewModel()
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // This turns true on the first gender pick, and nothing here sets it back to false.
    var isRevealEnabled by remember { mutableStateOf(false) }
    // Holds "0" or "1" from gender.toString(), and stays empty until a gender is picked.
    var selectedGenderCode by remember { mutableStateOf("") }
    var birthDate by remember { mutableStateOf("") }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // dialog reacts only while the screen is visible.
    val isLoading by model.isLoading.collectAsStateWithLifecycle()

    // The dialog is drawn for as long as isLoading stays true. onFinish pops the form before
    // navigating, so going back from the fortune page does not land on this form again.
    if (isLoading) {
        FortuneStarLoadingDialog(
            true,
            onFinish = {
                controller?.popBackStack()
                // In the form's place, the fortune page shows the fortune of the birth date just saved.
                controller?.navigate("FortuneStarOldUserPage/false", NavigateOptionsBuilderAction)
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithBack("매일 돈주는 영어 운세", onBack = { controller?.popBackStack() })

        // The Box lets the action button overlay the bottom of the scrolling column instead of
        // taking space in it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFEDDFFB),
                                Color.White,
                                Color.White
                            )
                        )
                    )
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                FortuneStarHeader()

                Spacer(modifier = Modifier.height(10.dp))

                // Selecting a gender both records the code and enables the button's first
                // condition.
                GenderSelection { gender ->
                    selectedGenderCode = gender.toString()
                    isRevealEnabled = true
                    // Bring the birth date input below into view
                    coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Every new pick overwrites the previous date string, so only the last reported
                // date is submitted.
                BirthDateInput {
                    birthDate = it
                }

                // The 160dp tail gives the content enough scroll room to clear the button bar,
                // whose padding alone takes 60dp plus the button's height.
                Spacer(modifier = Modifier.height(20.dp + 140.dp))
            }

            // The white background is applied before the padding, so the whole bar, including its
            // 20dp top and 40dp bottom bands, hides the content scrolling behind it. For example,
            // picking a gender without a date leaves it disabled, because birthDate is still "".
            ActionButton(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 40.dp),
                enabled = isRevealEnabled && birthDate.isNotEmpty(),
                backgroundColor = Color.Black,
                title = "운세 보고 캐시 받기",
                textColor = Color.White,
                onClick = {
                    model.submitCode(selectedGenderCode, birthDate)
                }
            )
        }
    }
}

/**
 * A static header card with the star image and two lines of prompt text. It has no state or
 * callbacks.
 */
@Composable
fun FortuneStarHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(8.dp, RoundedCornerShape(20.dp), spotColor = Color(0xFFA65FED))
            .background(Color.White, RoundedCornerShape(20.dp))
            .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.fortune_star_circle),
            contentDescription = null,
            modifier = Modifier.size(90.dp)
        )

        Text(
            text = "당신의 별자리는 무엇인가요?",
            color = Color.Black,
            style = AppFonts.typography.navigationTitleBold
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = "운세 확인을 위해 딱 1번만 정보를 입력하세요.\n매일 돈주는 영어 운세를 볼 수 있어요.",
            style = AppFonts.typography.caption1Medium,
            textAlign = TextAlign.Center
        )
    }
}
