/*
 * Renders the example sentences for one word of a study tab in a 140 dp column that scrolls with
 * the given ScrollState. Each sentence row shows an inline speaker icon, then the English line and
 * the Korean line. Tapping the row plays that sentence through SentencePlayer, and the icon
 * follows the playing state of that sentence's audio key. A source caption appears for most
 * sources. Rows are separated by thin dividers, and extra space follows the last row.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsanix.data.study.StudyTab
import player.SentencePlayer
import app.theme.AppFonts.typography as AppTypography
import app.theme.ColorPalette

class SentenceListContent(
    private val scrollState: ScrollState,
    private val studyTab: StudyTab?,
    private val wordIndex: Int,
    private val textColor: Color
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The non-null assertion throws if the tab, its words or the word's sentence list is null;
        // wordIndex must also be valid for the words collection.
        val sentences = studyTab?.words?.get(wordIndex)?.word_sentence!!
        Column(
            modifier = Modifier.height(140.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val indexState = remember { mutableStateOf(0) }

            for(item in sentences){

                // A separate flow is collected for each sentence, keyed by its audio key, so only
                // the sentence that is playing shows the playing icon.
                val isPlaying = SentencePlayer.playingState(item.audioKey)
                    .collectAsStateWithLifecycle(initialValue = false)

                Text(
                    text = buildAnnotatedString {
                        // The id "speaker" must match the key in inlineContent below, where the 12
                        // sp placeholder is filled with the icon.
                        appendInlineContent("speaker","speaker")
                        append(item.sentence+"\n"+item.sentence_kr)
                    },
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp).clickable { SentencePlayer.play(item) },
                    color = textColor.copy(alpha = 0.7f),
                    lineHeight = 23.sp,
                    textAlign = TextAlign.Start,
                    inlineContent = mapOf(
                        "speaker" to InlineTextContent(
                            Placeholder(12.sp, 12.sp, PlaceholderVerticalAlign.Center)
                        ) {
                            SpeakerIcon(color = textColor, isPlaying = isPlaying.value)
                        }
                    ),
                    style = AppTypography.body1Regular,
                )
                // The caption is hidden when the source is null or is one of two specific source
                // values.
                if(item.sources != null && item.sources != "크몽" && item.sources != "chatgpt") {
                    Text(
                        text = "출처 : "+item.sources,
                        modifier = Modifier.padding(top = 4.dp, end = 20.dp).fillMaxWidth(),
                        color = textColor.copy(alpha = 0.7f),
                        textAlign = TextAlign.End,
                        style = AppTypography.caption1Regular,
                    )
                }
                // The check compares with equals, so any item equal to the last one gets the 20 dp
                // end spacer instead of a divider.
                if(item != sentences.last()){
                    Spacer(modifier = Modifier
                        .padding(start = 20.dp, top = 9.dp, end = 20.dp, bottom = 9.dp)
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(ColorPalette.Tone04))
                }else{
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
