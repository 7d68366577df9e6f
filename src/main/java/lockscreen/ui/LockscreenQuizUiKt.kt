/*
 * Draws the review quiz on the lockscreen with Compose. lockscreenContent is the entry point: it
 * reads the view model's quiz, answer, expansion and reward flows and shows one of three views.
 * Before an answer it shows either the collapsed alarm card (reviewQuizAlarm) or the full quiz
 * (quizContent, which stacks coinProgress, questionPrompt, quizBody and answerRow). After an
 * answer it shows the result card (quizScreen). quiz_type (0 to 3) picks the layout in
 * reviewQuizAlarm, questionPrompt and quizBody. The size of the quiz history gives the progress
 * count that coinProgress and quizScreen both read. Every function ends by storing a lambda in its
 * restart group that calls the same function again with its captured arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lockscreen.ui

import android.content.Context

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.InlineTextContentKt
import androidx.compose.material.DrawerValue
import androidx.compose.material.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt
import androidx.lifecycle.compose.FlowExtKt

import com.melsanix.data.study.Quiz
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.AnswerButtonKt
import com.melsanix.voca.lockscreen.AnswerState
import com.melsanix.voca.lockscreen.AutoSizeTextKt
import com.melsanix.voca.lockscreen.BookmarkButtonKt
import com.melsanix.voca.lockscreen.FontSizeRange
import com.melsanix.voca.lockscreen.InvokeCallback
import com.melsanix.voca.lockscreen.LockscreenDrawerState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.QuizAction
import com.melsanix.voca.lockscreen.QuizViews
import com.melsanix.voca.lockscreen.ViewModelAction

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Regex

import ads.NativeAdKt
import advert.AdState
import audio.AudioPlayer
import com.melsanix.voca.lockscreen.BookmarkToggle
import callback.CallbackAction
import effects.QuizModifierFactory
import holder.StateSetter
import player.PlaybackState
import review.AnswerStates
import review.RewardPopupKt
import reward.RewardAction
import settings.AlarmDataStore
import settings.AlarmSettings
import settings.MappedFlow
import settings.RewardDataStore
import settings.RewardRepository
import settings.ThemeDataStore
import settings.ThemeSettings
import text.AnnotatedStrings
import theme.AppColors
import theme.AppTheme
import units.Dimens
import util.DateFormats

/**
 * Draws the collapsed review card. A full-width box holds a column whose inner card shows a
 * header, the alarm prompt title, a preview that depends on quiz_type, and a round expand button,
 * with the review icon laid over the box at TopCenter. onClick is wired only to that expand
 * button; lockscreenContent passes ViewModelAction(model, 14) here while the quiz is not expanded.
 */
