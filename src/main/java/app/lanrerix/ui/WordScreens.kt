/*
 * Shows the detail screen for one study word. LanreRixDetailScreen gets the shared LanreRixModel
 * and LockscreenViewModel, starts loadWord once, and passes the collected word item, access token
 * and a bookmark state it owns into WordDetail inside a Scaffold. WordDetail draws the word with
 * an inline speaker icon that starts speech, a bookmark toggle that calls updateStudyState, the
 * pronunciation, the meaning and one SentenceText per example sentence. SentenceText highlights
 * the slash-separated segments that equal the word or one of its forms. The bookmark state is
 * reset from is_bookmark whenever a new word item arrives, and the toggle changes it only while a
 * token is present.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.data.study.Word
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import app.theme.AppFonts
import app.theme.ColorPalette
import snackbar.AppSnackbarHost
import snackbar.SnackbarMessageEffect
import app.flow.collect.TtsManager
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import viewmodel.currentViewModelStoreOwner

@Composable
fun LanreRixDetailScreen(navController: NavController? = null) {
    val context = LocalContext.current
    // This is not remembered, so each recomposition builds a new repository over the same
    // datastore. loadWord receives the instance from the first composition, because its effect
    // runs only once.
    val userRepository = UserRepository(context.userInfoDataStore)
    // An explicit owner and key return the same instance to any other call that uses the same
    // owner and key, so this screen shares its model state with those callers.
    val lanreRixModel: LanreRixModel = viewModel(viewModelStoreOwner = currentViewModelStoreOwner(), key = "LanreRixModel")
    // The value is null until the model's flow emits. The cast only declares the state's type as
    // nullable.
    val wordItem = lanreRixModel.wordItem.collectAsStateWithLifecycle(null) as State<WordItem?>
    val bookmarked = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val token = userRepository.accessTokenFlow.collectAsStateWithLifecycle(null)
    val lockscreenViewModel: LockscreenViewModel = viewModel(viewModelStoreOwner = currentViewModelStoreOwner(), key = "LockscreenViewModel")

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        lanreRixModel.loadWord(userRepository)
    }

    // Re-syncs the toggle when a different word item arrives, and a missing word or flag gives
    // false. Toggles made in between stay until the item changes.
    LaunchedEffect(wordItem.value) {
        bookmarked.value = wordItem.value?.word?.is_bookmark ?: false
    }

    SnackbarMessageEffect(scaffoldState)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = AppSnackbarHost
    ) {
        // The bookmark state is passed as the MutableState itself, not its value, so WordDetail's
        // toggle writes back into this screen's state.
        WordDetail(
            word = wordItem.value,
            scope = scope,
            model = lockscreenViewModel,
            toolTip = bookmarked,
            token = token.value,
            voca = lanreRixModel,
            context = context,
            scaffoldState = scaffoldState
        )
    }
}

@Composable
private fun WordCard(
    word: WordItem? = null,
    checked: State<Boolean>? = null,
    onSpeak: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Local copy of the bookmark flag. The toggle writes to it and reports through
    // onCheckedChange, and the effect below resets it whenever the word changes.
    val isChecked = remember {
        mutableStateOf(word?.word?.is_bookmark ?: false)
    }

    LaunchedEffect(word) {
        isChecked.value = word?.word?.is_bookmark ?: false
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows word_sources, or a fixed label when that is null. The weight lets the text take
        // the width left beside the toggle.
        Text(
            text = word?.word?.word_sources ?: "잠언 3장 5절",
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = Color.Black,
            style = AppFonts.typography.subtitle1Bold
        )
        BookmarkToggle(
            modifier = Modifier.padding(top = 4.dp).size(24.dp),
            checked = isChecked,
            onToggle = {
                isChecked.value = it
                onCheckedChange(it)
            }
        )
    }
    UnderlinedText(
        text = word?.word?.word ?: "",
        underlines = word?.word?.underline,
        state = checked!!,
        style = AppFonts.typography.headlineBold,
        onClick = { onSpeak() }
    )
    Column(
        modifier = Modifier
            .padding(top = 18.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ColorPalette.Tone07)
    ) {
        Text(
            text = word?.word?.meaning ?: "",
            modifier = Modifier.padding(16.dp),
            color = Color.Black,
            style = AppFonts.typography.body2Regular
        )
        // The divider and rows appear only for a non-null, non-empty underline list, and that
        // check is what lets the forced unwrap below hold. Each entry becomes a word/meaning row,
        // with null fields shown as empty text.
        if (!word?.word?.underline.isNullOrEmpty()) {
            Spacer(
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(ColorPalette.Tone05)
            )
            word?.word?.underline!!.forEach { data ->
                QuizUtils.UnderlineRow(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 5.dp),
                    left = data.word ?: "",
                    right = data.meaning ?: ""
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Draws a row with the word and a bookmark toggle, then an optional pronunciation line, then a
 * rounded box holding the meaning and the example sentences. All content reads through the
 * nullable word, so a null item shows empty text and no sentences.
 */
