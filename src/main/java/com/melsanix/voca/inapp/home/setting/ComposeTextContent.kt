/*
 * Renders a cash-history screen in Compose, showing the held balance, earned totals per category,
 * the amount that expired last month, the amount due to expire this month, and spending. Guests
 * get a login prompt instead of the spending figure. CashHistoryScreen reads the user state of a
 * SettingViewModel as its data source and asks that model to load history once on entry. It passes
 * the resulting numbers to CashCategoryItem rows and inline annotated texts, which format them
 * with NumberComma.decimalFormat. A LoginViewModel drives two side effects: syncing user info into
 * preferences whenever it changes, and popping back when its isLoggedIn flag turns true. Whether
 * spending or the guest warning and login button appear depends on the preferences' snsTypeFlow
 * being null or empty.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R
import com.melsanix.voca.inapp.login.LoginViewModel
import com.melsanix.voca.lockscreen.RotatedDot
import app.login.ui.LoginButtons as LoginButton
import app.login.ui.TopBarWithBack as TitleTopBar
import app.prefs.UserRepository as UserPreferences
import app.prefs.userInfoDataStore as dataStore2
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette.Tone07 as CardBackgroundColor
import app.theme.ColorPalette.Tone03 as CashAmountColor
import app.theme.ColorPalette.Tone03 as CategoryTextColor
import app.theme.ColorPalette.Tone09 as EarnedCashColor
import app.theme.ColorPalette.Tone04 as SubTextColor
import util.CashFormatter as NumberComma
import viewmodel.currentViewModelStoreOwner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One earned-cash row with the category label on the left and the amount pushed to the right edge.
 * The amount is built as two spans in the same color: a "+" plus the formatted number in the
 * subtitle size, then a " 캐시" suffix in the smaller caption size. The caller supplies height and
 * padding through modifier, so every row in a card shares the same layout only if each call passes
 * the same modifier chain.
 */
@Composable
fun CashCategoryItem(
    modifier: Modifier,
    category: String,
    amount: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(category, color = CategoryTextColor, style = AppTypography.subtitle1Bold)
        // weight(1f) is available because this Text sits inside the Row's scope. It makes the
        // amount take all width left over after the label, which is what lets TextAlign.End place
        // it against the right edge.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = EarnedCashColor,
                        fontSize = AppTypography.subtitle1Bold.fontSize,
                        fontWeight = AppTypography.subtitle1Bold.fontWeight
                    )
                ) {
                    // The "+" is prepended unconditionally, so an amount of 0 still shows "+"
                    // followed by the formatted zero.
                    append("+" + NumberComma.decimalFormat.format(amount))
                }
                withStyle(
                    style = SpanStyle(
                        color = EarnedCashColor,
                        fontSize = AppTypography.caption1Regular.fontSize,
                        fontWeight = AppTypography.caption1Regular.fontWeight
                    )
                ) {
                    append(" 캐시")
                }
            },
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End
        )
    }
}

/**
 * navController defaults to null and every navigation call below uses ?., so with no controller
 * the back button and the logged-in reaction simply do nothing.
 */
