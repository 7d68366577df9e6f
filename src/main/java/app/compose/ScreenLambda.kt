/*
 * Holds three arguments, two Int masks and a marker, and when invoked with a Composer calls the
 * composable that the marker selects. Four constructors fill the same fields in different orders.
 * The first fixes marker 5 for three strings, the second fixes marker 13, the third puts a
 * Modifier in slot2, and the fourth stores its arguments in call order with any marker. render
 * must cast each slot to the type its constructor stored there. Markers 0 to 15 each have a
 * target, and any other value reaches TensorUtils.trackScreen. Most branches pass
 * updateChangedFlags(changedMask or 1) and changedFlags unchanged, while markers 5 and 13 swap the
 * two masks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import ads.ui.PointBadgeComponents
import app.config.RoulettePrize
import app.content.ContentSection
import app.function.ThreeArgFunction
import app.home.alarm.ActionGrid
import app.home.alarm.BannerSection
import app.links.TextInfoCard
import app.mission.dialog.MissionRewardCompleteDialog
import app.mission.dialog.PointAmountText
import app.model.ContentState
import app.navigation.TitledScreen
import app.onboarding.OnboardingDialog
import app.ops.TensorUtils
import app.points.PointInfo
import app.calendar.CalendarPicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.home.setting.CategorySection
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenText
import com.melsanix.voca.lockscreen.drawer.DrawerActionRow
import com.melsanix.voca.lockscreen.drawer.DrawerHost
import com.melsanix.voca.lockscreen.drawer.DrawerScreen

/**
 * Recompose callback shared by several screens; [marker] selects which composable
 * is called again with the stored arguments.
 */
class ScreenLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * The first two constructors fix the marker; in the other two the caller supplies it.
     */
    private val marker: Int
    /**
     * changedMask normally gets the 1 bit and goes through updateChangedFlags, while changedFlags
     * is passed unchanged. Under markers 5 and 13 the roles are reversed.
     */
    private val changedMask: Int
    private val changedFlags: Int
    private val slot1: Any?
    private val slot2: Any?
    private val slot3: Any?

    constructor(
        changedMask: Int,
        changedFlags: Int,
        first: String?,
        second: String?,
        third: String?
    ) : super(2) {
        // Marker 5 renders TextInfoCard, which takes three strings, so this constructor needs no
        // marker argument.
        marker = 5
        this.changedMask = changedMask
        slot1 = first
        slot2 = second
        slot3 = third
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier?,
        pointInfo: PointInfo?,
        changedMask: Int,
        callback: Function1<Any?, Unit>?,
        changedFlags: Int
    ) : super(2) {
        // PointRow takes the Modifier first and the PointInfo second, and render reads them from
        // slot2 and then slot1, which is why they are stored crosswise here.
        marker = 13
        slot2 = modifier
        slot1 = pointInfo
        this.changedMask = changedMask
        slot3 = callback
        this.changedFlags = changedFlags
    }

    /**
     * modifier goes to slot2, which render reads as a Modifier under markers 0, 4, 7, 11, 13, 14
     * and 15. first goes to slot1 and second goes to slot3.
     */
    constructor(
        modifier: Modifier?,
        first: Any?,
        second: Any?,
        changedMask: Int,
        changedFlags: Int,
        marker: Int
    ) : super(2) {
        this.marker = marker
        slot2 = modifier
        slot1 = first
        slot3 = second
        this.changedMask = changedMask
        this.changedFlags = changedFlags
    }

    /**
     * Stores the arguments in call order, which suits targets that take slot1, slot2 and slot3 in
     * that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        changedMask: Int,
        changedFlags: Int,
        marker: Int
    ) : super(2) {
        this.marker = marker
        slot1 = first
        slot2 = second
        slot3 = third
        this.changedMask = changedMask
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, flags: Int) {
        when (marker) {
            // slot1 is the receiver and slot3 is cast without ?, so under marker 0 both must be
            // non-null.
            0 -> (slot1 as SnackbarComposables).PaddedBox(
                slot2 as Modifier?,
                slot3 as ThreeArgFunction,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            1 -> BannerSection(
                slot1 as FirebaseAnalytics?,
                slot2 as BannerConfig?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            2 -> ActionGrid(
                slot1 as BannerConfig?,
                slot2 as List<*>?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            3 -> CategorySection(
                slot1 as WordCategory?,
                slot2 as WordCategoryItem?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            // CalendarPicker takes the two masks and the composer first, then the Modifier from
            // slot2, a List from slot1 and a two-argument callback from slot3.
            4 -> CalendarPicker(
                updateChangedFlags(changedMask or 1),
                changedFlags,
                composer,
                slot2 as Modifier?,
                slot1 as List<*>?,
                slot3 as Function2<Any?, Any?, Unit>?
            )
            // Here changedMask goes first as it is, and changedFlags is the mask given the 1 bit,
            // which is the reverse of most branches.
            5 -> TextInfoCard(
                changedMask,
                slot1 as String?,
                slot2 as String?,
                slot3 as String?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> TitledScreen(
                slot1 as String?,
                slot2 as String?,
                slot3 as NavController?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            7 -> LockscreenText(
                slot2 as Modifier?,
                slot1 as Dp?,
                slot3 as String?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            8 -> DrawerActionRow(
                slot1 as Int?,
                slot2 as Function0<Unit>?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            9 -> DrawerScreen(
                slot1 as DrawerSwipeState?,
                slot2 as NavController?,
                slot3 as Function2<Any?, Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            // slot3 is a Boolean? here rather than a callback.
            10 -> DrawerHost(
                slot1 as DrawerSwipeState?,
                slot2 as NavController?,
                slot3 as Boolean?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            11 -> ContentSection(
                slot2 as Modifier?,
                slot1 as ContentState?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            12 -> OnboardingDialog.ShowDialog(
                slot1 as RoulettePrize?,
                slot2 as Function0<Unit>?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            // This is the same mask swap as marker 5: changedMask is passed raw in third place,
            // and changedFlags goes through updateChangedFlags.
            13 -> PointBadgeComponents.PointRow(
                slot2 as Modifier?,
                slot1 as PointInfo?,
                changedMask,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            14 -> MissionRewardCompleteDialog(
                slot2 as Modifier?,
                slot1 as Int?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            // slot1 holds the TextStyle and slot3 carries an Int?. Past this branch, any marker
            // above 15 or below 0 calls TensorUtils.trackScreen with slot1 uncast.
            15 -> PointAmountText(
                slot2 as Modifier?,
                slot1 as TextStyle?,
                slot3 as Int?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
            else -> TensorUtils.trackScreen(
                slot1,
                slot2 as FirebaseAnalytics?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1),
                changedFlags
            )
        }
    }

    /**
     * This is the runtime entry point; it passes the composer and its changed value straight to
     * render.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