fun reviewQuizAlarm(quiz: Quiz, title: String?, onClick: () -> Unit, composer: Composer, changed: Int) {
    val impl = composer.h(-1740358875)
    // For each of quiz, title and onClick whose slice of `changed` is zero, a call on the composer
    // picks one of two values (4 or 2 for quiz, 32 or 16 for title, 256 or 128 for onClick), and
    // that value is merged into `dirty`.
    var dirty = if ((changed and 0xe) == 0) (if (impl.J(quiz)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.J(title)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.x(onClick)) 256 else 128)
    }
    // When this test passes, nothing below is drawn. The restart lambda at the end is still
    // registered, because that step sits outside the if/else.
    if ((dirty and 0x2db) == 146 && impl.i()) {
        impl.D()
    } else {
        val modifierCompanion = Modifier.Companion.b
        val boxModifier = SizeKt.g(modifierCompanion)
        impl.u(733328855)
        // Every layout node in this file is built in the same order: a keyed impl.u, the measure
        // policy, then density, layout direction and view configuration read from
        // CompositionLocalsKt, each paired with its ComposeUiNode setter through Updater.c before
        // the children. New nodes should keep that order.
        val boxPolicy = BoxKt.c(Alignment.Companion.TopStart, false, impl)
        impl.u(-1323940314)
        val densityLocal = CompositionLocalsKt.e
        val density = impl.K(densityLocal) as Density
        val directionLocal = CompositionLocalsKt.k
        val direction = impl.K(directionLocal) as LayoutDirection
        val configurationLocal = CompositionLocalsKt.p
        val configuration = impl.K(configurationLocal) as ViewConfiguration
        val createNode = ComposeUiNode.Companion.b
        val boxContent = LayoutKt.a(boxModifier)
        val applier = impl.a
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        val setMeasurePolicy = ComposeUiNode.Companion.f
        Updater.c(impl, boxPolicy, setMeasurePolicy)
        val setDensity = ComposeUiNode.Companion.e
        Updater.c(impl, density, setDensity)
        val setLayoutDirection = ComposeUiNode.Companion.g
        Updater.c(impl, direction, setLayoutDirection)
        val setViewConfiguration = ComposeUiNode.Companion.h
        a9.a_2.w(0, boxContent, a9.a_2.h(impl, configuration, setViewConfiguration, impl, "composer", impl), impl, 2058660585)
        val boxScope = BoxScopeInstance.a
        impl.u(-29958997)
        val imageAlignment = Alignment.Companion.TopCenter
        val alignedModifier = boxScope.b(modifierCompanion, imageAlignment)
        val topPadding = 40f
        // buttonSize is bound to topPadding (40), so changing the card's top offset also resizes
        // the expand button further down.
        val buttonSize = topPadding
        // The column and the review icon drawn at the end both anchor to TopCenter of the same
        // box. The icon is emitted after the column, so it is drawn above it.
        val columnModifier = PaddingKt.j(alignedModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val horizontalAlignment = Alignment.Companion.CenterHorizontally
        impl.u(-483455358)
        val verticalArrangement = Arrangement.c
        val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, impl)
        impl.u(-1323940314)
        val columnDensity = impl.K(densityLocal) as Density
        val columnDirection = impl.K(directionLocal) as LayoutDirection
        val columnConfiguration = impl.K(configurationLocal) as ViewConfiguration
        val columnContent = LayoutKt.a(columnModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        a9.a_2.x(0, columnContent,
            androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, columnPolicy, setMeasurePolicy, impl,
                columnDensity, setDensity, impl, columnDirection, setLayoutDirection, impl, columnConfiguration,
                setViewConfiguration, impl, "composer", impl), impl, 2058660585, 1044373537)
        val cardWidthModifier = SizeKt.g(modifierCompanion)
        // cardPadding (20) sets both the corner radius of the clip and the inner padding of the
        // card.
        val cardPadding = 20f
        val cardModifier = PaddingKt.f(BackgroundKt.c(ClipKt.a(cardWidthModifier, RoundedCornerShapeKt.b(cardPadding)),
            Color.c(AppColors.highlight, 0.6f)), cardPadding)
        impl.u(-483455358)
        val cardPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, impl)
        impl.u(-1323940314)
        val cardDensity = impl.K(densityLocal) as Density
        val cardDirection = impl.K(directionLocal) as LayoutDirection
        val cardConfiguration = impl.K(configurationLocal) as ViewConfiguration
        val cardContent = LayoutKt.a(cardModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        a9.a_2.w(0, cardContent,
            androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, cardPolicy, setMeasurePolicy, impl,
                cardDensity, setDensity, impl, cardDirection, setLayoutDirection, impl, cardConfiguration,
                setViewConfiguration, impl, "composer", impl), impl, 2058660585)
        val columnScope = ColumnScopeInstance.a
        impl.u(-2064960361)
        // Quiz type 3 shows the word detail title instead of the alarm title
        val quizType = quiz.quiz_type
        var headerText: String
        // A null quiz_type also takes the alarm-title path. A null title, a missing wordDetail or
        // a null detail title leaves the header as "".
        if (quizType == null || quizType != 3) {
            headerText = title ?: ""
        } else {
            val detail = quiz.wordDetail
            headerText = detail?.title ?: ""
        }
        // Headers longer than 12 characters keep their first 12 plus "...". A 20-character title
        // becomes 15 characters; one of exactly 12 is left whole.
        if (headerText.length > 12) {
            headerText = headerText.substring(0, 12) + "..."
        }
        val typography = AppTheme.typography
        val caption = typography.caption
        val textColor = Color.Black
        TextKt.b(headerText, SizeKt.g(modifierCompanion), textColor, 0L, null, null, null, 0L, null, TextAlign(6), 0L, 0,
            false, 0, 0, null, caption, impl, 432, 0, 65016)
        // The fixed review_quiz_alarm_title resource sits under the header with 16 of top padding.
        // titleTopPadding is reused for the expand button below.
        val alarmTitle = StringResources_androidKt.a(R.string.review_quiz_alarm_title, impl)
        val subtitle = typography.subtitle
        val titleTopPadding = 16f
        TextKt.b(alarmTitle, PaddingKt.j(modifierCompanion, 0.0f, titleTopPadding, 0.0f, 0.0f, 13), textColor, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitle, impl, 432, 0, 65528)
        val type = quiz.quiz_type
        // quiz_type picks the preview: 0 shows the trimmed short meanings, 1 and 3 show the word,
        // 2 shows the sentence with a blank, and null or any other value shows nothing. Each
        // branch, even the empty one, opens its own keyed impl.u and closes it with impl.U(false),
        // so this pairing must hold when a branch is edited.
        if (type == null || type != 0) {
            if ((type != null && type == 3) || (type != null && type == 1)) {
                impl.u(-1642971302)
                val word = quiz.word ?: ""
                // The headline style is copied with size 32 and weight 900 so the word stands out
                // more than the surrounding captions.
                val wordStyle = TextStyle.a(typography.headline, 0L, TextUnitKt.e(32), FontWeight(900), null, 0L, null,
                    null, 0L, null, null, 4194297)
                TextKt.b(word, PaddingKt.j(SizeKt.g(modifierCompanion), 0.0f, 10f, 0.0f, 0.0f, 13), 0L, 0L, null, null,
                    null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, wordStyle, impl, 48, 0, 65020)
                impl.U(false)
            } else if (type == null || type != 2) {
                impl.u(-1642969649)
                impl.U(false)
            } else {
                impl.u(-1642970799)
                // The blank sits between the first and third "/"-separated parts
                val sentence: String
                if (quiz.sentence != null) {
                    sentence = try {
                        // For "I /ate/ lunch" the parts are "I ", "ate" and " lunch", giving "I (
                        // ) lunch". A sentence with fewer than two "/" throws when parts[2] is
                        // read, and the catch turns it into "". quizBody instead falls back to the
                        // raw sentence.
                        val parts = quiz.sentence?.split("/")
                        if (parts != null) {
                            parts[0] + "(      )" + parts[2]
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    sentence = ""
                }
                val body = AppTheme.typography.body
                TextKt.b(sentence, PaddingKt.j(SizeKt.g(modifierCompanion), 0.0f, 10f, 0.0f, 0.0f, 13), 0L, 0L, null,
                    null, null, 0L, null, TextAlign(5), 0L, 2, false, 2, 0, null, body, impl, 48, 3120, 54780)
                impl.U(false)
            }
        } else {
            impl.u(-1642972614)
            // Only the first three comma-separated meanings are shown
            val meanings = quiz.shortMeaning?.split(",")
            val shortText: String
            // With four or more parts, the loop reads only indices 0, 1 and 2, pairing the first
            // two with "," through a_2.k. With three or fewer parts, or a null shortMeaning, the
            // string (or "") is used whole. Parts are not trimmed, so "a, b" keeps the space
            // before "b".
            if ((meanings?.size ?: 0) > 3) {
                var joined = ""
                for (index in 0 until 3) {
                    joined = androidx.compose.material3.a_2.k(joined,
                        if (index < 2) androidx.compose.material3.a_2.k(meanings?.get(index), ",")
                        else meanings?.get(index).toString())
                }
                shortText = joined
            } else {
                shortText = quiz.shortMeaning ?: ""
            }
            val weight = FontWeight(700)
            val headline = AppTheme.typography.headline
            // FontSizeRange spans 1 to 32 sp and sets the bounds autoSizeText may use for the
            // meanings.
            AutoSizeTextKt.autoSizeText(shortText, FontSizeRange(TextUnitKt.e(1), TextUnitKt.e(32)),
                SizeKt.j(PaddingKt.j(SizeKt.g(modifierCompanion), 0.0f, 10f, 0.0f, 0.0f, 13), 0.0f, 62f, 1), 0L, null,
                weight, null, 0L, null, TextAlign(3), 0L, 1, false, 0, headline, impl, 196992, 48, 13784)
            impl.U(false)
        }
        // The expand button is centred in the card's column, sized from buttonSize with
        // titleTopPadding above it, clipped by RoundedCornerShapeKt.a and filled with
        // AppColors.buttonBackground.
        val expandModifier = BackgroundKt.c(ClipKt.a(SizeKt.q(PaddingKt.j(columnScope.b(modifierCompanion,
            horizontalAlignment), 0.0f, titleTopPadding, 0.0f, 0.0f, 13), buttonSize), RoundedCornerShapeKt.a),
            AppColors.buttonBackground)
        // The click wrapper is read back from the composer slot. A new InvokeCallback(27, onClick)
        // is built and stored with M0 only when `onClickChanged` is set or the slot holds
        // Composer.Companion.a, so the same wrapper is reused while onClick stays the same.
        impl.u(1157296644)
        val onClickChanged = impl.J(onClick)
        var clickAction = impl.f0()
        if (onClickChanged || clickAction === Composer.Companion.a) {
            clickAction = InvokeCallback(27, onClick)
            impl.M0(clickAction)
        }
        impl.U(false)
        val clickableModifier = ClickableKt.d(expandModifier, clickAction as () -> Unit)
        val iconPolicy = androidx.compose.foundation.gestures.a_2.p(impl, 733328855, Alignment.Companion.Center, false, impl,
            -1323940314)
        val iconDensity = impl.K(CompositionLocalsKt.e) as Density
        val iconDirection = impl.K(CompositionLocalsKt.k) as LayoutDirection
        val iconConfiguration = impl.K(CompositionLocalsKt.p) as ViewConfiguration
        val iconCreateNode = ComposeUiNode.Companion.b
        val iconContent = LayoutKt.a(clickableModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(iconCreateNode)
        } else {
            impl.n()
        }
        impl.x = false
        Updater.c(impl, iconPolicy, ComposeUiNode.Companion.f)
        Updater.c(impl, iconDensity, ComposeUiNode.Companion.e)
        Updater.c(impl, iconDirection, ComposeUiNode.Companion.g)
        a9.a_2.x(0, iconContent, a9.a_2.h(impl, iconConfiguration, ComposeUiNode.Companion.h, impl, "composer", impl),
            impl, 2058660585, 1822354845)
        // Inside the button, the item_expand_more drawable is tinted with AppColors.iconTint.
        IconKt.a(PainterResources_androidKt.a(R.drawable.item_expand_more, impl), null, null, AppColors.iconTint, impl,
            56, 4)
        // These closing calls match, in reverse order, the button node, the card column and the
        // outer column opened above. The Image that follows must stay after them so it lands on
        // the outer box, not inside the card.
        a9.a_2.y(impl, false, false, true, false)
        a9.a_2.y(impl, false, false, false, true)
        a9.a_2.y(impl, false, false, false, false)
        impl.U(true)
        impl.U(false)
        impl.U(false)
        // The review icon is 70 in size at TopCenter of the outer box. Because it is emitted last,
        // it is drawn over the card.
        ImageKt.a(PainterResources_androidKt.a(R.drawable.review_quiz_icon, impl), null,
            SizeKt.h(boxScope.b(modifierCompanion, imageAlignment), 70f), null, null, 0.0f, null, impl, 56, 120)
        a9.a_2.y(impl, false, false, true, false)
        impl.U(false)
    }
    // The lambda stored in `d` calls reviewQuizAlarm again with the same quiz, title and onClick
    // and with `changed or 1`.
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            reviewQuizAlarm(quiz, title, onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Lays out the four answer buttons as two rows of two, with answers one and two on top and three
 * and four below. The rows are padded 20 on the sides. Each button takes its AnswerState from
 * lockscreenViewModel.answerStates and gets its own ViewModelAction over the same view model, with
 * arguments 10 to 13 in button order. contentColor and backgroundColor are shared by all four
 * buttons.
 */
fun answerRow(
    lockscreenViewModel: LockscreenViewModel,
    answerOneText: String,
    answerTwoText: String,
    answerThreeText: String,
    answerFourText: String,
    contentColor: Long,
    backgroundColor: Long,
    composer: Composer,
    changed: Int
) {
    val impl = composer.h(882503184)
    // answerStates is collected once and read four times. A null value makes every button fall
    // back to AnswerState.Default.
    val answerStates = FlowExtKt.c(lockscreenViewModel.answerStates, impl)
    val firstCurrent = answerStates.value as AnswerStates?
    val firstKey = firstCurrent?.answer1
    impl.u(1157296644)
    val firstChanged = impl.J(firstKey)
    var firstSlot = impl.f0()
    val fallback = AnswerState.Default
    val empty = Composer.Companion.a
    if (firstChanged || firstSlot === empty) {
        val latest = answerStates.value as AnswerStates?
        firstSlot = SnapshotStateKt.e(latest?.answer1 ?: fallback)
        impl.M0(firstSlot)
    }
    impl.U(false)
    val firstAnswer = firstSlot as MutableState<*>
    val secondCurrent = answerStates.value as AnswerStates?
    val secondKey = secondCurrent?.answer2
    impl.u(1157296644)
    val secondChanged = impl.J(secondKey)
    var secondSlot = impl.f0()
    if (secondChanged || secondSlot === empty) {
        val latest = answerStates.value as AnswerStates?
        secondSlot = SnapshotStateKt.e(latest?.answer2 ?: fallback)
        impl.M0(secondSlot)
    }
    impl.U(false)
    val secondAnswer = secondSlot as MutableState<*>
    val thirdCurrent = answerStates.value as AnswerStates?
    val thirdKey = thirdCurrent?.answer3
    impl.u(1157296644)
    val thirdChanged = impl.J(thirdKey)
    var thirdSlot = impl.f0()
    if (thirdChanged || thirdSlot === empty) {
        val latest = answerStates.value as AnswerStates?
        thirdSlot = SnapshotStateKt.e(latest?.answer3 ?: fallback)
        impl.M0(thirdSlot)
    }
    impl.U(false)
    val thirdAnswer = thirdSlot as MutableState<*>
    val fourthCurrent = answerStates.value as AnswerStates?
    val fourthKey = fourthCurrent?.answer4
    impl.u(1157296644)
    val fourthChanged = impl.J(fourthKey)
    var fourthSlot = impl.f0()
    if (fourthChanged || fourthSlot === empty) {
        val latest = answerStates.value as AnswerStates?
        fourthSlot = SnapshotStateKt.e(latest?.answer4 ?: fallback)
        impl.M0(fourthSlot)
    }
    impl.U(false)
    val fourthAnswer = fourthSlot as MutableState<*>
    val modifierCompanion = Modifier.Companion.b
    val horizontalPadding = 20f
    val firstRowModifier = PaddingKt.j(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
    impl.u(693286680)
    val horizontalArrangement = Arrangement.a
    val verticalAlignment = Alignment.Companion.Top
    val firstRowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, impl)
    impl.u(-1323940314)
    val densityLocal = CompositionLocalsKt.e
    val density = impl.K(densityLocal) as Density
    val directionLocal = CompositionLocalsKt.k
    val direction = impl.K(directionLocal) as LayoutDirection
    val configurationLocal = CompositionLocalsKt.p
    val configuration = impl.K(configurationLocal) as ViewConfiguration
    val createNode = ComposeUiNode.Companion.b
    val firstRowContent = LayoutKt.a(firstRowModifier)
    val applier = impl.a
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.c(impl, firstRowPolicy, setMeasurePolicy)
    val setDensity = ComposeUiNode.Companion.e
    Updater.c(impl, density, setDensity)
    val setLayoutDirection = ComposeUiNode.Companion.g
    Updater.c(impl, direction, setLayoutDirection)
    val setViewConfiguration = ComposeUiNode.Companion.h
    a9.a_2.w(0, firstRowContent, a9.a_2.h(impl, configuration, setViewConfiguration, impl, "composer", impl), impl,
        2058660585)
    val rowScope = RowScopeInstance.a
    impl.u(618525044)
    val firstValue = firstAnswer.value as AnswerState
    val firstModifier = rowScope.a(modifierCompanion, 1.0f, true)
    val firstAction = ViewModelAction(lockscreenViewModel, 10)
    // `shifted`, contentColorFlags and backgroundColorFlags re-slice `changed` for answerButton.
    // The two color slices are the same for all four buttons, while each button's text bits are
    // taken at its own shift (3, 6, 9, 12), one step per text parameter.
    val shifted = changed shr 6
    val contentColorFlags = shifted and 0x1c00
    val backgroundColorFlags = shifted and 0xe000
    AnswerButtonKt.answerButton(answerOneText, firstValue, firstModifier, contentColor, backgroundColor, firstAction, impl,
        ((changed shr 3) and 0xe) or contentColorFlags or backgroundColorFlags)
    // The same spacing of 10 is used between the buttons of a row and between the two rows.
    val spacing = 10f
    SpacerKt.a(SizeKt.u(modifierCompanion, spacing), impl, 6)
    AnswerButtonKt.answerButton(answerTwoText, secondAnswer.value as AnswerState, rowScope.a(modifierCompanion, 1.0f, true),
        contentColor, backgroundColor, ViewModelAction(lockscreenViewModel, 11), impl,
        (shifted and 0xe) or contentColorFlags or backgroundColorFlags)
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    SpacerKt.a(SizeKt.h(modifierCompanion, spacing), impl, 6)
    // Unlike the first row, the second row also passes horizontalPadding as its fourth padding
    // value, so the block ends with extra space below the last buttons.
    val secondRowModifier = PaddingKt.j(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, horizontalPadding, 2)
    impl.u(693286680)
    val secondRowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, impl)
    impl.u(-1323940314)
    val secondRowDensity = impl.K(densityLocal) as Density
    val secondRowDirection = impl.K(directionLocal) as LayoutDirection
    val secondRowConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val secondRowContent = LayoutKt.a(secondRowModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, secondRowContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, secondRowPolicy, setMeasurePolicy, impl,
            secondRowDensity, setDensity, impl, secondRowDirection, setLayoutDirection, impl, secondRowConfiguration,
            setViewConfiguration, impl, "composer", impl), impl, 2058660585, 907056747)
    AnswerButtonKt.answerButton(answerThreeText, thirdAnswer.value as AnswerState, rowScope.a(modifierCompanion, 1.0f, true),
        contentColor, backgroundColor, ViewModelAction(lockscreenViewModel, 12), impl,
        ((changed shr 9) and 0xe) or contentColorFlags or backgroundColorFlags)
    SpacerKt.a(SizeKt.u(modifierCompanion, spacing), impl, 6)
    AnswerButtonKt.answerButton(answerFourText, fourthAnswer.value as AnswerState, rowScope.a(modifierCompanion, 1.0f, true),
        contentColor, backgroundColor, ViewModelAction(lockscreenViewModel, 13), impl,
        ((changed shr 12) and 0xe) or contentColorFlags or backgroundColorFlags)
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    // The restart lambda calls answerRow again with the same view model, texts and colors and with
    // `changed or 1`.
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            answerRow(lockscreenViewModel, answerOneText, answerTwoText, answerThreeText, answerFourText, contentColor,
                backgroundColor, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws the body of the quiz, chosen by quizType. Type 0 shows the trimmed meanings from
 * sentenceText. Type 1 shows the word with a speaker button. Type 2 shows the sentence with a
 * blank, then sentenceText. Type 3 shows the tappable sentence from clickableSentence, then
 * sentenceText. Other values draw nothing. quizContent passes quiz.meaning as sentenceText and
 * quiz_type (with null read as 0) as quizType.
 */
fun quizBody(
    quiz: Quiz,
    sentenceText: String?,
    quizType: Int,
    contentColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer.h(-871139942)
    var dirty: Int
    // Each bit of `defaults` covers one parameter: 1 quiz, 2 sentenceText, 4 quizType, 8
    // contentColor. A set bit writes fixed bits into `dirty` instead of calling the composer. Only
    // sentenceText is actually replaced, with null, further down.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.J(quiz)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val textDefault = defaults and 2
    var text = sentenceText
    if (textDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.J(sentenceText)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.d(quizType)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.e(contentColor)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && impl.i()) {
        impl.D()
    } else {
        // With bit 2 of `defaults` set, text becomes null, so types 0, 2 and 3 show their
        // sentenceText parts as "".
        if (textDefault != 0) {
            text = null
        }
        // playback collects AudioPlayer.playbackState through MappedFlow(…, 8), starting from
        // null. Only types 1 and 3 read it, to derive the speaking value passed to their speaker
        // control.
        val playback = FlowExtKt.a(MappedFlow(AudioPlayer.playbackState, 8), null, impl, 56)
        val modifierCompanion = Modifier.Companion.b
        when (quizType) {
            0 -> {
                impl.u(1753969978)
                // Only the first three comma-separated meanings are shown
                val meanings = text?.split(",")
                val joinedText: String
                // This is the same trimming as the alarm preview, but it works on `text` rather
                // than quiz.shortMeaning. With four or more comma parts only indices 0 to 2 are
                // read, and a null text yields "".
                if ((meanings?.size ?: 0) > 3) {
                    var joined = ""
                    for (index in 0 until 3) {
                        joined = androidx.compose.material3.a_2.k(joined,
                            if (index < 2) androidx.compose.material3.a_2.k(meanings?.get(index), ",")
                            else meanings?.get(index).toString())
                    }
                    joinedText = joined
                } else {
                    joinedText = text ?: ""
                }
                val headline = AppTheme.typography.headline
                val weight = FontWeight(700)
                val sizeRange = FontSizeRange(TextUnitKt.e(1), TextUnitKt.e(32))
                val verticalPadding = 10f
                val horizontalPadding = 20f
                // Size stays between 1 and 32 sp, and unlike the alarm preview the text is tinted
                // with contentColor and uses weight 700.
                AutoSizeTextKt.autoSizeText(joinedText, sizeRange,
                    SizeKt.j(SizeKt.g(PaddingKt.i(modifierCompanion, horizontalPadding, verticalPadding, horizontalPadding,
                        verticalPadding)), 0.0f, 62f, 1), contentColor, null, weight, null, 0L, null, TextAlign(3), 0L,
                    2, false, 0, headline, impl, (dirty and 0x1c00) or 0x30000, 48, 13776)
                impl.U(false)
            }
            1 -> {
                impl.u(1753971008)
                // The column's modifier comes from ComposedModifierKt.b with
                // QuizModifierFactory(quiz, 2). Whatever that factory adds applies to the whole
                // word-and-speaker block.
                val columnModifier = ComposedModifierKt.b(modifierCompanion, QuizModifierFactory(quiz, 2))
                impl.u(-483455358)
                val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.Start, impl)
                impl.u(-1323940314)
                val density = impl.K(CompositionLocalsKt.e) as Density
                val direction = impl.K(CompositionLocalsKt.k) as LayoutDirection
                val configuration = impl.K(CompositionLocalsKt.p) as ViewConfiguration
                val createNode = ComposeUiNode.Companion.b
                val columnContent = LayoutKt.a(columnModifier)
                if (impl.a !is Applier<*>) {
                    ComposablesKt.b()
                }
                impl.A()
                if (impl.L) {
                    impl.C(createNode)
                } else {
                    impl.n()
                }
                impl.x = false
                Updater.c(impl, columnPolicy, ComposeUiNode.Companion.f)
                Updater.c(impl, density, ComposeUiNode.Companion.e)
                Updater.c(impl, direction, ComposeUiNode.Companion.g)
                a9.a_2.w(0, columnContent, a9.a_2.h(impl, configuration, ComposeUiNode.Companion.h, impl, "composer", impl),
                    impl, 2058660585)
                val columnScope = ColumnScopeInstance.a
                impl.u(92925617)
                // A null word shows as "". The word uses weight 900, stronger than the 700 of type
                // 0.
                val word = quiz.word ?: ""
                val headline = AppTheme.typography.headline
                val weight = FontWeight(900)
                val sizeRange = FontSizeRange(TextUnitKt.e(1), TextUnitKt.e(32))
                val wordModifier = SizeKt.g(modifierCompanion)
                val verticalPadding = 10f
                val horizontalPadding = 20f
                AutoSizeTextKt.autoSizeText(word, sizeRange,
                    SizeKt.j(PaddingKt.j(wordModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0f, 8),
                        0.0f, 62f, 1), contentColor, null, weight, null, 0L, null, TextAlign(3), 0L, 1, false, 0,
                    headline, impl, (dirty and 0x1c00) or 0x30000, 48, 13776)
                // The speaker button is centred under the word, with 24 of padding after it.
                val speakerModifier = PaddingKt.j(columnScope.b(modifierCompanion, Alignment.Companion.CenterHorizontally), 0.0f,
                    verticalPadding, 0.0f, 24f, 5)
                val playbackState = playback.value as PlaybackState?
                val wordId = quiz.wordId
                // The speaker's state argument comes from i_2.u over the current playback value
                // and wordId as text (null when wordId is null). Its click is QuizAction(quiz, 3).
                QuizViews.speakerButton(speakerModifier, contentColor,
                    com.facebook.appevents.i_2.u(playbackState, wordId?.toString()), null, QuizAction(quiz, 3), impl,
                    (dirty shr 6) and 0x70, 8)
                a9.a_2.y(impl, false, false, true, false)
                impl.U(false)
                impl.U(false)
            }
            2 -> {
                impl.u(1753972594)
                // The blank sits between the first and third "/"-separated parts
                var filledSentence: String = quiz.sentence ?: ""
                try {
                    val split = quiz.sentence?.split("/")
                    if (split != null) {
                        filledSentence = split[0] + "(      )" + split[2]
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                val typography = AppTheme.typography
                val sentenceStyle = typography.bodyLarge
                val widthModifier = SizeKt.g(modifierCompanion)
                val verticalPadding = 10f
                val horizontalPadding = 20f
                val sentenceModifier = PaddingKt.j(widthModifier, horizontalPadding, verticalPadding, horizontalPadding,
                    0.0f, 8)
                val colorFlags = (dirty shr 3) and 0x380
                TextKt.b(filledSentence, sentenceModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 3,
                    false, 0, 0, null, sentenceStyle, impl, colorFlags, 48, 63480)
                // Below the sentence, `text` (quiz.meaning when called from quizContent) is drawn
                // in bodySmall at 14 sp with contentColor. A null text shows "".
                TextKt.b(text ?: "", PaddingKt.i(SizeKt.g(modifierCompanion), horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding), contentColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, TextStyle.a(typography.bodySmall, contentColor, TextUnitKt.e(14), null, null, 0L,
                        null, null, 0L, null, null, 4194300), impl, colorFlags, 0, 65528)
                impl.U(false)
            }
            3 -> {
                impl.u(1753973739)
                // Type 3 splits the sentence on single spaces. Two spaces in a row yield an empty
                // word, which still gets its trailing space in clickableSentence. A null sentence
                // skips both the sentence and the meaning text, leaving the group empty.
                val words = quiz.sentence?.split(" ")
                val typography = AppTheme.typography
                val fontStyle = typography.bodyLarge.a.d
                val fontSize = TextUnitKt.e(18)
                val weight = FontWeight(700)
                // Every word is styled with contentColor at 18 sp and weight 700, taking its font
                // style from typography.bodyLarge. The underline for the quiz word is added on top
                // of this style in clickableSentence.
                val spanStyle = SpanStyle(contentColor, fontSize, weight, fontStyle, null, null, null, 0L, null, null,
                    null, 0L, null, null, 16368)
                if (words != null) {
                    val word = quiz.word
                    // quiz.word (or "") is the word clickableSentence underlines. The speaking
                    // value comes from i_2.u over the playback value and the sentence, and a tap
                    // anywhere on the sentence runs QuizAction(quiz, 4).
                    clickableSentence(words, word ?: "", spanStyle,
                        com.facebook.appevents.i_2.u(playback.value as PlaybackState?, quiz.sentence),
                        QuizAction(quiz, 4), impl, 8)
                    val verticalPadding = 10f
                    val horizontalPadding = 20f
                    TextKt.b(text ?: "", PaddingKt.i(SizeKt.g(modifierCompanion), horizontalPadding, verticalPadding,
                        horizontalPadding, verticalPadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, TextStyle.a(typography.bodySmall, contentColor, TextUnitKt.e(14), null, null, 0L, null,
                            null, 0L, null, null, 4194300), impl, 0, 0, 65532)
                }
                impl.U(false)
            }
            else -> {
                impl.u(1753975028)
                impl.U(false)
            }
        }
    }
    // The restart lambda passes `text` after the default was applied and the original `defaults`,
    // so bit 2 still forces null on the re-run.
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            quizBody(quiz, text, quizType, contentColor, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Draws the question line above the quiz body in typography.question tinted with contentColor.
 * Types 0, 1 and 2 each show a fixed string resource. Type 3 shows the quoted sentenceText
 * followed by its own question resource. Any other type shows nothing. Types 0 and 1 get 24 of top
 * padding; types 2 and 3 get 16.
 */
fun questionPrompt(
    modifier: Modifier?,
    quizType: Int,
    sentenceText: String?,
    contentColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer.h(-1143357699)
    // Bit 1 of `defaults` marks modifier (replaced by Modifier.Companion.b), bit 2 quizType and
    // bit 4 sentenceText (replaced by null). Bit 8 covers contentColor. Only modifier and text are
    // rewritten below.
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.d(quizType)) 32 else 16)
    }
    val textDefault = defaults and 4
    var text = sentenceText
    if (textDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.J(sentenceText)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.e(contentColor)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && impl.i()) {
        impl.D()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.Companion.b
        }
        if (textDefault != 0) {
            text = null
        }
        val typography = AppTheme.typography
        // The prompt style is typography.question copied with contentColor. Type 3 also reuses its
        // span part for the question half of the annotated text.
        val style = TextStyle.a(typography.question, contentColor, 0L, null, null, 0L, null, null, 0L, null, null, 4194302)
        when (quizType) {
            0 -> {
                impl.u(201681451)
                TextKt.b(StringResources_androidKt.a(R.string.korean_to_english_word_question, impl),
                    PaddingKt.j(currentModifier, 0.0f, 24f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65020)
                impl.U(false)
            }
            1 -> {
                impl.u(201681717)
                TextKt.b(StringResources_androidKt.a(R.string.english_word_mean_question, impl),
                    PaddingKt.j(currentModifier, 0.0f, 24f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65020)
                impl.U(false)
            }
            2 -> {
                impl.u(201681984)
                TextKt.b(StringResources_androidKt.a(R.string.blank_english_word_question, impl),
                    PaddingKt.j(currentModifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, impl, 0, 0, 65532)
                impl.U(false)
            }
            3 -> {
                impl.u(201682214)
                impl.u(201682239)
                // The quoted word uses the headline style, the question text the prompt style
                val builder = AnnotatedString.Builder()
                // quizContent supplies quiz.word as `text`, so the quoted part is the quiz word
                // shown in the headline style tinted with contentColor.
                AnnotatedStrings.appendStyled(builder, androidx.compose.foundation.gestures.a_2.u("'", text, "'"),
                    TextStyle.a(typography.headline, contentColor, 0L, null, null, 0L, null, null, 0L, null, null,
                        4194302).a)
                AnnotatedStrings.appendStyled(builder,
                    StringResources_androidKt.a(R.string.underline_english_word_mean_question, impl), style.a)
                val annotated = builder.h()
                impl.U(false)
                // The built AnnotatedString goes to TextKt.c, which receives `style` as well, so
                // spans added by appendStyled are drawn over the prompt style.
                TextKt.c(annotated, PaddingKt.j(currentModifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, style, impl, 0, 0, 131068)
                impl.U(false)
            }
            else -> {
                impl.u(201682767)
                impl.U(false)
            }
        }
    }
    // The restart lambda captures currentModifier and text after their defaults were applied,
    // together with the original `defaults`.
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            questionPrompt(currentModifier, quizType, text, contentColor, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Draws the result card shown once the quiz is answered. It holds a header with progress (or the
 * cash reward) and a bookmark toggle, a title, a word or sentence detail chosen by
 * wordDetail.type, and a bottom row with the next button. A progress of 3 switches the card to its
 * completed form: cashReward in the header, the review_quiz_complete title, a reward popup plus
 * native ad beside the next button, and a completion icon over the card.
 */
fun quizScreen(
    lockscreenViewModel: LockscreenViewModel,
    drawerState: LockscreenDrawerState,
    progress: Int,
    reviewQuiz: Quiz,
    rewardCash: Int,
    contentColor: Long,
    onNext: () -> Unit,
    onBookmark: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.h(519877527)
    val contextLocal = AndroidCompositionLocals_androidKt.b
    val context = impl.K(contextLocal) as Context
    // bookmarkState is created only when its slot is `empty`, seeded from wordDetail.bookmarked
    // (false when the detail or flag is missing). No key is checked, so later passes keep the
    // state they already hold.
    impl.u(-492369756)
    var bookmarkSlot = impl.f0()
    val empty = Composer.Companion.a
    if (bookmarkSlot === empty) {
        val detail = reviewQuiz.wordDetail
        val bookmarked = detail?.bookmarked ?: false
        bookmarkSlot = SnapshotStateKt.e(bookmarked)
        impl.M0(bookmarkSlot)
    }
    impl.U(false)
    val bookmarkState = bookmarkSlot as MutableState<Boolean>
    // This scroll state drives the detail column inside the card, so long word or sentence details
    // scroll within the card.
    val scrollState = ScrollKt.b(impl)
    impl.u(-492369756)
    var adIndexSlot = impl.f0()
    if (adIndexSlot === empty) {
        // The ad index is seeded once from dh.d.b.c(2) plus 2. Later changes come only through the
        // StateSetter handed to nativeAd below, and the same state also feeds rewardPopup.
        adIndexSlot = SnapshotStateKt.e(dh.d.b.c(2) + 2)
        impl.M0(adIndexSlot)
    }
    impl.U(false)
    val adIndexState = adIndexSlot as MutableState<Int>
    val modifierCompanion = Modifier.Companion.b
    val rootModifier = SizeKt.g(modifierCompanion)
    impl.u(733328855)
    val boxAlignment = Alignment.Companion.TopStart
    val rootPolicy = BoxKt.c(boxAlignment, false, impl)
    impl.u(-1323940314)
    val densityLocal = CompositionLocalsKt.e
    val density = impl.K(densityLocal) as Density
    val directionLocal = CompositionLocalsKt.k
    val direction = impl.K(directionLocal) as LayoutDirection
    val configurationLocal = CompositionLocalsKt.p
    val configuration = impl.K(configurationLocal) as ViewConfiguration
    val createNode = ComposeUiNode.Companion.b
    val rootContent = LayoutKt.a(rootModifier)
    val applier = impl.a
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.c(impl, rootPolicy, setMeasurePolicy)
    val setDensity = ComposeUiNode.Companion.e
    Updater.c(impl, density, setDensity)
    val setLayoutDirection = ComposeUiNode.Companion.g
    Updater.c(impl, direction, setLayoutDirection)
    val setViewConfiguration = ComposeUiNode.Companion.h
    a9.a_2.w(0, rootContent, a9.a_2.h(impl, configuration, setViewConfiguration, impl, "composer", impl), impl, 2058660585)
    val boxScope = BoxScopeInstance.a
    impl.u(-1819203887)
    val topPadding = 40f
    // buttonHeight shares the value 40 with topPadding; it sets the height of both the next button
    // and the native ad.
    val buttonHeight = topPadding
    val cardSizeModifier = SizeKt.j(SizeKt.g(PaddingKt.j(modifierCompanion, 0.0f, topPadding, 0.0f, 0.0f, 13)), 0.0f,
        380f, 1)
    val cardRadius = 20f
    // The card sits 40 below the box top, clipped to radius 20 and filled with
    // AppColors.cardBackground at 0.8 alpha.
    val cardModifier = BackgroundKt.c(ClipKt.a(cardSizeModifier, RoundedCornerShapeKt.b(cardRadius)),
        Color.c(AppColors.cardBackground, 0.8f))
    impl.u(-483455358)
    val verticalArrangement = Arrangement.c
    val horizontalAlignment = Alignment.Companion.Start
    val cardPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, impl)
    impl.u(-1323940314)
    val cardDensity = impl.K(densityLocal) as Density
    val cardDirection = impl.K(directionLocal) as LayoutDirection
    val cardConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val cardContent = LayoutKt.a(cardModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, cardContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, cardPolicy, setMeasurePolicy, impl, cardDensity,
            setDensity, impl, cardDirection, setLayoutDirection, impl, cardConfiguration, setViewConfiguration, impl,
            "composer", impl), impl, 2058660585, -1949493733)
    val titleTopPadding = 16f
    // The scrolling column starts 16 below the card top and uses scrollState, so only this part
    // scrolls while the bottom row stays fixed.
    val scrollModifier = ScrollKt.c(SizeKt.j(SizeKt.g(PaddingKt.j(modifierCompanion, 0.0f, titleTopPadding, 0.0f, 0.0f,
        13)), 0.0f, 280f, 1), scrollState)
    impl.u(-483455358)
    val scrollPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, impl)
    impl.u(-1323940314)
    val scrollDensity = impl.K(densityLocal) as Density
    val scrollDirection = impl.K(directionLocal) as LayoutDirection
    val scrollConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val scrollContent = LayoutKt.a(scrollModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, scrollContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, scrollPolicy, setMeasurePolicy, impl,
            scrollDensity, setDensity, impl, scrollDirection, setLayoutDirection, impl, scrollConfiguration,
            setViewConfiguration, impl, "composer", impl), impl, 2058660585, 188142693)
    // cardRadius (20) is reused here as the header's side padding, and below for the reward box
    // size and the bottom row padding.
    val headerModifier = PaddingKt.h(SizeKt.g(modifierCompanion), cardRadius, 0.0f, 2)
    impl.u(733328855)
    val headerPolicy = BoxKt.c(boxAlignment, false, impl)
    impl.u(-1323940314)
    val headerDensity = impl.K(densityLocal) as Density
    val headerDirection = impl.K(directionLocal) as LayoutDirection
    val headerConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val headerContent = LayoutKt.a(headerModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, headerContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, headerPolicy, setMeasurePolicy, impl,
            headerDensity, setDensity, impl, headerDirection, setLayoutDirection, impl, headerConfiguration,
            setViewConfiguration, impl, "composer", impl), impl, 2058660585, 1860837407)
    // A completed review (progress 3) shows the cash reward instead of the progress bar
    if (progress == 3) {
        impl.u(199097242)
        // cashReward takes its modifier last. That modifier clips to radius 18, uses cardRadius
        // for its size and fills with AppColors.highlight.
        cashReward(rewardCash, (changed shr 9) and 0x70, impl,
            BackgroundKt.c(SizeKt.h(ClipKt.a(modifierCompanion, RoundedCornerShapeKt.b(18f)), cardRadius),
                AppColors.highlight))
        impl.U(false)
    } else {
        impl.u(199097556)
        // coinProgress gets Modifier.Companion.b with `defaults` 0, and its flags are re-sliced
        // from `changed` for progress and contentColor.
        coinProgress(modifierCompanion, progress, contentColor, impl,
            ((changed shr 3) and 0x70) or 6 or ((changed shr 9) and 0x380), 0)
        impl.U(false)
    }
    val bookmarkModifier = boxScope.b(modifierCompanion, Alignment.Companion.TopEnd)
    impl.u(511388516)
    // The toggle wrapper is rebuilt as BookmarkToggle(1, bookmarkState, onBookmark) when the
    // checks on either bookmarkState or onBookmark set `bookmarkChanged`. bookmarkButton receives
    // the same MutableState that was seeded from wordDetail.bookmarked.
    val bookmarkChanged = impl.J(bookmarkState) or impl.J(onBookmark)
    var bookmarkToggle = impl.f0()
    if (bookmarkChanged || bookmarkToggle === empty) {
        bookmarkToggle = BookmarkToggle(1, bookmarkState, onBookmark)
        impl.M0(bookmarkToggle)
    }
    impl.U(false)
    BookmarkButtonKt.bookmarkButton(bookmarkModifier, null, bookmarkState, bookmarkToggle as (Boolean) -> Unit, impl,
        384, 2)
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    // The title follows the same progress == 3 switch as the header, the ad box and the completion
    // icon.
    val titleText = StringResources_androidKt.a(
        if (progress == 3) R.string.review_quiz_complete else R.string.quiz_answer_title, impl)
    val typography = AppTheme.typography
    val titleStyle = typography.title
    val titleColor = Color.Black
    TextKt.b(titleText, PaddingKt.j(SizeKt.g(modifierCompanion), 0.0f, titleTopPadding, 0.0f, 0.0f, 13), titleColor, 0L,
        null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, impl, 432, 0, 65016)
    val detail = reviewQuiz.wordDetail
    val detailType = detail?.type
    // wordDetail.type 1 shows the word detail, 2 the sentence detail, and null or any other value
    // an empty group.
    if (detailType == null || detailType != 1) {
        if (detailType == null || detailType != 2) {
            impl.u(-1007345812)
            impl.U(false)
        } else {
            impl.u(-1007345915)
            QuizViews.sentenceDetail(reviewQuiz, impl, ((changed shr 9) and 0xe) or 8)
            impl.U(false)
        }
    } else {
        // For type 1, expandedState starts false and the word style (headline, black, 50 sp,
        // weight 900) is created once. Both are created only when their slot is empty and are
        // passed as states, so QuizViews.wordDetail can change them.
        var expandedSlot = androidx.compose.foundation.gestures.a_2.q(impl, -1007346651, -492369756)
        if (expandedSlot === empty) {
            expandedSlot = SnapshotStateKt.e(false)
            impl.M0(expandedSlot)
        }
        impl.U(false)
        val expandedState = expandedSlot as MutableState<Boolean>
        impl.u(-492369756)
        var wordStyleSlot = impl.f0()
        if (wordStyleSlot === empty) {
            wordStyleSlot = SnapshotStateKt.e(TextStyle.a(typography.headline, titleColor, TextUnitKt.e(50),
                FontWeight(900), null, 0L, null, null, 0L, null, null, 4194296))
            impl.M0(wordStyleSlot)
        }
        impl.U(false)
        QuizViews.wordDetail(reviewQuiz, wordStyleSlot as MutableState<TextStyle>, expandedState, impl,
            ((changed shr 9) and 0xe) or 0x1b8)
        impl.U(false)
    }
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    // reviewAd is collected here and read through reviewAdOf only in the completed layout.
    val adState = FlowExtKt.c(lockscreenViewModel.reviewAd, impl)
    // rewardRepository is built anew each time this code runs, not kept in a slot. The popup's
    // RewardAction and the ad's CallbackAction receive the same instance within one pass.
    val rewardRepository = RewardRepository(RewardDataStore.from(impl.K(contextLocal) as Context))
    val scopeSlot = androidx.compose.foundation.gestures.a_2.q(impl, 773894976, -492369756)
    // The coroutine scope holder is kept in the composer slot. EffectsKt.i with
    // EmptyCoroutineContext runs only when the slot is empty, so later passes reuse the same
    // CompositionScopedCoroutineScopeCanceller and its scope `b`.
    val scopeHolder = if (scopeSlot === empty) {
        androidx.compose.foundation.gestures.a_2.h(EffectsKt.i(EmptyCoroutineContext, impl), impl)
    } else {
        scopeSlot
    }
    impl.U(false)
    val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).b
    impl.U(false)
    // The bottom row is padded 20 on three sides and 18 on one, and aligns its children to Bottom.
    val rowModifier = PaddingKt.i(SizeKt.g(modifierCompanion), cardRadius, 18f, cardRadius, cardRadius)
    val rowAlignment = Alignment.Companion.Bottom
    impl.u(693286680)
    val rowPolicy = RowKt.a(Arrangement.a, rowAlignment, impl)
    impl.u(-1323940314)
    val rowDensity = impl.K(densityLocal) as Density
    val rowDirection = impl.K(directionLocal) as LayoutDirection
    val rowConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val rowContent = LayoutKt.a(rowModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.w(0, rowContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, rowPolicy, setMeasurePolicy, impl, rowDensity,
            setDensity, impl, rowDirection, setLayoutDirection, impl, rowConfiguration, setViewConfiguration, impl,
            "composer", impl), impl, 2058660585)
    val rowScope = RowScopeInstance.a
    impl.u(538288183)
    impl.u(-1007344834)
    // Only a completed review (progress 3) adds the ad box. Otherwise the keyed group around it
    // stays empty, and the row holds just the next-button box.
    if (progress == 3) {
        val adBoxModifier = rowScope.c(modifierCompanion, rowAlignment)
        val adBoxPolicy = androidx.compose.foundation.gestures.a_2.p(impl, 733328855, boxAlignment, false, impl,
            -1323940314)
        val adBoxDensity = impl.K(densityLocal) as Density
        val adBoxDirection = impl.K(directionLocal) as LayoutDirection
        val adBoxConfiguration = impl.K(configurationLocal) as ViewConfiguration
        val adBoxContent = LayoutKt.a(adBoxModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        a9.a_2.x(0, adBoxContent,
            androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, adBoxPolicy, setMeasurePolicy, impl,
                adBoxDensity, setDensity, impl, adBoxDirection, setLayoutDirection, impl, adBoxConfiguration,
                setViewConfiguration, impl, "composer", impl), impl, 2058660585, 139128630)
        // The reward popup shows only while the drawer is closed and its swipe progress is below 0.05 or complete
        val rewardVisible: Boolean
        if ((drawerState.swipeState.e() as DrawerValue) == DrawerValue.Closed) {
            // For example, a fraction of 0.03 shows the popup, 0.5 hides it, and exactly 1.0 shows
            // it again. Any non-Closed drawer value hides it whatever the fraction.
            val fraction = drawerState.swipeState.f().c
            rewardVisible = fraction < 0.05f || fraction == 1.0f
        } else {
            rewardVisible = false
        }
        // rewardPopup receives the repository's rewardState, the current ad index and
        // RewardAction(13, coroutineScope, rewardRepository), which shares the scope held in the
        // slot above.
        RewardPopupKt.rewardPopup(rewardVisible, rewardRepository.rewardState, (adIndexState.value as Number).toInt(),
            null, RewardAction(13, coroutineScope, rewardRepository), impl, 64, 8)
        val adModifier = SizeKt.h(modifierCompanion, buttonHeight)
        val adIndex = (adIndexState.value as Number).toInt()
        val ad = reviewAdOf(adState)
        val placement = AdPlacement.REVIEW_QUIZ
        // CallbackAction(8, context, coroutineScope, rewardRepository) is rebuilt on every pass.
        // Only the index setter below is kept in a slot.
        val onAdAction = CallbackAction(8, context, coroutineScope, rewardRepository)
        impl.u(1157296644)
        val adIndexChanged = impl.J(adIndexState)
        var adIndexSetter = impl.f0()
        // StateSetter(adIndexState, 14) is rebuilt when `adIndexChanged` is set or the slot is
        // `empty`, and is passed to nativeAd as its index-change callback.
        if (adIndexChanged || adIndexSetter === empty) {
            adIndexSetter = StateSetter(adIndexState, 14)
            impl.M0(adIndexSetter)
        }
        impl.U(false)
        val onAdIndexChange = adIndexSetter as (Int) -> Unit
        // nativeAd gets the ad size from buttonHeight, the ad index, the "review quiz" label, the
        // collected AdState, AdPlacement.REVIEW_QUIZ and the callback built above.
        NativeAdKt.nativeAd(adModifier, "YOUR_AD_UNIT_ID", adIndex, 0, "review quiz", ad, placement, onAdAction, null,
            onAdIndexChange, impl, 1597494, 264)
        a9.a_2.y(impl, false, false, true, false)
        impl.U(false)
    }
    impl.U(false)
    val nextBoxModifier = rowScope.a(modifierCompanion, 1.0f, true)
    val nextBoxPolicy = androidx.compose.foundation.gestures.a_2.p(impl, 733328855, boxAlignment, false, impl,
        -1323940314)
    val nextBoxDensity = impl.K(densityLocal) as Density
    val nextBoxDirection = impl.K(directionLocal) as LayoutDirection
    val nextBoxConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val nextBoxContent = LayoutKt.a(nextBoxModifier)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, nextBoxContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, nextBoxPolicy, setMeasurePolicy, impl,
            nextBoxDensity, setDensity, impl, nextBoxDirection, setLayoutDirection, impl, nextBoxConfiguration,
            setViewConfiguration, impl, "composer", impl), impl, 2058660585, -265109647)
    // The next button aligns to CenterEnd inside its box, with sizes 80 and buttonHeight, clip
    // radius 22 and a black (titleColor) fill. It stays at the end of the row whether or not the
    // ad box comes first.
    val nextButtonModifier = BackgroundKt.c(ClipKt.a(SizeKt.h(SizeKt.u(boxScope.b(modifierCompanion,
        Alignment.Companion.CenterEnd), 80f), buttonHeight), RoundedCornerShapeKt.b(22f)), titleColor)
    impl.u(1157296644)
    val onNextChanged = impl.J(onNext)
    var nextAction = impl.f0()
    // InvokeCallback(28, onNext) is rebuilt only when `onNextChanged` is set or the slot is
    // `empty`.
    if (onNextChanged || nextAction === empty) {
        nextAction = InvokeCallback(28, onNext)
        impl.M0(nextAction)
    }
    impl.U(false)
    val nextClickable = ClickableKt.d(nextButtonModifier, nextAction as () -> Unit)
    val nextPolicy = androidx.compose.foundation.gestures.a_2.p(impl, 733328855, Alignment.Companion.Center, false, impl,
        -1323940314)
    val nextDensity = impl.K(densityLocal) as Density
    val nextDirection = impl.K(directionLocal) as LayoutDirection
    val nextConfiguration = impl.K(configurationLocal) as ViewConfiguration
    val nextContent = LayoutKt.a(nextClickable)
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    a9.a_2.x(0, nextContent,
        androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, nextPolicy, setMeasurePolicy, impl,
            nextDensity, setDensity, impl, nextDirection, setLayoutDirection, impl, nextConfiguration,
            setViewConfiguration, impl, "composer", impl), impl, 2058660585, 2111719723)
    // The label is the `next` string in white with typography.label, readable on the black button.
    TextKt.b(StringResources_androidKt.a(R.string.next, impl), null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, null, typography.label, impl, 384, 0, 65530)
    // These five closing calls close the label box, the next-button box, the bottom row, the card
    // column and the root box's content in turn. The completion Image must stay after them so it
    // lands on the root box.
    a9.a_2.y(impl, false, false, true, false)
    a9.a_2.y(impl, false, false, false, true)
    a9.a_2.y(impl, false, false, false, false)
    a9.a_2.y(impl, true, false, false, false)
    a9.a_2.y(impl, false, true, false, false)
    // In the completed form, the completion icon is 70 in size at TopCenter of the root box and is
    // drawn over the card because it comes last.
    if (progress == 3) {
        ImageKt.a(PainterResources_androidKt.a(R.drawable.review_quiz_complete_icon, impl), null,
            SizeKt.h(boxScope.b(modifierCompanion, Alignment.Companion.TopCenter), 70f), null, null, 0.0f, null, impl, 56, 120)
    }
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    // The restart lambda calls quizScreen again with all captured arguments and `changed or 1`.
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            quizScreen(lockscreenViewModel, drawerState, progress, reviewQuiz, rewardCash, contentColor, onNext,
                onBookmark, nextComposer, changed or 1)
        }
    }
}