@Composable
fun CashHistoryScreen(navController: NavController? = null) {
    val ctx = LocalContext.current
    // A single preferences wrapper over the context's data store feeds three consumers: the
    // user-info sync, loadCashHistory and the snsTypeFlow that decides guest versus member layout.
    val preferences = UserPreferences(ctx.dataStore2)
    // Passing an explicit owner and key means any other screen asking the same owner for key
    // "SettingViewModel" receives this same instance and sees the same user state.
    val model: SettingViewModel = viewModel(
        viewModelStoreOwner = currentViewModelStoreOwner(),
        key = "SettingViewModel"
    )
    // cashDetail is null until the model publishes data, so every field read below falls back to 0
    // rather than failing.
    val cashDetail by model.getUserState().collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // Pattern "M" yields the month without a leading zero, for example "3" in March, and the label
    // texts rely on that form. lastMonth then maps "3" to "2" and "1" to "12".
    val dueMonth = SimpleDateFormat("M", Locale.KOREAN).format(Date().time)
    // Previous month; January wraps around to December
    val lastMonth = dueMonth.let { if (it == "1") "12" else (it.toInt() - 1).toString() }
    val loginMessage: MutableState<String?> = remember { mutableStateOf(null) }
    val viewModel: LoginViewModel = hiltViewModel()
    // isLoggedIn is a mutable state, so reading it through the delegate makes the effect below
    // re-key whenever its value changes.
    val loginError by viewModel.isLoggedIn
    val userInfoState = viewModel.userInfo.collectAsStateWithLifecycle()
    val userInfo by userInfoState
    // Keyed on userInfo, this effect restarts on each new value. A non-null value starts the sync
    // with the state holder itself rather than the current value, together with the preferences.
    LaunchedEffect(userInfo) {
        userInfo?.let { UserInfoSyncCoroutine(userInfoState, preferences) }
    }
    // LaunchedEffect only reruns when its key changes. Writing false back therefore lets a later
    // true trigger it again; the rerun caused by that write does nothing because of the if. The
    // message is cleared and the screen popped only on the true branch.
    LaunchedEffect(loginError) {
        if (loginError) {
            viewModel.isLoggedIn.value = false
            loginMessage.value = null
            navController?.popBackStack()
        }
    }
    // The Unit key runs the load once each time this screen enters composition, not on ordinary
    // recompositions.
    LaunchedEffect(Unit) {
        model.loadCashHistory(preferences)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back arrow in the title bar does the same pop as the logged-in reaction above.
        TitleTopBar("캐시 내역") { navController?.popBackStack() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition is loaded asynchronously from the raw resource, and the animation
            // loops for as long as it stays on screen.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_pocket))
            LottieAnimation(
                composition,
                Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .size(100.dp),
                iterations = LottieConstants.IterateForever
            )
            Text(
                "보유캐시",
                Modifier.padding(bottom = 2.dp),
                color = SubTextColor,
                style = AppTypography.body2Regular
            )
            Text(buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = AppTypography.headlineBold.fontSize,
                        fontWeight = AppTypography.headlineBold.fontWeight
                    )
                ) {
                    // The balance comes from cashDetail.cash and shows as formatted 0 while data
                    // is missing.
                    append(NumberComma.decimalFormat.format(cashDetail?.cash ?: 0))
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = AppTypography.body2Regular.fontSize,
                        fontWeight = AppTypography.body2Regular.fontWeight
                    )
                ) {
                    append(" 캐시")
                }
            })
            // Earned-history card. Several rows merge two saving_cash fields each, with a missing
            // field counted as 0. For example, quiz 30 and reward 20 give 50, while quiz null and
            // reward 20 give 20.
            Column(
                modifier = Modifier
                    .padding(20.dp, 20.dp, 20.dp, 12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(CardBackgroundColor)
            ) {
                Text(
                    "적립 내역",
                    Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                    color = Color.Black,
                    style = AppTypography.subtitle1Bold
                )
                CashCategoryItem(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(48.dp),
                    "똑똑 퀴즈",
                    (cashDetail?.saving_cash?.quiz ?: 0) + (cashDetail?.saving_cash?.reward ?: 0)
                )
                // Mission and review rows take their labels from string resources and show a
                // single saving_cash field each.
                CashCategoryItem(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(48.dp),
                    stringResource(R.string.habit_mission),
                    cashDetail?.saving_cash?.mission ?: 0
                )
                CashCategoryItem(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(48.dp),
                    stringResource(R.string.review_quiz),
                    cashDetail?.saving_cash?.review ?: 0
                )
                // Benefit and event are summed into one row, and friend and welcome into the next.
                CashCategoryItem(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(48.dp),
                    "추가 혜택 참여",
                    (cashDetail?.saving_cash?.benefit ?: 0) + (cashDetail?.saving_cash?.event ?: 0)
                )
                // Only this last row adds bottom padding, which closes the card's inner spacing
                // after the final item.
                CashCategoryItem(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        .height(48.dp),
                    "친구 초대",
                    (cashDetail?.saving_cash?.friend ?: 0) + (cashDetail?.saving_cash?.welcome ?: 0)
                )
            }
            // Expired card labelled with lastMonth, e.g. "12월" when the current month is January,
            // and showing expired_cash.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(CardBackgroundColor),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier) {
                    Text(
                        "${lastMonth}월 소멸 캐시",
                        Modifier.padding(start = 20.dp, top = 20.dp, bottom = 2.dp),
                        color = Color.Black,
                        style = AppTypography.subtitle1Bold
                    )
                    Text(
                        "1년이 지난 캐시는 매월 1일 자정에\n자동으로 소멸됩니다. ",
                        Modifier.padding(start = 20.dp, bottom = 20.dp),
                        color = SubTextColor,
                        style = AppTypography.caption1Regular
                    )
                }
                // The amount takes the remaining width via weight(1f) and right-aligns, while the
                // end padding keeps it off the card's rounded edge.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = CashAmountColor,
                                fontSize = AppTypography.headlineBold.fontSize,
                                fontWeight = AppTypography.headlineBold.fontWeight
                            )
                        ) {
                            append(NumberComma.decimalFormat.format(cashDetail?.expired_cash ?: 0))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = CashAmountColor,
                                fontSize = AppTypography.caption1Regular.fontSize,
                                fontWeight = AppTypography.caption1Regular.fontWeight
                            )
                        ) {
                            append(" 캐시")
                        }
                    },
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .weight(1f),
                    textAlign = TextAlign.End
                )
            }
            // Due-to-expire card built like the one above, but labelled with the current month and
            // showing expire_due_cash.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(CardBackgroundColor),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier) {
                    Text(
                        "${dueMonth}월 소멸예정 캐시",
                        Modifier.padding(start = 20.dp, top = 20.dp, bottom = 2.dp),
                        color = Color.Black,
                        style = AppTypography.subtitle1Bold
                    )
                    Text(
                        "1년이 지난 캐시는 매월 1일 자정에\n자동으로 소멸됩니다. ",
                        Modifier.padding(start = 20.dp, bottom = 20.dp),
                        color = SubTextColor,
                        style = AppTypography.caption1Regular
                    )
                }
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = CashAmountColor,
                                fontSize = AppTypography.headlineBold.fontSize,
                                fontWeight = AppTypography.headlineBold.fontWeight
                            )
                        ) {
                            append(NumberComma.decimalFormat.format(cashDetail?.expire_due_cash ?: 0))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = CashAmountColor,
                                fontSize = AppTypography.caption1Regular.fontSize,
                                fontWeight = AppTypography.caption1Regular.fontWeight
                            )
                        ) {
                            append(" 캐시")
                        }
                    },
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .weight(1f),
                    textAlign = TextAlign.End
                )
            }
            // The flow starts from a null initial value, so the first frames render the guest
            // layout until the stored value arrives.
            val userToken by preferences.snsTypeFlow.collectAsStateWithLifecycle(initialValue = null)
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(CardBackgroundColor)
            ) {
                Text(
                    "소비 내역",
                    Modifier.padding(start = 20.dp, top = 20.dp, bottom = 4.dp),
                    color = Color.Black,
                    style = AppTypography.subtitle1Bold
                )
                // Both null and an empty string count as a guest. In that case only the login hint
                // shows and the spending amount is not shown at all.
                if (userToken.isNullOrEmpty()) {
                    Text(
                        "로그인 후, 지금까지 적립한 캐시를\n사용해보세요!",
                        Modifier.padding(start = 20.dp, bottom = 20.dp),
                        color = SubTextColor,
                        style = AppTypography.caption1Regular
                    )
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp, 8.dp, 20.dp, 20.dp)
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("쇼핑", color = SubTextColor, style = AppTypography.body2Regular)
                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = CashAmountColor,
                                        fontSize = AppTypography.headlineBold.fontSize,
                                        fontWeight = AppTypography.headlineBold.fontWeight
                                    )
                                ) {
                                    // The "-" is always prepended, so zero usage reads as "-"
                                    // followed by the formatted 0.
                                    append("-" + NumberComma.decimalFormat.format(cashDetail?.used_cash ?: 0))
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = CashAmountColor,
                                        fontSize = AppTypography.caption1Regular.fontSize,
                                        fontWeight = AppTypography.caption1Regular.fontWeight
                                    )
                                ) {
                                    append(" 캐시")
                                }
                            },
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            // Guest-only block: a black speech bubble with a warning, a RotatedDot drawn beneath
            // it, and then the login button. It uses the same isNullOrEmpty test as the spending
            // card, so the two switch together.
            if (userToken.isNullOrEmpty()) {
                // Guest warning bubble above the login button
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 44.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clipping before background rounds the black fill to 10dp corners; in the
                    // reverse order the fill would stay square.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Black),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.padding(20.dp, 12.dp, 20.dp, 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "비회원으로 앱을 사용하는 경우,\n캐시 및 학습 데이터가 사라질 수 있어요!",
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = AppTypography.caption1Regular
                            )
                        }
                    }
                    // The dot gets the bubble's black color and the argument 180f, and is centered
                    // under the bubble with a small gap before the button.
                    RotatedDot(
                        Color.Black,
                        180f,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 4.dp)
                    )
                }
                // The login button receives the context and the possibly-null controller and is
                // padded to line up with the cards' 20dp margins.
                LoginButton(
                    Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    ctx,
                    navController
                )
            }
        }
    }
}
