/*
 * Composes a screen body inside the scaffold's innerPadding as a column holding a title bar and a
 * scrollable inner column. Both column nodes are emitted step by step. Density, layout direction
 * and view configuration are read from composition locals and written into each node with the same
 * setters. Inside the scrollable column, wordState decides the content. With no word text it shows
 * WordFormContent. Otherwise it shows WordDetailContent, driven by the word's event flow, a
 * remembered WordFavoriteAction and a ToggleHandler that shares the same states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavController
import app.events.WordEvents
import app.outlines.ComposeOutlines
import app.topbar.TitleBar
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.benefit.NavControllerAction
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * All nine constructor values are read on each invoke. The three MutableStates are shared with the
 * child composables and handlers below.
 */
class LanreRixScreen(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val viewModel: LockscreenViewModel,
    private val state: MutableState<Any?>,
    private val model: LanreRixModel,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val wordState: MutableState<WordItem?>,
    private val labelState: MutableState<Any?>
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, intValue: Int) {
        // With intValue 0 and composer.J(innerPadding) false the value is 2, and 2 and 0x5b is 2,
        // not 18, so rendering runs. Reaching 18 needs bit 16 from the caller plus that 2, with
        // composer.i() true.
        if ((((if ((intValue and 0xe) == 0) intValue or (if (composer.J(innerPadding)) 4 else 2) else intValue) and 0x5b) == 18 && composer.i())) {
            composer.D()
        } else {
            // Outer column: title bar followed by a scrollable content column
            val base = Modifier.Companion
            val modifier = BackgroundKt.c(SizeKt.f(PaddingKt.e(base, innerPadding)), Color.White)
            composer.u(-483455358)
            val arrangement = Arrangement.Top
            val alignment = Alignment.Companion.Start
            // The arrangement and alignment are kept in locals because the inner column reuses
            // them.
            val policy = ColumnKt.a(arrangement, alignment, composer)
            composer.u(-1323940314)
            val densityLocal = CompositionLocalsKt.e
            // The three local keys are kept so the inner column can read the same locals again.
            val density = composer.K(densityLocal) as Density
            val directionLocal = CompositionLocalsKt.k
            val direction = composer.K(directionLocal) as LayoutDirection
            val configurationLocal = CompositionLocalsKt.p
            val configuration = composer.K(configurationLocal) as ViewConfiguration
            val nodeFactory = ComposeUiNode.Companion.b
            val content = LayoutKt.a(modifier)
            // Node creation continues only when composer.j() is an Applier. Otherwise
            // ComposablesKt.b() runs and a NullPointerException is thrown.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            composer.B()
            val setPolicy = ComposeUiNode.Companion.f
            // Policy, density and direction are written with setters from ComposeUiNode.Companion.
            // The same setters are passed again for the inner column.
            Updater.c(composer, policy, setPolicy)
            val setDensity = ComposeUiNode.Companion.e
            Updater.c(composer, density, setDensity)
            val setDirection = ComposeUiNode.Companion.g
            Updater.c(composer, direction, setDirection)
            val setConfiguration = ComposeUiNode.Companion.h
            val updater = ComposeOutlines.updateViewConfiguration(composer, configuration, setConfiguration, composer, "composer", composer)
            content.invoke(updater, composer, 0)
            composer.u(2058660585)
            composer.u(-1518176435)
            TitleBar("학습노트", 0, NavControllerAction(navController, 9), composer, 6, 2)
            val scrollState = ScrollKt.b(composer)
            val horizontalPadding = 26f
            // Only the inner column gets the scroll modifier and scrollState, so the title bar in
            // the outer column stays outside the scrolled area.
            val scrollModifier = ScrollKt.c(PaddingKt.j(base, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), scrollState)
            composer.u(-483455358)
            val innerPolicy = ColumnKt.a(arrangement, alignment, composer)
            composer.u(-1323940314)
            val innerDensity = composer.K(densityLocal) as Density
            val innerDirection = composer.K(directionLocal) as LayoutDirection
            val innerConfiguration = composer.K(configurationLocal) as ViewConfiguration
            val innerContent = LayoutKt.a(scrollModifier)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            // invokeContent receives the inner content and a setup value built from the inner
            // policy, density, direction and configuration with the outer column's setters.
            ComposeOutlines.invokeContent(
                0,
                innerContent,
                androidx.compose.foundation.gestures.a_2.l(
                    composer, composer, "composer", composer, innerPolicy, setPolicy,
                    composer, innerDensity, setDensity, composer, innerDirection, setDirection,
                    composer, innerConfiguration, setConfiguration, composer, "composer", composer
                ),
                composer,
                2058660585,
                2122264643
            )

            val wordItem = wordState.value

            val word = wordItem?.word
            val wordText = word?.text

            // A null at any step (no item, no word or no text) selects the form. Only a word with
            // text shows the detail view.
            if (wordText == null) {
                composer.u(531835104)
                WordFormContent(
                    wordState.value,
                    scope,
                    viewModel,
                    state,
                    labelState.value as String?,
                    model,
                    context,
                    scaffoldState,
                    composer,
                    2362952
                )
                composer.I()
            } else {
                composer.u(531835478)
                // A missing id falls back to 0, so events are then collected for id 0.
                var triggerWordId = 0
                val value3 = wordState.value
                val word2 = value3?.word
                val id = word2?.id
                if (id != null) {
                    triggerWordId = id
                }

                val audioEvent = FlowExtKt.a(WordEvents.collectEvents(triggerWordId), false, composer, 56)
                val currentItem = wordState.value

                composer.u(511388516)
                // On Booleans, or does not short-circuit, so both J checks run on every pass.
                // WordFavoriteAction is rebuilt when either check is true or the slot holds
                // Composer.Companion.a, and the new instance is passed to composer.o.
                val invalid = composer.J(triggerWordId) or composer.J(wordState)
                var remembered = composer.v()
                if (invalid || remembered == Composer.Companion.a) {
                    remembered = WordFavoriteAction(triggerWordId, wordState)
                    composer.o(remembered)
                }
                composer.I()
                // Unlike the favorite action, ToggleHandler is constructed anew on every pass
                // through this branch.
                val action = ToggleHandler(
                    state,
                    model,
                    viewModel,
                    context,
                    scope,
                    scaffoldState,
                    labelState,
                    wordState
                )

                // The stored value is cast to () -> Unit, so anything else in that slot throws
                // ClassCastException.
                WordDetailContent(
                    currentItem,
                    audioEvent,
                    remembered as () -> Unit,
                    action,
                    composer,
                    8,
                    0
                )
                composer.I()
            }
            androidx.media3.common.util.d.p(
                composer
            )
        }
    }
}
