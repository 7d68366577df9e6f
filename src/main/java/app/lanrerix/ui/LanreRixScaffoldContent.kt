/*
 * Lays out the study-note body as a column. It shows an optional header, a tab row, a row with the
 * count and the display option, and a HorizontalPager of pages. One PagerState, selectedTab,
 * drives the tab highlight, the count text and the pager, so all three follow the visible page. A
 * saveable bookmarkCount is seeded from bookmarkWords and refreshed by an effect whenever
 * bookmarkWords.value changes; every page also receives it. The header appears only when
 * isKoreanHidden is exactly false, so both null and true hide it.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.login.ui.TopBarWithBack as CheckItem
import app.study.serializers.AllWords
import app.study.serializers.BookmarkWords
import app.study.serializers.WrongWords
import app.prefs.UserRepository
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette.Tone03 as OptionTextColor
import app.theme.ColorPalette.Tone07 as TabRowBackground
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.melsanix.voca.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 学習ノート画面内容
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun LanreRixScaffoldContent(
    scaffoldPadding: PaddingValues,
    isKoreanHidden: Boolean?,
    selectedTab: PagerState,
    bookmarkWords: State<BookmarkWords?>,
    allWords: List<*>,
    navController: NavController,
    coroutineScope: CoroutineScope,
    context: Context,
    unitCountVisible: State<AllWords?>,
    wordTypeVisible: State<WrongWords?>,
    modalSheetState: ModalBottomSheetState,
    languageType: State<Int?>,
    scaffoldState: ScaffoldState,
    viewModel: UserRepository,
    folders: State<*>,
    isSortedBookmark: State<*>
) {
    // padding comes before background, so the light gray fill covers only the area inside the
    // scaffold padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding)
            .background(Color.LightGray),
    ) {

        // Header
        if (isKoreanHidden==false) CheckItem("학습노트", onBack = { navController.popBackStack() })

        // Tab
        TabRow(
            selectedTabIndex = selectedTab.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(22.dp)),
            containerColor = TabRowBackground,
            indicator = { },
            divider = { },
        ) {
            // The tabs get the same PagerState that the pager uses. selectedTabIndex reads its
            // currentPage, so the selected tab follows swipes. Indicator and divider are empty, so
            // no underline or rule is drawn.
            LanreRixTabs(allWords, selectedTab, coroutineScope, context)
        }

        // The initializer runs only when there is no remembered or restored value. After that,
        // changes to the bookmarks reach this state only through the effect below.
        val bookmarkCount: MutableState<Int?> = rememberSaveable { bookmarkCountState(bookmarkWords) }
        // The effect is keyed on bookmarkWords.value. A new value cancels the running sync and
        // starts another. An equal value does not restart it.
        LaunchedEffect(bookmarkWords.value) {
            syncBookmarkCount(bookmarkCount, bookmarkWords)
        }

        // Count and display option
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val typography = AppTypography
            Text(
                text = buildAnnotatedString {
                    // The text has two spans, both gray. The number copies size, weight and style
                    // from subtitle1Bold, and the suffix copies them from subtitle1Regular. No
                    // other attributes of those styles are used.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Gray,
                            fontSize = typography.subtitle1Bold.fontSize,
                            fontWeight = typography.subtitle1Bold.fontWeight,
                            fontStyle = typography.subtitle1Bold.fontStyle,
                        )
                    ) {
                        // Page 0 shows the saved bookmark count, page 1 the wrong-word count, and every
                        // later page the unit count. A null value prints 0, so page 1 with
                        // no wrong words reads "0개".
                        when (selectedTab.currentPage) {
                            0 -> { append((bookmarkCount.value ?: 0).toString()) }
                            1 -> { append((wordTypeVisible.value?.wrongWordTotal ?: 0).toString()) }
                            else -> { append((unitCountVisible.value?.all_word_total ?: 0).toString()) }
                        }
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.Gray,
                            fontSize = typography.subtitle1Regular.fontSize,
                            fontWeight = typography.subtitle1Regular.fontWeight,
                            fontStyle = typography.subtitle1Regular.fontStyle,
                        )
                    ) {
                        // The suffix follows the number with no space, so a count of 12 reads
                        // "12개".
                        append("개")
                    }
                },
                modifier = Modifier.weight(1f),
            )

            // Expand button
            Row(
                modifier = Modifier.clickable { coroutineScope.launch { modalSheetState.show() } },
            ) {
                // The icon sits inside the clickable Row, so tapping either the icon or the label
                // opens the sheet. The padding comes after size, so it lies inside the 18dp box
                // and leaves 14dp of width for the drawable.
                Icon(
                    tint = OptionTextColor,
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.item_expand_more),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .padding(end = 4.dp),
                )

                // No option stored (null) reads as 0, as the sheet's selection and the rows read it;
                // any value other than 0 and 1 falls back to the last label.
                Text(
                    text = when (languageType.value ?: 0) {
                        0 -> "한글 뜻 먼저 보기"
                        1 -> "영어만 먼저 보기"
                        else -> "가리지 않기"
                    },
                    color = OptionTextColor,
                    style = typography.body2Medium,
                )
            }
        }

        // The effect is keyed on the PagerState object itself. It starts once for this state and
        // restarts only if another PagerState is passed. collectPageChanges runs in the effect's
        // coroutine, which is cancelled when this content leaves composition.
        LaunchedEffect(selectedTab) {
            collectPageChanges(selectedTab)
        }

        // The page count is allWords.size, the same list the tabs receive. An empty list gives no
        // pages. Each page gets the same bookmarkCount state object that the count text reads.
        HorizontalPager(count = allWords.size, state = selectedTab) { page ->
            LanreRixPage(
                page,
                scaffoldState,
                selectedTab,
                navController,
                viewModel,
                bookmarkCount,
                folders,
                languageType,
                isSortedBookmark,
            )
        }
    }
}
