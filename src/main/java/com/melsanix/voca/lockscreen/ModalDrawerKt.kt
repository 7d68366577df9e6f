package com.melsanix.voca.lockscreen

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.swipeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * 모달 드로어의 애니메이션을 컨트롤하기 위한 오브젝트.
 */
val DrawerAnimationSpec = TweenSpec<Float>(durationMillis = 100)

/**
 * Modal navigation drawer with a scrim over the rest of the content.
 *
 * @param drawerContent composable that represents content inside the drawer
 * @param modifier optional modifier for the drawer
 * @param drawerState state of the drawer
 * @param gesturesEnabled whether the drawer can be interacted by gestures
 * @param drawerShape shape of the drawer sheet
 * @param drawerElevation drawer sheet elevation
 * @param drawerBackgroundColor background color to be used for the drawer sheet
 * @param drawerContentColor color of the content to be used inside the drawer sheet
 * @param scrimColor color of the scrim that obscures content when the drawer is open
 * @param content content of the rest of the UI
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalDrawer(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerSwipeState = rememberDrawerState(initialValue = DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    scrimColor: Color = DrawerDefaults.scrimColor,
    content: @Composable () -> Unit
) {
    // Closing is a suspend call, so the tap callback launches it in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // The children stack in order, so the drawer sits above the scrim, and the scrim sits above
    // the content.
    BoxWithConstraints(modifier.fillMaxSize()) {
        Box(Modifier.swipeable(
            state = drawerState.swipeableState,
            // Closed leaves the sheet one width to the left, open lays it over the content.
            anchors = mapOf(-constraints.maxWidth.toFloat() to DrawerValue.Closed, 0f to DrawerValue.Open),
            thresholds = defaultFractionalThreshold,
            orientation = Orientation.Horizontal,
            enabled = gesturesEnabled
        )) {
            Box { content() }
        Scrim(
            open = drawerState.isOpen(),
            onClose = {
                if (gesturesEnabled) {
                    // With gestures disabled, scrim taps are still caught but leave the drawer
                    // open.
                    scope.launch { drawerState.close() }
                }
            },
            fraction = { if (drawerState.isOpen()) 1f else 0f },
            color = scrimColor
        )
        Surface(
            modifier = Modifier.fillMaxHeight().offset { IntOffset(drawerState.swipeableState.offset.value.roundToInt(), 0) },
            shape = drawerShape,
            color = drawerBackgroundColor,
            contentColor = drawerContentColor,
            elevation = drawerElevation
        ) {
            // The drawer content fills the sheet, so its own layout sets what is visible.
            Column(Modifier.fillMaxSize(), content = drawerContent)
        }
        }
    }
}

@Composable
fun Scrim(
    open: Boolean,
    onClose: () -> Unit,
    fraction: () -> Float,
    color: Color
) {
    // The scrim intercepts taps only while open. When closed, the plain Modifier lets touches
    // reach the content below.
    val dismissDrawer = if (open) {
        // Keyed on onClose, so the tap detector restarts whenever a new callback is passed.
        Modifier.pointerInput(onClose) { detectTapGestures { onClose() } }
            .semantics(mergeDescendants = true) {
                // This gives accessibility services a click action that closes the drawer, and
                // returning true reports the click as handled.
                onClick {
                    onClose()
                    true
                }
            }
    } else {
        Modifier
    }

    Canvas(Modifier.fillMaxSize().then(dismissDrawer)) {
        // At alpha 0 the rect draws nothing, so a closed scrim is invisible.
        drawRect(color, alpha = fraction())
    }
}

/**
 * Create and [remember] a [DrawerSwipeState].
 *
 * @param initialValue The initial value of the state
 * @param confirmStateChange Optional callback invoked to confirm or veto a pending state change
 */
@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true }
): DrawerSwipeState {
    // The Saver lets the open or closed value survive configuration changes and process
    // recreation.
    return rememberSaveable(
        saver = DrawerSwipeState.Saver(confirmStateChange = confirmStateChange)
    ) {
        // initialValue applies only when there is no saved state to restore.
        DrawerSwipeState(initialValue, confirmStateChange = confirmStateChange)
    }
}
