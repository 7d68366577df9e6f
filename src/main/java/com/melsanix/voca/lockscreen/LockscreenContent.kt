/*
 * Composes the lock screen's layered content from the stores, states and callbacks it holds.
 * invoke reads the background path, turns it into a remembered model that falls back to the
 * bundled drawable, and passes it to jh.l0_2.a. It then hands pagerState and a LockscreenActions
 * lambda to jh.l0_2.b. On top of these it adds an overlay dialog, a row with the hint banner and
 * mission button, an error dialog, and a small top-end box bound to onClick; each of these appears
 * only while its own state allows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavController
import app.data.serializer.Event
import app.dialogs.ErrorDialog
import app.dialogs.OverlayDialog
import app.layout.LayoutSteps
import app.missions.model.Mission
import app.pager.PageState
import app.prefs.BackgroundStore
import app.prefs.HintStore
import app.ui.ClickHandler
import com.melsanix.voca.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The states are typed with star projections and cast at each read, so a value of another type
 * (for example, a non-Boolean in showHint) throws ClassCastException. showSheet, uiEvent,
 * overlayEvent and actionState are also forwarded to the action lambdas.
 */
class LockscreenContent(
    val backgroundStore: BackgroundStore,
    val pagerState: PageState,
    val context: Context,
    val navController: NavController,
    val lockState: DrawerSwipeState,
    val sheetState: ModalBottomSheetState,
    val showSheet: MutableState<*>,
    val uiEvent: MutableState<*>,
    val overlayEvent: State<*>,
    val coroutineScope: CoroutineScope,
    val viewModel: LockscreenViewModel,
    val onClick: Function0<*>,
    val actionState: MutableState<*>,
    val missions: State<*>,
    val progressEvent: State<*>,
    val showHint: MutableState<*>,
    val hintTitle: State<*>,
    val hintText: State<*>,
    val hintStore: HintStore,
    val errorState: State<*>,
    val errorCode: State<*>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0, 1 and 3 of changed are tested. A value of 2 or 6 both give 2, which lets
        // composer.i() decide whether only composer.D() runs; a value of 0 or 3 always builds the
        // whole tree.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.D()
        } else {
            val modifier = SizeKt.f(Modifier.Companion.b)
            composer.u(733328855)
            val policy = BoxKt.c(Alignment.Companion.TopStart, false, composer)
            composer.u(-1323940314)
            val density: Density = composer.K(CompositionLocalsKt.e)
            val direction: LayoutDirection = composer.K(CompositionLocalsKt.k)
            val configuration: ViewConfiguration = composer.K(CompositionLocalsKt.p)
            val factory = ComposeUiNode.Companion.b
            val boxContent = LayoutKt.a(modifier)
            // When composer.j() is not an Applier, ComposablesKt.b() is called before the node
            // steps.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.A()
            // true passes the node factory to composer.C, and false calls composer.n() instead;
            // both paths then reach composer.B() and the Updater writes of policy, density and
            // direction.
            if (composer.f()) {
                composer.C(factory)
            } else {
                composer.n()
            }
            composer.B()
            Updater.c(composer, policy, ComposeUiNode.Companion.f)
            Updater.c(composer, density, ComposeUiNode.Companion.e)
            Updater.c(composer, direction, ComposeUiNode.Companion.g)
            androidx.compose.foundation.gestures.a_2.y(
                0,
                boxContent,
                LayoutSteps.setViewConfiguration(composer, configuration, ComposeUiNode.Companion.h, composer, "composer", composer),
                composer,
                2058660585
            )
            val boxScope = BoxScopeInstance.a
            composer.u(-1619656469)
            val backgroundState = FlowExtKt.a(backgroundStore.backgroundPath, null, composer, 56)
            val background = backgroundState.value as String?
            composer.u(1157296644)
            val backgroundChanged = composer.J(background)
            var backgroundModel = composer.v()
            // The model is rebuilt only when composer.J(background) reports true or composer.v()
            // returns Composer.Companion.a. Otherwise the held state is reused, so the file check
            // below does not repeat on passes with the same path.
            if (backgroundChanged || backgroundModel === Composer.Companion.a) {
                // Uses the bundled background when no path is stored or a cached file has gone missing
                val model = runCatching {
                    val path = backgroundState.value as String?
                    if (path == null || path.length == 0) {
                        R.drawable.background2
                    } else {
                        val cachePath = backgroundState.value as String?
                        val isCached = cachePath != null &&
                            Regex("^" + context.cacheDir + "/+").containsMatchIn(cachePath)
                        // A path counts as cached when it starts with context.cacheDir plus one or
                        // more slashes. With cacheDir /data/app/cache, the path
                        // /data/app/cache/bg.jpg is cached and checked for existence, while
                        // /sdcard/bg.jpg is used as stored, with no check.
                        if (isCached) {
                            if (File(backgroundState.value as String? ?: "").exists()) {
                                backgroundState.value as String?
                            } else {
                                R.drawable.background2
                            }
                        } else {
                            backgroundState.value as String?
                        }
                    }
                }.getOrNull()
                // runCatching turns any thrown exception into null, and null falls back to
                // R.drawable.background2. The state therefore holds either an Int drawable id or a
                // String path; it is stored with composer.o and cast back to MutableState below.
                backgroundModel = SnapshotStateKt.e(model ?: R.drawable.background2)
                composer.o(backgroundModel)
            }
            composer.I()
            // jh.l0_2.a receives the model value, a SizeKt.f modifier and
            // ContentScale.Companion.a, with its other arguments at null or zero.
            jh.l0_2.a(
                (backgroundModel as MutableState<*>).value,
                null,
                SizeKt.f(Modifier.Companion.b),
                null,
                null,
                null,
                ContentScale.Companion.a,
                0.0f,
                null,
                0,
                composer,
                1573304,
                952
            )
            // The LockscreenActions lambda, keyed 972994160, carries the navigation, lock, sheet
            // and event states into the content of jh.l0_2.b.
            jh.l0_2.b(
                2,
                null,
                pagerState,
                false,
                0.0f,
                null,
                null,
                null,
                null,
                false,
                ComposableLambdaKt.b(
                    972994160,
                    composer,
                    LockscreenActions(navController, lockState, sheetState, showSheet, uiEvent, overlayEvent)
                ),
                composer,
                6,
                6,
                1018
            )
            // Each optional part (overlay, mission row, error) sits between a composer.u call with
            // its own fixed key and a composer.I call, and both calls run whether or not the part
            // is shown.
            composer.u(-1061831982)
            // The dialog shows only when overlayEvent holds an Event whose takeContent() returns
            // true; a null event, or a false or null result, shows nothing.
            val overlay = overlayEvent.value as Event?
            if (overlay != null && overlay.takeContent() == true) {
                OverlayDialog.show(
                    ZIndexModifierKt.a(Modifier.Companion.b, 1.0f),
                    LockscreenActions2(coroutineScope, viewModel, onClick, actionState, 5),
                    composer,
                    6
                )
            }
            composer.I()
            // A null missions list skips the entire row, so neither the hint banner nor the
            // mission button appears.
            val missionList = missions.value as List<*>?
            composer.u(-1061831258)
            if (missionList != null) {
                // completed is true when any element is a Mission with status "completed":
                // statuses [open, completed] give true, and an empty list gives false. An element
                // that is not a Mission throws ClassCastException.
                val currentMissions = missions.value as List<*>?
                val completed = currentMissions != null &&
                    currentMissions.any { (it as Mission).status == "completed" }
                // remaining is the Int returned by the progress event's takeContent(), or null
                // when there is no event.
                val progress = progressEvent.value as Event?
                val remaining = if (progress != null) progress.takeContent() as Int? else null
                // The same 10 sets the row's padding and the hint banner's offset while no mission
                // is completed.
                val startPadding = 10f
                val rowModifier = boxScope.b(
                    PaddingKt.j(Modifier.Companion.b, startPadding, 0.0f, 0.0f, 0.0f, 14),
                    Alignment.Companion.BottomEnd
                )
                composer.u(693286680)
                val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.Top, composer)
                composer.u(-1323940314)
                val rowDensity: Density = composer.K(CompositionLocalsKt.e)
                val rowDirection: LayoutDirection = composer.K(CompositionLocalsKt.k)
                val rowConfiguration: ViewConfiguration = composer.K(CompositionLocalsKt.p)
                val rowFactory = ComposeUiNode.Companion.b
                val rowContent = LayoutKt.a(rowModifier)
                if (composer.j() !is Applier<*>) {
                    ComposablesKt.b()
                }
                composer.A()
                if (composer.f()) {
                    composer.C(rowFactory)
                } else {
                    composer.n()
                }
                composer.B()
                Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, rowDensity, ComposeUiNode.Companion.e)
                Updater.c(composer, rowDirection, ComposeUiNode.Companion.g)
                LayoutSteps.startContent(
                    0,
                    rowContent,
                    LayoutSteps.setViewConfiguration(composer, rowConfiguration, ComposeUiNode.Companion.h, composer, "composer", composer),
                    composer,
                    2058660585,
                    -2123851050
                )
                composer.u(775532411)
                // The hint banner needs both a null remaining and showHint true; for example,
                // remaining 3 hides it even with showHint set. Its offset is 0 once a mission is
                // completed and 10 otherwise.
                if (remaining == null && showHint.value as Boolean) {
                    LockscreenPanels.HintBanner(
                        0,
                        0,
                        composer,
                        OffsetKt.b(Modifier.Companion.b, if (completed) 0f else startPadding, 0.0f, 2),
                        hintTitle.value as String?,
                        hintText.value as String?,
                        LockscreenActions3(coroutineScope, hintStore, 1)
                    )
                }
                composer.I()
                // The mission button appears whenever missions is non-null. It receives completed,
                // remaining (which may be null) and a LockscreenActions2 that carries context.
                LockscreenPanels.MissionButton(
                    PaddingKt.j(Modifier.Companion.b, 0.0f, 0.0f, 0.0f, 80f, 7),
                    completed,
                    remaining,
                    LockscreenActions2(coroutineScope, viewModel, onClick, context, 6),
                    composer,
                    6,
                    0
                )
                androidx.compose.foundation.gestures.a_2.A(composer)
            }
            composer.I()
            composer.u(-1061828869)
            // Unlike the overlay, the error event's content is read directly rather than through
            // takeContent(), and it must be a non-null Boolean. errorCode may be any Number; for
            // example, 404L becomes 404 for ErrorDialog.show.
            val error = errorState.value as Event?
            if (error != null && error.content as Boolean) {
                ErrorDialog.show(
                    null,
                    (errorCode.value as Number).toInt(),
                    ShowErrorAction(7, coroutineScope, viewModel),
                    composer,
                    0,
                    1
                )
            }
            composer.I()
            // A content-less box aligned to the top end, sized through SizeKt.u with 16 and
            // SizeKt.e, carries a ClickHandler built from onClick.
            BoxKt.a(
                ComposedModifierKt.b(
                    boxScope.b(SizeKt.e(SizeKt.u(Modifier.Companion.b, 16f)), Alignment.Companion.TopEnd),
                    ClickHandler(7, onClick)
                ),
                composer,
                0
            )
            composer.I()
            composer.I()
            composer.p()
            composer.I()
            composer.I()
        }
    }
}