@Composable
fun WordDetail(
    word: WordItem?,
    scope: CoroutineScope,
    model: LockscreenViewModel,
    toolTip: MutableState<Boolean>,
    token: String?,
    voca: LanreRixModel,
    context: Context,
    scaffoldState: ScaffoldState,
) {
    // Keyed on the word, so the id follows the word once it has loaded.
    val mode = remember(word) { mutableStateOf(word?.word?.word_idx ?: 0) }
    // The id watched here is the same one passed to speak on click, so the icon state and the
    // speech request use one key. It stays 0 while the word is null.
    val isSpeaking = TtsManager.isSpeaking(mode.value).collectAsState(false)
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // One string is both the inline content id and its alternate text. It must match the key
        // in inlineContentMap, or no icon is drawn.
        val inlineContent = "speaker"
        val annotatedString = buildAnnotatedString {
            appendInlineContent(inlineContent, inlineContent)
            append(word?.word?.word ?: "")
        }
        // The placeholder is 1em wide and 12sp tall, centred vertically on the text line. The icon
        // composable receives the speaking state.
        val inlineContentMap = mapOf<String, InlineTextContent>(
            Pair(
                inlineContent,
                InlineTextContent(
                    Placeholder(
                        1.em,
                        12.sp,
                        PlaceholderVerticalAlign.TextCenter
                    )
                ) { SpeakerIconContent(isSpeaking, it) }
            )
        )
        // A click anywhere on the text, icon included, requests speech of the word's tts field. A
        // null word passes a null tts.
        Text(
            text = annotatedString,
            modifier = Modifier.weight(1f).clickable { TtsManager.speak(word?.word?.tts, mode.value) },
            color = Color.Black,
            lineHeight = 23.sp,
            inlineContent = inlineContentMap,
            style = AppFonts.typography.headlineBold
        )
        // Without a token the toggle does nothing: the state stays as it was and no request is
        // sent. With a token the state flips before the request starts.
        BookmarkToggle(
            modifier = Modifier.padding(top = 4.dp).size(24.dp),
            checked = toolTip,
            onToggle = {
                if (token != null) {
                    toolTip.value = it
                    updateStudyState(it, token, word, voca, model, context, scope, scaffoldState)
                }
            }
        )
    }

    val phonetic = word?.word?.pronunciation_text
    // Keeps only the bracketed part, e.g. "[...]", when the text has more than one part
    val phoneticText = if (phonetic != "-" && phonetic != "" && word?.word?.pronunciation_text != null) {
        val full = word.word!!.pronunciation_text!!
        val parts = full.split("[")
        if (parts.size > 1) "[" + parts[1] else full
    } else {
        null
    }
    if (phoneticText != null) {
        Text(
            text = phoneticText,
            modifier = Modifier.padding(start = 24.dp),
            color = ColorPalette.Tone04,
            style = AppFonts.typography.body2Regular
        )
    }

    Column(
        modifier = Modifier
            .padding(top = 18.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ColorPalette.Tone07)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = word?.word?.meaning ?: "",
                color = Color.Black,
                style = AppFonts.typography.body1Bold
            )
            // Sentences render only with a non-null word and list. The spacer above them appears
            // only when the list has at least one entry.
            val sentences = word?.word?.word_sentence
            if (word != null && sentences != null) {
                if (sentences.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                }
                for (sentence in sentences) {
                    // The description puts the sentence and its translation on separate lines.
                    // Each sentence uses its own sentence_idx as its speech id.
                    SentenceText(
                        voca = word.word?.word ?: "",
                        originWord = word.word,
                        description = "${sentence.sentence}\n${sentence.sentence_kr}",
                        mode = sentence.sentence_idx,
                        pronunciation = sentence.sentence,
                        tts = sentence.tts,
                        origin = sentence.sources
                    )
                    // Between sentences this draws a 1dp divider, and after the one equal to the
                    // last element it adds only bottom spacing.
                    if (sentence != sentences.last()) {
                        Spacer(
                            Modifier
                                .padding(top = 16.dp, bottom = 16.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(ColorPalette.Tone05)
                        )
                    } else {
                        Spacer(Modifier.padding(bottom = 20.dp).fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * Renders one example sentence as styled text with a leading speaker icon that starts speech on
 * click, plus an optional source caption. Nothing is drawn when originWord is null.
 */
@Composable
fun SentenceText(
    voca: String,
    originWord: Word?,
    description: String,
    mode: Int?,
    pronunciation: String?,
    tts: String?,
    origin: String? = null
) {
    // A null mode becomes 0; keyed on mode, so a later mode replaces the id.
    val sentenceId = remember(mode) { mutableStateOf(mode ?: 0) }
    val isSpeaking = TtsManager.isSpeaking(sentenceId.value).collectAsStateWithLifecycle(false)
    viewModel<LockscreenViewModel>(viewModelStoreOwner = currentViewModelStoreOwner(), key = "LockscreenViewModel")
    rememberCoroutineScope()
    if (originWord != null) {
        // The text is split on "/" so marked segments can be styled one by one, and the slashes
        // are not shown. For example, "I /run/ daily" gives "I ", "run" and " daily", and only
        // "run" can match. The last segment also carries the newline and translation.
        val list = description.split("/")
        Column {
            val inlineContent = "speaker"
            // Words matching the vocabulary or one of its forms get the highlighted style
            val highlightStyle = SpanStyle(
                color = Color.Black,
                fontSize = AppFonts.typography.body1Bold.fontSize,
                fontWeight = AppFonts.typography.body1Bold.fontWeight,
                fontStyle = AppFonts.typography.body1Bold.fontStyle,
                background = ColorPalette.Tone09
            )
            val normalStyle = SpanStyle(
                color = Color.Black,
                fontSize = AppFonts.typography.body1Regular.fontSize,
                fontWeight = AppFonts.typography.body1Regular.fontWeight,
                fontStyle = AppFonts.typography.body1Regular.fontStyle
            )
            val annotatedString = buildAnnotatedString {
                appendInlineContent(inlineContent, inlineContent)
                list.forEach {
                    // Only the segment is lowercased, not voca or word_a..word_e, so those must
                    // already be lowercase to match. Every match gives the same highlight style,
                    // so the order of the branches does not change the result.
                    val mark = when (it.lowercase()) {
                        voca -> highlightStyle
                        originWord.word_a -> highlightStyle
                        originWord.word_b -> highlightStyle
                        originWord.word_c -> highlightStyle
                        originWord.word_d -> highlightStyle
                        originWord.word_e -> highlightStyle
                        else -> normalStyle
                    }
                    withStyle(
                        style = mark
                    ) {
                        append(it)
                    }
                }
            }
            var inlineContentMap = mapOf<String, InlineTextContent>(
                Pair(
                    inlineContent,
                    InlineTextContent(
                        Placeholder(
                            1.em,
                            12.sp,
                            PlaceholderVerticalAlign.TextCenter
                        )
                    ) { SpeakerIconContent(isSpeaking, it) }
                )
            )
            // A click anywhere on the sentence requests speech of its tts text, keyed by the
            // sentence id that isSpeaking watches.
            Text(
                text = annotatedString,
                modifier = Modifier.clickable { TtsManager.speak(tts, sentenceId.value) },
                inlineContent = inlineContentMap
            )

            // The caption is hidden when the source is null or one of two listed values. Otherwise
            // it is right-aligned under the sentence.
            if (origin != null && origin != "크몽" && origin != "chatgpt") {
                Text(
                    text = "출처 : $origin",
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    color = ColorPalette.Tone04,
                    textAlign = TextAlign.End,
                    style = AppFonts.typography.caption1Regular
                )
            }
        }
    }
}

/**
 * Does nothing when the token, the word or its id is null; for a null word or id the caller has
 * already flipped the toggle state by then.
 */
fun updateStudyState(
    mode: Boolean,
    token: String?,
    word : WordItem?,
    voca: LanreRixModel,
    model: LockscreenViewModel,
    context: Context,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState
) {
    // A null word id also skips the request, even though the toggle has already changed.
    if (token != null && word != null) {
        word.word?.word_idx?.let {
            // Checked adds the word and unchecked deletes it; each path passes its own trailing
            // value to BookmarkClickAction.
            if (mode) {
                // Both branches give BookmarkClickAction the same view model, word id, context,
                // scope and snackbar state, and also pass the word id as the last argument of the
                // model call.
                voca.addWord(token, BookmarkClickAction(
                    model,
                    it,
                    context,
                    scope,
                    scaffoldState,
                    0
                ), it)
            } else {
                voca.removeWord(token, BookmarkClickAction(
                    model,
                    it,
                    context,
                    scope,
                    scaffoldState,
                    1
                ), it)
            }
        }
    }
}
