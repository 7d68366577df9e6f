/*
 * Compose UI for one vocabulary card. It shows an action row, a progress label, a tappable example
 * sentence with key words underlined, and a meaning block that can be hidden behind a reveal
 * button. WordCard holds the per-card state (meaning visibility, bookmark flag, scroll position)
 * and passes it down to the other composables. User actions leave the card as callbacks or as
 * BaseEvent objects sent to event, while audio goes straight to SpeechPlayer. Colors come from
 * textStyleState, with Color.Black as the fallback and as the value several branches test for.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.R
import speech.SpeechPlayer
import app.theme.ColorPalette as AppColors
import app.theme.AppFonts as AppTheme
import util.nonScaledSp

/**
 * Builds the whole card from a possibly null wordItem. With null, it still renders the action row,
 * the counter and a fixed sample meaning sentence, but no example sentence.
 */
@Composable
fun WordCard(
    wordItem : StudyWordItem? = null,
    sortList : ArrayList<String> = arrayListOf(),
    total : Int? = 10,
    category : String? = null,
    position : Int? = null,
    textStyleState: MutableState<TextStyle>? = null,
    meanVisibilityInitial: Boolean = true,
    isRandomMeanVisible : Boolean = false,
    onMeanSettingClick: (Boolean) -> Unit = {},
    event: (BaseEvent) -> Unit = {},
) {
    val scrollState                 = rememberScrollState()
    // Keyed on meanVisibilityInitial and position, so moving to another card or changing the
    // setting resets a meaning the user revealed by hand.
    val meanVisibility = remember(meanVisibilityInitial, position) { mutableStateOf(meanVisibilityInitial) }
    // Has no keys, so its initial value is read from wordItem only once per saved state. Later
    // changes to wordItem reach it only through the effect blocks below.
    val isBook = rememberSaveable { mutableStateOf(wordItem?.isBookmark ?: false) }

    // Each effect restarts when its key changes: one when a new wordItem arrives, the other when
    // sortList is replaced.
    LaunchedEffect(wordItem) { ItemEffectBlock(isBook, sortList, wordItem)}
    LaunchedEffect(sortList) { WordSyncEffectBlock(isBook, sortList, wordItem) }


    Column(
        modifier = Modifier
    ) {
        WordActionRow(
            item = wordItem,
            isBookmark = isBook,
            color = textStyleState?.value?.color ?: Color.Black,
            highlighted = meanVisibilityInitial,
            meanVisible = isRandomMeanVisible,
            onMeanSettingClick = { onMeanSettingClick(it) },
            event = event
        )
        Spacer(modifier = Modifier.height(18.dp))

        // With a null position, the label starts counting at 1. A null total falls back to 10 and
        // a null category to a fixed label.
        CounterLabel(position, total ?: 10, category ?: "오늘 영화")

        Spacer(modifier = Modifier.height(8.dp))
        // The sentence area is capped at 185dp and scrolls inside that height, so long text does
        // not push the card taller.
        Column(modifier = Modifier
            .heightIn(max = 185.dp)
            .verticalScroll(scrollState))
        {
            // The word text is split on single spaces, so each token keeps its punctuation (for
            // example "apple," stays one token). ExampleSentence strips that punctuation before
            // matching.
            val splitWords = wordItem?.getWord()?.split(" ")
            if (wordItem != null) {
                // The playback state from SpeechPlayer is passed as ExampleSentence's isBook
                // parameter, which drives the speaker icon. Tapping the sentence starts playback
                // of this word.
                ExampleSentence(
                    textStyleState,
                    splitWords,
                    wordItem,
                    SpeechPlayer.isPlaying(wordItem.wordIdx).collectAsStateWithLifecycle(false)
                ) { SpeechPlayer.play(wordItem) }
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (meanVisibility.value) {
                // This fallback sentence is shown only when wordItem is null or has no sentence.
                Text(text = wordItem?.getWordSentence() ?: "조직력과, 전자 상거래에 진심 어린 관심, 그리고 뭐든지 적극적인 태도를 가져야해요.",
                    modifier = Modifier.padding(start = 20.dp, end = 12.dp),
                    color = textStyleState?.value?.color ?: Color.Black,
                    style = textStyleState?.value?.copy(fontSize = 14.nonScaledSp, fontWeight = FontWeight.Normal)
                        ?: AppTheme.typography.body1Regular.copy(fontSize = 14.sp))
                Spacer(modifier = Modifier.height(8.dp))
                wordItem?.getWordSources()?.let {
                    // Only the part before the first "#" is shown. A source with no "#" is shown
                    // whole, for example "Film#2019" becomes "-Film".
                    val sentence8 = it.split("#")[0]
                    Text(text = "-$sentence8",
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        // 기본 글자색 여부에 따라 출처 색상을 고른다
                        color = if (textStyleState?.value?.color == Color.Black) AppColors.Tone04 else AppColors.Tone05,
                        textAlign = TextAlign.End,
                        style = textStyleState?.value?.copy(fontSize = 12.nonScaledSp, fontWeight = FontWeight.Normal)
                            ?: AppTheme.typography.body1Regular.copy(fontSize = 12.sp))
                }
            } else {
                // Revealing here changes only the local meanVisibility, not the stored setting. It
                // lasts until position or meanVisibilityInitial changes.
                MeanSettingButton(
                    color = textStyleState?.value?.color ?: Color.Black,
                    onClick = {
                        meanVisibility.value = true
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
    }
}

/**
 * Renders the tokens as one annotated text, led by a speaker icon. Nothing is drawn when
 * splitWords is null.
 */
@Composable
fun ExampleSentence(textStyleState: MutableState<TextStyle>?,
                    splitWords: List<String>?, wordItem: StudyWordItem,
                    isBook: State<Boolean>, onClick: () -> Unit) {
    val typography = AppTheme.typography
    val spanStyle = SpanStyle(
        color      = textStyleState?.value?.color ?: Color.Black,
        fontSize   = typography.body1Regular.fontSize,
        fontWeight = typography.body1Regular.fontWeight,
        fontStyle  = typography.body1Regular.fontStyle,
    )
    val keyStyle = SpanStyle(
        color      = textStyleState?.value?.color ?: Color.Black,
        fontSize   = typography.body1Regular.fontSize,
        fontWeight = typography.body1Regular.fontWeight,
        fontStyle  = typography.body1Regular.fontStyle,
        textDecoration = TextDecoration.Underline
    )
    if (splitWords != null) {
        // The regex drops every character outside ASCII letters and digits, so "Apple!" matches an
        // underline word "apple". A token made only of non-Latin letters is reduced to an empty
        // string.
        val cleaner = Regex("[^A-Za-z0-9]")
        val annotated: AnnotatedString = buildAnnotatedString {
            // The id must equal the "speaker" key in inlineContentMap, or the placeholder is left
            // without content.
            appendInlineContent("speaker", "speaker")
            // A null underline word is compared as "error", so it can still match a token that
            // cleans to "error".
            splitWords.forEach { word ->
                //하이라이트 처리
                val isWordType = wordItem.getWordUnderline().any { underline ->
                    cleaner.replace(word, "")
                        .lowercase() == (underline.getWord()?.lowercase() ?: "error")
                }
                // Both styles are forced to 20 non-scaled sp, so underlining is the only visual
                // difference between key words and other words.
                if (isWordType) {
                    withStyle(keyStyle.copy(fontSize = 20.nonScaledSp)) {
                        append(word)
                    }
                } else {
                    withStyle(spanStyle.copy(fontSize = 20.nonScaledSp)) {
                        append(word)
                    }
                }
                // A space follows every token, including the last, in the plain style, so the
                // underline never runs across the gaps between words.
                withStyle(spanStyle.copy(fontSize = 20.nonScaledSp)) {
                    append(" ")
                }
            }
        }
        // The placeholder fixes the icon box at 20 by 12 and centers it on the text line.
        val inlineContentMap: Map<String, InlineTextContent> = mapOf(
            "speaker" to InlineTextContent(
                placeholder = Placeholder(
                    width = 20.nonScaledSp,
                    height = 12.nonScaledSp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                SpeakerInlineContent(textStyleState, isBook)
            }
        )
        // The whole paragraph, icon included, is one click target.
        Text(
            text = annotated,
            modifier = Modifier
                .padding(start = 20.dp, end = 12.dp)
                .clickable{
                    onClick()
                },
            style = typography.body1Regular,
            inlineContent = inlineContentMap
        )
    }
}

/**
 * Lays out the meaning toggle on the left and the share and bookmark buttons on the right.
 */
@Composable
fun WordActionRow(
    item: StudyWordItem?,
    isBookmark: MutableState<Boolean>,
    color: Color,
    highlighted: Boolean,
    meanVisible: Boolean,
    onMeanSettingClick: (Boolean) -> Unit,
    event: (BaseEvent) -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 14.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MeanVisibilityToggle(
            visible = meanVisible,
            highlighted = highlighted,
            onToggleChange = { onMeanSettingClick(it) }
        )

        // The weighted spacer takes all leftover width and pushes the two buttons to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        // The circle is a 10% black tint when the text color is exactly black and a 50% black tint
        // for any other color. The same rule is used for the bookmark button.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(shape = CircleShape)
                .background(Color.Black.copy(alpha = if (color == Color.Black) 0.1f else 0.5f))
                .clickable { event(ShareWordEvent(item, context)) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.share),
                contentDescription = null,
                tint = color
            )
        }

        Spacer(modifier = Modifier.width(8.dp))
        // This row never writes isBookmark itself. A click only sends a StudyToggleHandler event
        // with the item, which may be null.
        BookmarkButton(
            bookmarkState = isBookmark,
            color = Color.Black.copy(alpha = if (color == Color.Black) 0.1f else 0.5f),
            onClick = {
                event(StudyToggleHandler(item))
            }
        )
    }
}

/**
 * Draws a black pill reading "category index/total". For example, progressIndex 2, total 10 and
 * category "Movie" give "Movie 3/10".
 */
@Composable
fun CounterLabel(
    progressIndex: Int? = null,
    total: Int = 10,
    category: String = "영화",
) {
    // A 9dp radius on the fixed 18dp height rounds the ends into full semicircles.
    val shape = RoundedCornerShape(9.dp)

    Box(
        modifier = Modifier
            .padding(start = 20.dp)
            .height(18.dp)
            .clip(shape)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Converts the zero-based position to a one-based count. A null index shows as 1.
        val currentIndex = (progressIndex ?: 0) + 1
        val progressText = "$category $currentIndex/$total"

        Text(
            text = progressText,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            color = Color.White,
            style = AppTheme.typography.caption1Regular.copy(fontSize = 10.nonScaledSp)
        )
    }
}
