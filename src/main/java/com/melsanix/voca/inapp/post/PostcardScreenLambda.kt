@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.inapp.post

import android.content.Context

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$displayCutoutPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController

import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.setting.SettingActionHandler

import common.CacheRepository
import common.PostcardRouter
import common.SheetConfig
import common.SheetController

import composeui.LayoutHelpers

import app.helpers.AppHelpers

import theme.AppTypography

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.q_2

class PostcardScreenLambda(
    val sheetState: SheetController,
    val postcardRouter: PostcardRouter,
    val sheetConfig: SheetConfig,
    val sheetContentDefs: BackStateChromeClient,
    val sheetOpenState: MutableState<Any?>,
    val navController: NavController,
    val pendingActionState: MutableState<Any?>,
    val cardSideState: MutableState<Any?>,
    val postcardModeState: MutableState<Any?>,
    cardCountState: MutableState<Any?>,
    userState: MutableState<Any?>,
    val context: Context,
    loadingState: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
    /**
     * Stored as State, so nothing in this lambda can write the card count, user or loading values.
     */
    val cardCountState: State<Any?> = cardCountState
    val userState: State<Any?> = userState
    val loadingState: State<Any?> = loadingState

    override fun invoke(composer1: Composer, index: Int) {
        // The mask 11 is binary 1011, so the bit worth 4 is ignored: index 2 and index 6 both
        // qualify. The body is skipped only when that holds and composer1.i() is true.
        if ((index and 11) == 2 && composer1.i()) {
            composer1.D()
            return
        }
        val tag = ComposerKt.a
        // These locals only rename the properties. cardSide holds userState and cardSideValue
        // holds context, whatever their names suggest.
        val modalBottomSheetState = sheetState
        val cardSideModalBottomSheetLayout = postcardRouter
        val topBarLayout = sheetConfig
        val contentPadding = sheetContentDefs
        val sizes = sheetOpenState
        val quotes = navController
        val areQuotesRequested = pendingActionState
        val cardsView = cardSideState
        val cardSide = userState
        val cardSideValue = context
        val cardSideModeValue = loadingState
        composer1.u(-483455358)
        val generator = Modifier.Companion.b
        val view = ColumnKt.a(Arrangement.Top, Alignment.Companion.Start, composer1)
        composer1.u(-1323940314)
        val newsletter = composer1.K(CompositionLocalsKt.e) as Density
        val fragmentView = composer1.K(CompositionLocalsKt.k) as LayoutDirection
        val layoutId = composer1.K(CompositionLocalsKt.p) as ViewConfiguration
        val cardSideBehind = ComposeUiNode.Companion.b
        val renderer = LayoutKt.a(generator)
        // The throw ends this path whatever ComposablesKt.b() does, so no node is set up without
        // an Applier. The same guard repeats for the box below.
        if (composer1.j() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer1.A()
        if (composer1.f()) {
            composer1.C(cardSideBehind)
        } else {
            composer1.n()
        }
        composer1.B()
        val composer = composer1
        Updater.c(composer, view, ComposeUiNode.Companion.f)
        val composer2 = composer
        Updater.c(composer2, newsletter, ComposeUiNode.Companion.e)
        val composer3 = composer2
        Updater.c(composer3, fragmentView, ComposeUiNode.Companion.g)
        val composer4 = composer3
        val composer5 = composer4
        LayoutHelpers.emitContent(
            0,
            renderer,
            LayoutHelpers.updateViewConfiguration(composer5, layoutId, ComposeUiNode.Companion.h, composer5, "composer", composer5),
            composer5,
            2058660585,
            -2068698229
        )
        // System bar padding comes before display cutout padding, and both come before the
        // background. The color therefore fills only the area inside those insets.
        val behindLayoutModifier = ComposedModifierKt.a(
            generator,
            InspectableValueKt.a(),
            `WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1`()
        )
        val inheritedModifier = SizeKt.g(
            ComposedModifierKt.a(
                behindLayoutModifier,
                InspectableValueKt.a(),
                `WindowInsetsPadding_androidKt$displayCutoutPadding$$inlined$windowInsetsPadding$1`()
            )
        )
        val modifier1 = SizeKt.h(BackgroundKt.c(inheritedModifier, Color.White), 55)
        composer5.u(733328855)
        val modalBottomSheetState2 = BoxKt.c(Alignment.Companion.TopStart, false, composer5)
        composer5.u(-1323940314)
        val quotesRequested = composer5.K(CompositionLocalsKt.e) as Density
        val cardSideViewModelStore = composer5.K(CompositionLocalsKt.k) as LayoutDirection
        val cardSideId = composer5.K(CompositionLocalsKt.p) as ViewConfiguration
        val modifier11 = LayoutKt.a(modifier1)
        if (composer5.j() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer5.A()
        if (composer5.f()) {
            composer5.C(cardSideBehind)
        } else {
            composer5.n()
        }
        a_2.y(
            0,
            modifier11,
            a_2.l(
                composer5,
                composer5,
                "composer",
                composer5,
                modalBottomSheetState2,
                ComposeUiNode.Companion.f,
                composer5,
                quotesRequested,
                ComposeUiNode.Companion.e,
                composer5,
                cardSideViewModelStore,
                ComposeUiNode.Companion.g,
                composer5,
                cardSideId,
                ComposeUiNode.Companion.h,
                composer5,
                "composer",
                composer5
            ),
            composer5,
            2058660585
        )
        // composer6 is the box scope, not a composer. The icon, the titles and the counter are
        // positioned through it by alignment.
        val composer6 = BoxScopeInstance.a
        composer5.u(216188869)
        // The back icon's modifier is composed with BackIconModifierLambda, which receives the
        // router, the nav controller and the sheet-open, pending-action and card-side states.
        // Changing those arguments changes the icon's modifier.
        val modifier2 = ComposedModifierKt.b(
            composer6.b(SizeKt.q(PaddingKt.f(generator, 12), 24), Alignment.Companion.CenterStart),
            BackIconModifierLambda(cardSideModalBottomSheetLayout, quotes, sizes, areQuotesRequested, cardsView)
        )
        val bitmapSize = PainterResources_androidKt.a(R.drawable.item_arrow_back, composer5)
        IconKt.a(
            bitmapSize,
            null,
            modifier2,
            0L,
            composer5,
            56,
            8
        )
        val typography = AppTypography.styles
        val bitmapSharpness = AppHelpers.fontSize(18, composer5)
        // All three titles share this one style: the theme header, Color.Black, and font size 18
        // passed through AppHelpers.fontSize.
        val commonData = TextStyle.a(typography.header, Color.Black, bitmapSharpness, null, null, 0L, null, null, 0L, null, null, 4194300)
        // Top bar title (and, while writing, the card counter) for the current postcard mode
        val value = postcardModeState.value as String
        // The cast throws if the mode is null or not a String. Any mode other than the three
        // listed draws no title. Every branch pairs u with I, so the nesting is the same whichever
        // mode is shown.
        when (value) {
            "readPostcard" -> {
                composer5.u(-774328938)
                val cardSideTopbarTextModifier = composer6.b(generator, Alignment.Companion.Center)
                TextKt.b("받은 카드", cardSideTopbarTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, commonData, composer5, 6, 0, 65532)
                composer5.I()
            }
            "replyPostcard" -> {
                composer5.u(-774328679)
                val cardSideTopbarTextModifier1 = composer6.b(generator, Alignment.Companion.Center)
                TextKt.b("답장 쓰기", cardSideTopbarTextModifier1, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, commonData, composer5, 6, 0, 65532)
                composer5.I()
            }
            "writePostcard" -> {
                composer5.u(-774329634)
                val cardSideTopbarTextModifier2 = composer6.b(generator, Alignment.Companion.Center)
                TextKt.b("카드 쓰기", cardSideTopbarTextModifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, commonData, composer5, 6, 0, 65532)
                val contentPaddingWriteCard = PaddingKt.j(composer6.b(generator, Alignment.Companion.CenterEnd), 0f, 0f, 5, 0f, 11)
                // The cast fails on null, and toInt truncates, so a count of 3.9 shows as 3.
                val cardCount = cardCountState.value as Number
                composer5.u(1157296644)
                // A new CacheRepository(sizes, 18) is created only when J(sizes) is true or the
                // stored value equals Composer.Companion.a. Otherwise the instance returned by v()
                // is reused.
                val sheetState2 = composer5.J(sizes)
                var insetsAsContentPadding = composer5.v()
                if (sheetState2 || insetsAsContentPadding == Composer.Companion.a) {
                    insetsAsContentPadding = CacheRepository(sizes, 18)
                    composer5.o(insetsAsContentPadding)
                }
                composer5.I()
                // The stored object must be a Function0<Unit>, or this cast throws.
                CardCountView.render(contentPaddingWriteCard, cardCount.toInt(), insetsAsContentPadding as Function0<Unit>, composer5, 0, 0)
                composer5.I()
            }
            else -> {
                composer5.u(-774328455)
                composer5.I()
            }
        }
        // These closing calls balance groups opened above. Keep their number and order in step
        // with any change to the nesting.
        composer5.I()
        composer5.I()
        composer5.p()
        composer5.I()
        composer5.I()
        // Rebuilt on every run from the sheet-open state, user, context, loading, mode, card side
        // and nav controller. It is then passed to q_2.d with the sheet state, router, config and
        // content defs.
        val bundleDefaultView = SettingActionHandler(sizes, cardSide, cardSideValue, cardSideModeValue, postcardModeState, cardsView, quotes)
        q_2.d(modalBottomSheetState, null, false, cardSideModalBottomSheetLayout, bundleDefaultView, topBarLayout, contentPadding, composer5, 262144, 6)
        a_2.A(composer5)
    }
}
