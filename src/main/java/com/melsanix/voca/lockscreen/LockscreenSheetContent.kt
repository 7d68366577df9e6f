/*
 * Builds the lockscreen by nesting layers chosen by contentMode: a value above 2 wraps everything
 * in a modal bottom sheet, 2 switches to right-to-left layout, 1 adds the drawer, and 0 switches
 * back to left-to-right and draws LockscreenContent. Each layer composes a new
 * LockscreenSheetContent with the next lower mode and passes almost every field straight down, so
 * one outer instance reaches mode 0 in at most four steps. The three MutableState<Boolean> fields
 * change places on the way down. navController also changes meaning: the bottom sheet uses it as a
 * result launcher and gives the nested layers an ActionRunner instead.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore
import app.ui.compose.LoadState
import app.fortune.ActionRunner
import com.melsanix.voca.inapp.post.PostBoxComposableContent
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the nested layers need, and only contentMode, the three reordered states and
 * navController differ between levels. Several names do not match their types, for example
 * studySettingsState is a NavController and homeState is a Context, so go by the type when wiring
 * a caller.
 */
class LockscreenSheetContent(
    val contentMode: Int,
    val fortuneComponent: DrawerEventHandler,
    val studySettingsState: NavController,
    val homeState: Context,
    val scaffoldState: ModalBottomSheetState,
    val coroutineScope: CoroutineScope,
    // A click callback in modes 0 to 2, the result launcher in the bottom sheet mode
    val navController: Any,
    val preferences: HomeMessageVisibilityStore,
    val initialContent: MutableState<Boolean>,
    val showLockContent: MutableState<Boolean>,
    val email: MutableState<Boolean>,
    val sheetData: StudySettingsStore,
    val coroutineScopeState: LoadState,
    val cephSetting: State<Boolean>,
    val gptSetting: LockscreenViewModel,
    val prefs: State<Boolean>,
    val navPrefs: State<Boolean>,
    val navArgs: MutableState<String>,
    val popUpTo: State<String>,
    val viewState: State<Boolean>,
    val updatedInt: State<Int?>,
    val extraFlagState: State<Boolean>
) {
    /**
     * Composes the layer for contentMode and recurses by calling renderContent on a new instance,
     * so a change to the outer mode reshapes the whole stack.
     */
    @Composable
    fun renderContent() {
        // Every value other than 0, 1 and 2, negative ones included, takes the bottom sheet
        // branch.
        when (contentMode) {
            // Forcing Ltr matters because mode 2 above sets Rtl, and LockscreenContent would
            // otherwise inherit it. navController is cast to () -> Unit here, which throws
            // ClassCastException for a value that is not a function.
            0 -> CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = {
                      LockscreenContent(
                            sheetData,
                            coroutineScopeState,
                            homeState,
                            studySettingsState,
                            fortuneComponent,
                            scaffoldState,
                            initialContent,
                            showLockContent,
                            cephSetting,
                            coroutineScope,
                            gptSetting,
                            navController as () -> Unit,
                            email,
                            prefs,
                            navPrefs,
                            navArgs,
                            popUpTo,
                            viewState,
                            preferences,
                            updatedInt,
                            extraFlagState
                        )
                }
            )

            // The drawer content gets this level's initialContent, and fortuneComponent serves as
            // both the drawer state and a drawer content argument. If the bottom sheet starts with
            // (initialContent I, showLockContent S, email E), this level holds (E, S, I), so the
            // drawer sees E and LockscreenContent receives (S, I, E).
            1 -> ModalDrawer(
                drawerContent = {
                    LockscreenDrawerContent(fortuneComponent, studySettingsState, initialContent, 0).renderContent()
                },
                drawerState = fortuneComponent,
                content = {
                    // The three mutable states rotate places for the left-to-right content
                    LockscreenSheetContent(
                        contentMode = 0,
                        fortuneComponent = fortuneComponent,
                        studySettingsState = studySettingsState,
                        homeState = homeState,
                        scaffoldState = scaffoldState,
                        coroutineScope = coroutineScope,
                        navController = navController,
                        preferences = preferences,
                        initialContent = showLockContent,
                        showLockContent = email,
                        email = initialContent,
                        sheetData = sheetData,
                        coroutineScopeState = coroutineScopeState,
                        cephSetting = cephSetting,
                        gptSetting = gptSetting,
                        prefs = prefs,
                        navPrefs = navPrefs,
                        navArgs = navArgs,
                        popUpTo = popUpTo,
                        viewState = viewState,
                        updatedInt = updatedInt,
                        extraFlagState = extraFlagState
                    ).renderContent()
                }
            )

            // Everything composed under this provider reads LayoutDirection.Rtl unless it sets its
            // own, as mode 0 does. This level passes every field down unchanged.
            2 -> CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = {
                     LockscreenSheetContent(
                        contentMode = 1,
                        fortuneComponent = fortuneComponent,
                        studySettingsState = studySettingsState,
                        homeState = homeState,
                        scaffoldState = scaffoldState,
                        coroutineScope = coroutineScope,
                        navController = navController,
                        preferences = preferences,
                        initialContent = initialContent,
                        showLockContent = showLockContent,
                        email = email,
                        sheetData = sheetData,
                        coroutineScopeState = coroutineScopeState,
                        cephSetting = cephSetting,
                        gptSetting = gptSetting,
                        prefs = prefs,
                        navPrefs = navPrefs,
                        navArgs = navArgs,
                        popUpTo = popUpTo,
                        viewState = viewState,
                        updatedInt = updatedInt,
                        extraFlagState = extraFlagState
                    ).renderContent()
                }
            )

            else -> {
                // A new runner is created on each composition of this branch. It replaces
                // navController for the nested layers, and mode 0 then uses it as the click
                // callback.
                val lockActionHandler = ActionRunner(14, coroutineScope, fortuneComponent, preferences)
                // Only the top corners are rounded, at 36 dp. The post box gets the outer
                // initialContent and showLockContent and casts navController to a result launcher,
                // so a caller in this mode must pass a ManagedActivityResultLauncher.
                ModalBottomSheetLayout(
                    sheetContent = {
                        PostBoxComposableContent(
                            initialContent,
                            showLockContent,
                            scaffoldState,
                            homeState,
                            navController as ManagedActivityResultLauncher<*, *>
                        )
                    },
                    sheetState = scaffoldState,
                    sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp),
                    content = {
                        // initialContent and email swap places for the nested content
                        LockscreenSheetContent(
                            contentMode = 2,
                            fortuneComponent = fortuneComponent,
                            studySettingsState = studySettingsState,
                            homeState = homeState,
                            scaffoldState = scaffoldState,
                            coroutineScope = coroutineScope,
                            navController = lockActionHandler,
                            preferences = preferences,
                            initialContent = email,
                            showLockContent = showLockContent,
                            email = initialContent,
                            sheetData = sheetData,
                            coroutineScopeState = coroutineScopeState,
                            cephSetting = cephSetting,
                            gptSetting = gptSetting,
                            prefs = prefs,
                            navPrefs = navPrefs,
                            navArgs = navArgs,
                            popUpTo = popUpTo,
                            viewState = viewState,
                            updatedInt = updatedInt,
                            extraFlagState = extraFlagState
                        ).renderContent()
                    }
                )
            }
        }
    }
}
