/*
 * Stores three arguments and a changed mask, and when invoked with a Composer calls one of fifteen
 * composables, chosen by mode, with the arguments cast back to their types. invoke hands the call
 * straight to render, which picks the branch. Modes 0 to 13 each map to one composable, and every
 * other value, negative ones included, falls to SocialLoginButtons. Every branch passes the stored
 * mask with the 1 bit set through updateChangedFlags, so each re-run sees the same change
 * information. The slot order must match the target's parameter order, because a mismatched type
 * fails at the cast with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.facebook.appevents.i_2
import com.melsanix.data.Alarm
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.study.Quiz
import com.melsanix.data.study.TodayStudyWordList
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.QuizCard
import com.melsanix.voca.lockscreen.drawer.DrawerContent
import com.melsanix.voca.lockscreen.drawer.TodayWordsSection
import com.melsanix.voca.ui.ad.dialog.AdBannerDialogActivity
import kotlin.jvm.internal.Lambda
import app.function.FiveArgFunction
import app.function.FourArgFunction
import app.home.alarm.AlarmItem
import app.home.alarm.BannerRoute
import app.items.DisplayItemCard
import app.links.SheetNavigationContent
import app.mission.dialog.AdInterface
import app.model.DisplayItem
import app.points.PointInfo
import app.quiz.QuizAnswerSection
import app.shop.ShopFragment
import app.shop.sheet.ShopBottomSheets
import app.shop.sheet.BannerSection as ShopBannerSection
import app.signin.SocialLoginButtons

/**
 * Recompose callback shared by several screens; [mode] selects which composable
 * is called again with the stored arguments.
 */
class RouteLambda(
    private val changedMask: Int,
    private val mode: Int,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The composer passed in here is the one that every branch renders into.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        when (mode) {
            // All three casts lack ?, so mode 0 needs a non-null SnackbarComposables receiver,
            // SnackbarData and FiveArgFunction. A null in any of these slots makes its cast throw
            // before SnackbarHost runs.
            0 -> (slot1 as SnackbarComposables).SnackbarHost(
                slot2 as SnackbarData,
                slot3 as FiveArgFunction,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            // From here on most casts are nullable, so a null slot passes through as null instead
            // of failing the cast.
            1 -> DisplayItemCard(
                slot1 as DisplayItem?,
                slot2 as Int?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            2 -> AlarmItem(
                slot1 as Alarm?,
                slot2 as HomeViewModel?,
                slot3 as NavController?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            3 -> BannerRoute(
                slot1 as NavController?,
                slot2 as Function1<Any?, Unit>?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            // Modes 4 and 5 both take the shop fragment and the sheet state in the first two
            // slots. They differ in the third slot: a callback for mode 4 and a NavController for
            // mode 5.
            4 -> ShopBottomSheets.ConfirmPurchaseContent(
                slot1 as ShopFragment?,
                slot2 as ModalBottomSheetState?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            5 -> ShopBottomSheets.CacheShortageContent(
                slot1 as ShopFragment?,
                slot2 as ModalBottomSheetState?,
                slot3 as NavController?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            6 -> ShopBannerSection(
                slot1 as BannerConfig?,
                slot2 as Function1<Any?, Unit>?,
                slot3 as Context?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            7 -> SheetNavigationContent(
                slot1 as ModalBottomSheetState?,
                slot2 as NavController?,
                slot3 as String?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            // Both state slots are cast to MutableState<*>, with no check on the type the state
            // holds.
            8 -> QuizCard(
                slot1 as Quiz?,
                slot2 as MutableState<*>?,
                slot3 as MutableState<*>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            9 -> TodayWordsSection(
                slot1 as TodayStudyWordList?,
                slot2 as String?,
                slot3 as Function1<Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            10 -> DrawerContent(
                slot1 as DrawerSwipeState?,
                slot2 as NavController?,
                slot3 as Function2<Any?, Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            11 -> QuizAnswerSection(
                slot1 as Quiz?,
                slot2 as String?,
                slot3 as Function0<Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            // As in mode 0, slot1 is a receiver cast without ?, so it must be a non-null
            // AdBannerDialogActivity.
            12 -> (slot1 as AdBannerDialogActivity).DialogContent(
                slot2 as Intent?,
                slot3 as Function2<Any?, Any?, Unit>?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            // The slots carry a PointInfo, an AdInterface and a FourArgFunction to i_2.a, in that
            // order.
            13 -> i_2.a(
                slot1 as PointInfo?,
                slot2 as AdInterface?,
                slot3 as FourArgFunction?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
            else -> SocialLoginButtons(
                slot1 as Modifier?,
                slot2 as Context?,
                slot3 as NavController?,
                composer,
                updateChangedFlags(changedMask or 1)
            )
        }
    }

    /**
     * The runtime calls this with the composer and a changed value. The arity of 2 given to Lambda
     * matches these two parameters.
     */
    override fun invoke(composer: Composer, changedMask2: Int) {
        render(composer, changedMask2)
    }
}