/**
 * Casts the collected reviewAd state's value to AdState?, so a null value gives null. Any value of
 * another type would throw ClassCastException.
 */
fun reviewAdOf(state: MutableState<*>): AdState? {
    return state.value as AdState?
}

/**
 * Entry composable for the review quiz. It draws nothing until reviewQuiz emits a quiz. Once the
 * quiz is answered it shows quizScreen. Before that, it shows the collapsed reviewQuizAlarm card,
 * or, once the quiz is expanded, a bordered scrolling card with quizContent and the review icon.
 * drawerState and onBookmarkClick are passed only to the answered view.
 */
fun lockscreenContent(drawerState: LockscreenDrawerState, onBookmarkClick: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val impl = composer.h(991362428)
    // Only drawerState and onBookmarkClick take part in the skip check. The view model flows
    // collected below are not part of `dirty`.
    var dirty = if ((changed and 0xe) == 0) (if (impl.J(drawerState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.x(onBookmarkClick)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && impl.i()) {
        impl.D()
    } else {
        val context = impl.K(AndroidCompositionLocals_androidKt.b) as Context
        impl.u(1409732045)
        // The LockscreenViewModel is obtained through d.d with its class and the key
        // "LockscreenViewModel". Every flow below is collected from that one instance.
        val model = androidx.media3.common.util.d.d(impl, LockscreenViewModel::class.java, "LockscreenViewModel", null,
            impl, 16, false) as LockscreenViewModel
        val quizHistory = FlowExtKt.c(model.quizHistory, impl)
        val reviewQuiz = FlowExtKt.c(model.reviewQuiz, impl)
        val answered = FlowExtKt.c(model.isAnswered, impl)
        val quizExpanded = FlowExtKt.c(model.isQuizExpanded, impl)
        // AlarmSettings and ThemeSettings are built from their data stores on each pass.
        // alarmTitle starts as null and themeMode as 0 until their flows emit.
        val alarmSettings = AlarmSettings(AlarmDataStore.from(context))
        val themeSettings = ThemeSettings(ThemeDataStore.from(context))
        val alarmTitle = FlowExtKt.a(alarmSettings.alarmTitle, null, impl, 56)
        val themeMode = FlowExtKt.a(themeSettings.themeMode, 0, impl, 56)
        val rewardCash = FlowExtKt.c(model.rewardCash, impl)
        val quiz = reviewQuiz.value as Quiz?
        if (quiz != null) {
            val modifierCompanion = Modifier.Companion.b
            val widthModifier = SizeKt.g(modifierCompanion)
            val horizontalPadding = 16f
            // The outer box spans the width with 16 of padding on both sides and hosts every
            // branch below.
            val boxModifier = PaddingKt.j(widthModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            impl.u(733328855)
            val boxPolicy = BoxKt.c(Alignment.Companion.TopStart, false, impl)
            impl.u(-1323940314)
            val density = impl.K(CompositionLocalsKt.e) as Density
            val direction = impl.K(CompositionLocalsKt.k) as LayoutDirection
            val configuration = impl.K(CompositionLocalsKt.p) as ViewConfiguration
            val createNode = ComposeUiNode.Companion.b
            val boxContent = LayoutKt.a(boxModifier)
            if (impl.a !is Applier<*>) {
                ComposablesKt.b()
            }
            impl.A()
            if (impl.L) {
                impl.C(createNode)
            } else {
                impl.n()
            }
            impl.x = false
            Updater.c(impl, boxPolicy, ComposeUiNode.Companion.f)
            Updater.c(impl, density, ComposeUiNode.Companion.e)
            Updater.c(impl, direction, ComposeUiNode.Companion.g)
            a9.a_2.w(0, boxContent, a9.a_2.h(impl, configuration, ComposeUiNode.Companion.h, impl, "composer", impl),
                impl, 2058660585)
            val boxScope = BoxScopeInstance.a
            impl.u(1345760316)
            if (answered.value as Boolean) {
                impl.u(752280610)
                // Progress is 2 - (history size - 2), that is 4 minus the size. A history of 2
                // gives 2, a history of 3 gives 1, and a history of 1 gives 3, the completed form
                // in quizScreen.
                quizScreen(model, drawerState, 2 - ((quizHistory.value as List<*>).size - 2), quiz,
                    (rewardCash.value as Number).toInt(), Color.Black, NextQuizAction(context, model, quizHistory),
                    CallbackAction(9, onBookmarkClick, quiz, model), impl,
                    ((dirty shl 3) and 0x70) or 0x30008 or 0x1000)
                impl.U(false)
            } else {
                impl.u(752282065)
                // isQuizExpanded chooses the collapsed alarm card or the full quiz. Its click
                // handler ViewModelAction(model, 14) is given to the collapsed card.
                if (!(quizExpanded.value as Boolean)) {
                    impl.u(752282110)
                    reviewQuizAlarm(quiz, alarmTitle.value as String?, ViewModelAction(model, 14), impl, 8)
                    impl.U(false)
                } else {
                    impl.u(752282431)
                    val scrollState = ScrollKt.b(impl)
                    // The expanded card starts 40 below the box top, with a height bound of 350,
                    // clipped to radius 20 and outlined by a 1-wide AppColors.cardBackground
                    // border of the same shape.
                    val cardSizeModifier = SizeKt.j(PaddingKt.j(modifierCompanion, 0.0f, 40f, 0.0f, 0.0f, 13), 0.0f,
                        350f, 1)
                    val cornerRadius = 20f
                    val borderedModifier = BorderKt.b(ClipKt.a(cardSizeModifier, RoundedCornerShapeKt.b(cornerRadius)),
                        1f, AppColors.cardBackground, RoundedCornerShapeKt.b(cornerRadius))
                    // Theme mode 0 uses the inverted background and content colors
                    val backgroundMode = themeMode.value as Int?
                    val contentModifier = ScrollKt.c(BackgroundKt.c(borderedModifier,
                        Color.c(if (backgroundMode == null || backgroundMode != 0) Color.Black else Color.White, 0.6f)),
                        scrollState)
                    // This is the same 4-minus-history-size progress that the answered branch
                    // passes to quizScreen.
                    val remaining = 2 - ((quizHistory.value as List<*>).size - 2)
                    val contentMode = themeMode.value as Int?
                    val contentColor = if (contentMode == null || contentMode != 0) Color.White else Color.Black
                    val buttonMode = themeMode.value as Int?
                    quizContent(contentModifier, model, remaining, quiz, contentColor,
                        if (buttonMode == null || buttonMode != 0) Color.Black else Color.White, impl, 4160)
                    // The review icon sits at TopCenter of the outer box with size 70 and is
                    // emitted after the card, so it is drawn over the card's top edge.
                    ImageKt.a(PainterResources_androidKt.a(R.drawable.review_quiz_icon, impl), null,
                        SizeKt.h(boxScope.b(modifierCompanion, Alignment.Companion.TopCenter), 70f), null, null, 0.0f, null,
                        impl, 56, 120)
                    impl.U(false)
                }
                impl.U(false)
            }
            a9.a_2.y(impl, false, false, true, false)
            impl.U(false)
        }
    }
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            lockscreenContent(drawerState, onBookmarkClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws the cash pill shown in quizScreen's header for a completed review: a box that centers a
 * line built from "+", the cash amount and a fixed suffix. Note the unusual parameter order, with
 * changed before composer and the modifier last. The caller supplies the pill's size, clip and
 * fill through that modifier.
 */
fun cashReward(cash: Int, changed: Int, composer: Composer, modifier: Modifier) {
    val impl = composer.h(-821330396)
    var dirty = if ((changed and 0xe) == 0) (if (impl.J(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.d(cash)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && impl.i()) {
        impl.D()
    } else {
        val alignment = Alignment.Companion.Center
        val boxFlags = (dirty and 0xe) or 0x30
        impl.u(733328855)
        val boxPolicy = BoxKt.c(alignment, false, impl)
        impl.u(-1323940314)
        val density = impl.K(CompositionLocalsKt.e) as Density
        val direction = impl.K(CompositionLocalsKt.k) as LayoutDirection
        val configuration = impl.K(CompositionLocalsKt.p) as ViewConfiguration
        val createNode = ComposeUiNode.Companion.b
        val boxContent = LayoutKt.a(modifier)
        val contentFlags = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (impl.a !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        Updater.c(impl, boxPolicy, ComposeUiNode.Companion.f)
        Updater.c(impl, density, ComposeUiNode.Companion.e)
        Updater.c(impl, direction, ComposeUiNode.Companion.g)
        a9.a_2.w((contentFlags shr 3) and 0x70, boxContent,
            a9.a_2.h(impl, configuration, ComposeUiNode.Companion.h, impl, "composer", impl), impl, 2058660585)
        impl.u(-1784110550)
        // This inner check repeats the skip test for the box content. Only when it fails is the
        // text below emitted.
        if (((((boxFlags shr 6) and 0x70) or 6) and 0x51) == 16 && impl.i()) {
            impl.D()
        } else {
            // a_2.r receives "+", the cash value and the suffix as three separate pieces.
            val cashText = androidx.compose.foundation.gestures.a_2.r("+", cash, " \uce90\uc2dc")
            val label = AppTheme.typography.label
            val fontSize = TextUnitKt.e(12)
            val textColor = AppColors.buttonBackground
            val modifierCompanion = Modifier.Companion.b
            val horizontalPadding = 12f
            // The text uses label style at 12 sp in AppColors.buttonBackground, with 12 of padding
            // on both sides inside the pill.
            TextKt.b(cashText, PaddingKt.j(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, label, impl, 3072, 0,
                65520)
        }
        a9.a_2.y(impl, false, false, true, false)
        impl.U(false)
    }
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            cashReward(cash, changed or 1, nextComposer, modifier)
        }
    }
}

/**
 * Draws the three-segment progress track with a coin icon at its end. Segment i is filled with
 * AppColors.highlight when i is below progress; otherwise it uses contentColor at 0.06 alpha.
 * quizScreen shows it before completion, and quizContent shows it in its header.
 */
fun coinProgress(
    modifier: Modifier?,
    progress: Int,
    contentColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val impl = composer.h(74220960)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    // Bit 1 of `defaults` replaces modifier with Modifier.Companion.b, bit 2 covers progress and
    // bit 4 contentColor. Only the modifier is actually rewritten.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (impl.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.d(progress)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.e(contentColor)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && impl.i()) {
        impl.D()
    } else {
        val modifierCompanion = Modifier.Companion.b
        if (modifierDefault != 0) {
            currentModifier = modifierCompanion
        }
        // The track's own background is contentColor at 0.06 alpha, the same tint used for
        // unfilled segments, so empty segments blend into the track and only filled ones stand
        // out.
        val boxModifier = BackgroundKt.c(ClipKt.a(SizeKt.h(SizeKt.u(currentModifier, 90f), 20f),
            RoundedCornerShapeKt.b(50f)), Color.c(contentColor, 0.06f))
        impl.u(733328855)
        val boxPolicy = BoxKt.c(Alignment.Companion.TopStart, false, impl)
        impl.u(-1323940314)
        val densityLocal = CompositionLocalsKt.e
        val density = impl.K(densityLocal) as Density
        val directionLocal = CompositionLocalsKt.k
        val direction = impl.K(directionLocal) as LayoutDirection
        val configurationLocal = CompositionLocalsKt.p
        val configuration = impl.K(configurationLocal) as ViewConfiguration
        val createNode = ComposeUiNode.Companion.b
        val boxContent = LayoutKt.a(boxModifier)
        val applier = impl.a
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        val setMeasurePolicy = ComposeUiNode.Companion.f
        Updater.c(impl, boxPolicy, setMeasurePolicy)
        val setDensity = ComposeUiNode.Companion.e
        Updater.c(impl, density, setDensity)
        val setLayoutDirection = ComposeUiNode.Companion.g
        Updater.c(impl, direction, setLayoutDirection)
        val setViewConfiguration = ComposeUiNode.Companion.h
        a9.a_2.w(0, boxContent, a9.a_2.h(impl, configuration, setViewConfiguration, impl, "composer", impl), impl,
            2058660585)
        val boxScope = BoxScopeInstance.a
        impl.u(1813022810)
        val fillModifier = SizeKt.f(modifierCompanion)
        val spacing = 4f
        val segmentHeight = 12f
        // segmentHeight (12) is also passed as one of the row's padding values, so changing the
        // segment height also shifts the room left beside the coin icon.
        val rowModifier = PaddingKt.j(fillModifier, spacing, 0.0f, segmentHeight, 0.0f, 10)
        val rowAlignment = Alignment.Companion.CenterVertically
        // Arrangement.h(spacing) puts 4 between segments, the same spacing value used for the row
        // and icon padding.
        val arrangement = Arrangement.h(spacing)
        impl.u(693286680)
        val rowPolicy = RowKt.a(arrangement, rowAlignment, impl)
        impl.u(-1323940314)
        val rowDensity = impl.K(densityLocal) as Density
        val rowDirection = impl.K(directionLocal) as LayoutDirection
        val rowConfiguration = impl.K(configurationLocal) as ViewConfiguration
        val rowContent = LayoutKt.a(rowModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        a9.a_2.w(0, rowContent,
            androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, rowPolicy, setMeasurePolicy, impl,
                rowDensity, setDensity, impl, rowDirection, setLayoutDirection, impl, rowConfiguration,
                setViewConfiguration, impl, "composer", impl), impl, 2058660585)
        val rowScope = RowScopeInstance.a
        impl.u(-783280778)
        impl.u(-36959507)
        // Three segments; the first `progress` ones are filled
        for (index in 0 until 3) {
            // Progress 0 fills none, 2 fills the first two, and 3 or more fills all three. A
            // negative progress fills none, so the drawn count is progress clamped to 0..3.
            BoxKt.a(BackgroundKt.c(ClipKt.a(SizeKt.h(rowScope.a(modifierCompanion, 1.0f, true), segmentHeight),
                RoundedCornerShapeKt.b(10f)), if (index < progress) AppColors.highlight else Color.c(contentColor, 0.06f)),
                impl, 0)
        }
        a9.a_2.y(impl, false, false, false, true)
        impl.U(false)
        impl.U(false)
        // The coin icon is 16 in size at CenterEnd of the box, with 4 of padding. Being emitted
        // after the row, it is drawn over the last segment's area.
        ImageKt.a(PainterResources_androidKt.a(R.drawable.coin, impl), null,
            SizeKt.q(boxScope.b(PaddingKt.j(modifierCompanion, 0.0f, 0.0f, spacing, 0.0f, 11), Alignment.Companion.CenterEnd),
                16f), null, null, 0.0f, null, impl, 56, 120)
        a9.a_2.y(impl, false, false, true, false)
        impl.U(false)
    }
    val endRestartGroup = impl.X()
    // The restart lambda passes currentModifier after its default was applied, together with the
    // original `defaults`.
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            coinProgress(currentModifier, progress, contentColor, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Lays out the full unanswered quiz inside the caller's modifier: a header row with coinProgress
 * and the creation date, then questionPrompt, quizBody and answerRow, all tinted with
 * contentColor. A null quiz_type is read as 0 for both prompt and body, so it looks like a meaning
 * quiz here, whereas reviewQuizAlarm shows no preview for it.
 */
fun quizContent(
    modifier: Modifier,
    viewModel: LockscreenViewModel,
    progress: Int,
    quiz: Quiz,
    contentColor: Long,
    backgroundColor: Long,
    composer: Composer,
    changed: Int
) {
    val impl = composer.h(-2082866107)
    val columnFlags = changed and 0xe
    impl.u(-483455358)
    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.Start, impl)
    impl.u(-1323940314)
    val densityLocal = CompositionLocalsKt.e
    val density = impl.K(densityLocal) as Density
    val directionLocal = CompositionLocalsKt.k
    val direction = impl.K(directionLocal) as LayoutDirection
    val configurationLocal = CompositionLocalsKt.p
    val configuration = impl.K(configurationLocal) as ViewConfiguration
    val createNode = ComposeUiNode.Companion.b
    val columnContent = LayoutKt.a(modifier)
    val contentFlags = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
    val applier = impl.a
    var dateText: String? = null
    if (applier !is Applier<*>) {
        ComposablesKt.b()
    }
    impl.A()
    if (impl.L) {
        impl.C(createNode)
    } else {
        impl.n()
    }
    impl.x = false
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.c(impl, columnPolicy, setMeasurePolicy)
    val setDensity = ComposeUiNode.Companion.e
    Updater.c(impl, density, setDensity)
    val setLayoutDirection = ComposeUiNode.Companion.g
    Updater.c(impl, direction, setLayoutDirection)
    val setViewConfiguration = ComposeUiNode.Companion.h
    a9.a_2.w((contentFlags shr 3) and 0x70, columnContent,
        a9.a_2.h(impl, configuration, setViewConfiguration, impl, "composer", impl), impl, 2058660585)
    impl.u(-912358981)
    // This inner check repeats the skip test for the column content. Only when it fails are the
    // header, prompt, body and answers emitted.
    if (((((columnFlags shr 6) and 0x70) or 6) and 0x51) == 16 && impl.i()) {
        impl.D()
    } else {
        val modifierCompanion = Modifier.Companion.b
        val horizontalPadding = 20f
        val headerModifier = SizeKt.g(PaddingKt.j(modifierCompanion, horizontalPadding, 16f, horizontalPadding, 0.0f, 8))
        val rowAlignment = Alignment.Companion.CenterVertically
        impl.u(693286680)
        val rowPolicy = RowKt.a(Arrangement.a, rowAlignment, impl)
        impl.u(-1323940314)
        val rowDensity = impl.K(densityLocal) as Density
        val rowDirection = impl.K(directionLocal) as LayoutDirection
        val rowConfiguration = impl.K(configurationLocal) as ViewConfiguration
        val rowContent = LayoutKt.a(headerModifier)
        if (applier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.A()
        if (impl.L) {
            impl.C(createNode)
        } else {
            impl.n()
        }
        impl.x = false
        a9.a_2.w(0, rowContent,
            androidx.compose.foundation.gestures.a_2.m(impl, "composer", impl, rowPolicy, setMeasurePolicy, impl,
                rowDensity, setDensity, impl, rowDirection, setLayoutDirection, impl, rowConfiguration,
                setViewConfiguration, impl, "composer", impl), impl, 2058660585)
        val rowScope = RowScopeInstance.a
        impl.u(1992165407)
        val shifted = changed shr 3
        val colorFlags = (changed shr 6) and 0x380
        // coinProgress gets a null modifier with `defaults` 1, so it falls back to
        // Modifier.Companion.b, and progress and contentColor flags are re-sliced from `changed`.
        coinProgress(null, progress, contentColor, impl, (shifted and 0x70) or colorFlags, 1)
        val createdAt = quiz.createdAt
        impl.u(1357909001)
        // With a null createdAt, the whole date text is left out and the header row holds only the
        // progress track.
        if (createdAt != null) {
            // `createdAt` must match "yyyy-MM-dd HH:mm:ss". SimpleDateFormat.parse throws
            // ParseException on text it cannot read, and nothing here catches it. A null result
            // leaves `dateText` null.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN).parse(createdAt)
            if (date != null) {
                // The parsed instant goes to DateFormats.formatTime as epoch milliseconds.
                dateText = DateFormats.formatTime(date.time)
            }
            impl.u(188614647)
            // Quizzes answered wrong before get a marker after the date
            val wrongCount = quiz.wrongCount
            // A null wrongCount counts as 0, so the marker needs a count above zero. The separator
            // and the wrong_quiz string are passed with dateText to a_2.D even when dateText is
            // still null.
            if ((wrongCount ?: 0) > 0) {
                dateText = androidx.compose.foundation.gestures.a_2.D(dateText, " \u00b7 ",
                    StringResources_androidKt.a(R.string.wrong_quiz, impl))
            }
            impl.U(false)
            val caption = AppTheme.typography.caption
            // The date text takes the rest of the row after the progress track, in caption style
            // and contentColor, with a null result shown as "".
            TextKt.b(dateText ?: "", rowScope.a(modifierCompanion, 1.0f, true), contentColor, 0L, null, null, null, 0L,
                null, TextAlign(6), 0L, 0, false, 0, 0, null, caption, impl, colorFlags, 0, 65016)
        }
        a9.a_2.y(impl, false, false, false, true)
        impl.U(false)
        impl.U(false)
        val promptModifier = PaddingKt.j(SizeKt.g(modifierCompanion), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        val word = quiz.word
        val promptType = quiz.quiz_type
        val promptTypeValue = promptType ?: 0
        val contentColorFlags = shifted and 0x1c00
        // questionPrompt gets quiz.word as its text (used only by type 3), with flag value 6 added
        // for the modifier and `defaults` 0.
        questionPrompt(promptModifier, promptTypeValue, word, contentColor, impl, contentColorFlags or 6, 0)
        val meaning = quiz.meaning
        val bodyType = quiz.quiz_type
        // quizBody gets quiz.meaning as its sentenceText, which types 0, 2 and 3 show.
        quizBody(quiz, meaning, bodyType ?: 0, contentColor, impl, ((changed shr 9) and 0xe) or 8 or contentColorFlags, 0)
        // Every answer text falls back to "" when missing, so answerRow always receives four
        // non-null strings.
        val answerOne = quiz.answerOne ?: ""
        val answerTwo = quiz.answerTwo ?: ""
        val answerThree = quiz.answerThree ?: ""
        val answerFour = quiz.answerFour
        val shiftedLeft = changed shl 3
        answerRow(viewModel, answerOne, answerTwo, answerThree, answerFour ?: "", contentColor, backgroundColor, impl,
            (0x70000 and shiftedLeft) or 8 or (shiftedLeft and 0x380000))
    }
    a9.a_2.y(impl, false, false, true, false)
    impl.U(false)
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            quizContent(modifier, viewModel, progress, quiz, contentColor, backgroundColor, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds the tappable type-3 sentence. A "speaker" inline slot comes first, then every word
 * followed by a space. The quiz word, or any word holding "/", is underlined. The whole text runs
 * onClick when tapped, and `speaking` and spanStyle are handed to the speaker icon content.
 */
fun clickableSentence(
    words: List<String>,
    countMean: String,
    spanStyle: SpanStyle,
    speaking: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.h(-243421430)
    // The regex removes every character outside A-Z, a-z and 0-9 before the comparison, so
    // punctuation and accented letters are ignored but digits count.
    val regex = Regex("[^A-Za-z0-9]")
    val builder = AnnotatedString.Builder()
    // The "speaker" id is appended before any word. It must match the key of inlineContent below
    // for the icon to be placed at the start of the text.
    InlineTextContentKt.a(builder, "speaker", "speaker")
    // The quiz word, or any word containing "/", is underlined with the "/" removed
    for (word in words) {
        val cleaned = regex.replace(word, "")
        val locale = Locale.ROOT
        val lowerCase = cleaned.lowercase(locale)
        val lowerCaseMean = countMean.lowercase(locale)
        // "Apples," with countMean "apples" is cleaned to "apples" and underlined. "/ran/" holds
        // "/" and is underlined as "ran". countMean itself is only lowercased, not cleaned, so a
        // countMean with punctuation never matches a cleaned word.
        if (lowerCase != lowerCaseMean && !word.contains("/")) {
            AnnotatedStrings.appendStyled(builder, word, spanStyle)
        } else {
            AnnotatedStrings.appendStyled(builder, word.replace("/", ""),
                SpanStyle.a(spanStyle, 0L, TextDecoration.d, 12287))
        }
        // The space after each word is appended even after the last one, so the sentence always
        // ends with a trailing space.
        AnnotatedStrings.appendStyled(builder, " ", spanStyle)
    }
    val annotated = builder.h()
    // The placeholder pairs TextUnitKt.c() with Dimens.dpToSp(12) and draws
    // SpeakerIconContent(speaking, spanStyle), so the icon follows the current speaking value and
    // the sentence's style.
    val inlineContent = mapOf("speaker" to InlineTextContent(Placeholder(TextUnitKt.c(), Dimens.dpToSp(12, impl)),
        ComposableLambdaKt.b(1581519583, impl, SpeakerIconContent(speaking, spanStyle))))
    val modifierCompanion = Modifier.Companion.b
    val horizontalPadding = 20f
    val textModifier = PaddingKt.j(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
    impl.u(1157296644)
    val onClickChanged = impl.J(onClick)
    var clickAction = impl.f0()
    // InvokeCallback(29, onClick) is rebuilt only when `onClickChanged` is set or the slot holds
    // Composer.Companion.a.
    if (onClickChanged || clickAction === Composer.Companion.a) {
        clickAction = InvokeCallback(29, onClick)
        impl.M0(clickAction)
    }
    impl.U(false)
    // The click modifier covers the whole padded text, so a tap on any word, not only the
    // underlined one, runs onClick.
    TextKt.c(annotated, ClickableKt.d(textModifier, clickAction as () -> Unit), 0L, 0L, null, null, null, 0L, null, null,
        0L, 0, false, 0, 0, inlineContent, null, null, impl, 0, 0, 229372)
    val endRestartGroup = impl.X()
    if (endRestartGroup != null) {
        // The restart lambda calls clickableSentence again with the same words, countMean, style,
        // speaking value and onClick, and with `changed or 1`.
        endRestartGroup.d = { nextComposer: Composer, _: Int ->
            clickableSentence(words, countMean, spanStyle, speaking, onClick, nextComposer, changed or 1)
        }
    }
}
