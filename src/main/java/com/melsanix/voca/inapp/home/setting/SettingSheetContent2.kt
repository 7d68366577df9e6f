/*
 * Shows one of three screens inside a ModalBottomSheetLayout with rounded top corners. The public
 * constructor that builds the instance fixes which screen it is. Each public constructor takes
 * differently typed arguments and stores them in the same loosely typed private fields, so what
 * stateK, stateN, stateO, stateP, stateI and viewModel hold depends on kind. content() casts those
 * fields back to the types the matching constructor accepted, so a constructor and its branch must
 * be changed together or the casts fail at composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.CategoryList
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.fortune.courseSheetContent
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserRepository as UserPreferences
import app.signin.PermissionSheetContent
import app.signin.SignupComposables

/**
 * The only place kind is set. The public constructors pass 0, 1 or 2, and content() branches on
 * that value.
 */
internal class SettingSheetContent2 private constructor(
    private val kind: Int,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<*>,
    private val context: Context,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val stateK: Any?,
    private val viewModel: Any?,
    private val stateN: Any?,
    private val stateO: Any?,
    private val stateP: Any?,
    private val stateI: Any?,
) {
    /**
     * kind 1 is a course sheet over SettingScreenContent2. Every slot is a MutableState that
     * content() narrows to WordCategoryItem?, Boolean, String or CategoryList? state, so callers
     * must pass states of exactly those value types.
     */
    constructor(
        context: Context,
        sheetState: ModalBottomSheetState,
        state: MutableState<*>,
        stateI: MutableState<*>,
        stateO: MutableState<*>,
        stateP: MutableState<*>,
        stateK: MutableState<*>,
        stateN: MutableState<*>,
        navController: NavController,
        viewModel: SettingViewModel,
        scope: CoroutineScope
    ) : this(
        kind = 1,
        sheetState = sheetState,
        state = state,
        context = context,
        navController = navController,
        scope = scope,
        stateK = stateK,
        viewModel = viewModel,
        stateN = stateN,
        stateO = stateO,
        stateP = stateP,
        stateI = stateI
    )

    /**
     * kind 2 is the permission sheet. The launchers, the permission array, the preferences and a
     * String that rides in the viewModel slot reach PermissionSheetContent unchanged.
     */
    constructor(
        sheetState: ModalBottomSheetState,
        state: MutableState<*>,
        stateK: ManagedActivityResultLauncher<*, *>,
        stateN: Array<String>,
        context: Context,
        scope: CoroutineScope,
        stateO: ManagedActivityResultLauncher<*, *>,
        stateP: UserPreferences,
        navController: NavController,
        viewModel: String,
        stateI: ManagedActivityResultLauncher<*, *>,
    ) : this(
        kind = 2,
        sheetState = sheetState,
        state = state,
        context = context,
        navController = navController,
        scope = scope,
        stateK = stateK,
        viewModel = viewModel,
        stateN = stateN,
        stateO = stateO,
        stateP = stateP,
        stateI = stateI
    )

    /**
     * kind 0 is the settings sheet. navController is nullable in this signature but is forced with
     * !!, so passing null throws NullPointerException when the object is built, not later during
     * composition.
     */
    constructor(
        sheetState: ModalBottomSheetState,
        viewModel: SettingViewModel,
        state: MutableState<*>,
        context: Context,
        navController: NavController?,
        scope: CoroutineScope,
        stateP: UserPreferences,
        stateN: State<*>,
        stateK: State<*>,
        stateO: State<*>,
        stateI: MutableState<*>,
    ) : this(
        kind = 0,
        sheetState = sheetState,
        state = state,
        context = context,
        navController = navController!!,
        scope = scope,
        stateK = stateK,
        viewModel = viewModel,
        stateN = stateN,
        stateO = stateO,
        stateP = stateP,
        stateI = stateI
    )

    /**
     * Builds the layout for this instance's kind. One shape value is created per composition and
     * used by whichever branch runs.
     */
    @Composable
    fun content() {
        val sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp)
        // Because only the constructors above set kind, the else branch is reached only for kind
        // 2.
        when (kind) {
            0 -> {
                // The sheet shows ScrollStateCollector, which is fed stateK, the view model and
                // the preferences. The body shows SheetContentBody with stateN, stateO and the
                // mutable stateI. Both receive the same sheetState, so either one can open or
                // close the sheet.
                ModalBottomSheetLayout(
                    sheetState = sheetState,
                    sheetContent = {
                        ScrollStateCollector(
                            stateK as State<*>,
                            viewModel as SettingViewModel,
                            state,
                            context,
                            scope,
                            stateP as UserPreferences,
                            navController,
                            sheetState,
                        )
                    },
                    content = {
                        SheetContentBody(
                            navController,
                            stateN as State<*>,
                            stateO as State<*>,
                            scope,
                            state,
                            viewModel as SettingViewModel,
                            stateI as MutableState<*>,
                            sheetState,
                        )
                    },
                    sheetShape = sheetShape
                )
            }

            1 -> {
                // courseSheetContent returns a function that is applied to the sheet's receiver
                // scope. SettingScreenContent2 is constructed and invoked on the spot on every
                // recomposition of the body.
                ModalBottomSheetLayout(
                    sheetState = sheetState,
                    sheetContent = {
                        courseSheetContent(context, state as MutableState<String>)(this)
                    },
                    content = {
                        SettingScreenContent2(
                            context,
                            sheetState,
                            stateI as MutableState<WordCategoryItem?>,
                            state as MutableState<WordCategoryItem?>,
                            stateO as MutableState<Boolean>,
                            stateP as MutableState<WordCategoryItem?>,
                            stateK as State<CategoryList?>,
                            stateN as State<Boolean>,
                            navController,
                            viewModel as SettingViewModel,
                            scope
                        )()
                    },
                    sheetShape = sheetShape
                )
            }

            else -> {
                // The body here is not a normal composable call: contentLambda is invoked by hand
                // with the current composer and 0 as its second argument.
                ModalBottomSheetLayout(
                    sheetState = sheetState,
                    sheetContent = {
                        @Suppress("UNCHECKED_CAST")
                        PermissionSheetContent(
                            state as MutableState<Int>,
                            stateK as ManagedActivityResultLauncher<Array<String>, *>,
                            stateN as Array<String>,
                            context,
                            scope,
                            stateO as ManagedActivityResultLauncher<*, *>,
                            stateP as UserPreferences,
                            navController,
                            viewModel as String,
                            stateI as ManagedActivityResultLauncher<*, *>,
                        )(this)
                    },
                    content = { SignupComposables.contentLambda.invoke(currentComposer, 0) },
                    sheetShape = sheetShape
                )
            }
        }
    }
}
