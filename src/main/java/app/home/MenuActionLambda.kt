/*
 * Maps a fixed integer index to one value passed to a single callback, so one handler type can
 * serve menu items, routes, lock-screen keys and dialog buttons.
 */
package app.home

import app.home.alarm.MenuItem
import app.home.alarm.ClickHandler.MenuItemAction
import app.home.alarm.ClickHandler.RouteAction
import app.mission.dialog.ButtonClickDismissD
import app.mission.dialog.CancelDialogAction
import app.mission.dialog.ConfirmDialogAction
import app.mission.dialog.DismissDialogAction
import app.navgraph.NavRoute
import app.shop.sheet.RouteNavigation
import com.melsanix.voca.lockscreen.LockScreenActionKey

class MenuActionLambda(private val index: Int, private val callback: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Indexes 0, 11 and 17 all send false, and 12 sends true. Because the callback takes
            // Any, these Booleans and the action objects below all arrive through the same
            // parameter.
            0 -> callback(false)
            1 -> callback(MenuItemAction(MenuItem.BENEFIT))
            2 -> callback(MenuItemAction(MenuItem.INVITE_FRIENDS))
            3 -> callback(MenuItemAction(MenuItem.SHOPPING))
            4 -> callback(MenuItemAction(MenuItem.ROULETTE))
            5 -> callback(MenuItemAction(MenuItem.TO_YOU))
            6 -> callback(MenuItemAction(MenuItem.COUPON))
            7 -> callback(MenuItemAction(MenuItem.USE_MANUAL))
            8 -> callback(RouteAction(NavRoute.MyPage))
            // Indexes 9 and 10 pass route names as plain strings wrapped in RouteNavigation, while
            // index 8 uses a NavRoute value.
            9 -> callback(RouteNavigation("CashHistory"))
            10 -> callback(RouteNavigation("Coupon"))
            11 -> callback(false)
            12 -> callback(true)
            13 -> callback(LockScreenActionKey.reset)
            14 -> callback(LockScreenActionKey.none)
            15 -> callback(LockScreenActionKey.show)
            16 -> callback(LockScreenActionKey.hide)
            17 -> callback(false)
            18 -> callback(ButtonClickDismissD)
            // Indexes 19, 20, 21 and 23 all send DismissDialogAction.
            19 -> callback(DismissDialogAction)
            20 -> callback(DismissDialogAction)
            21 -> callback(DismissDialogAction)
            22 -> callback(ConfirmDialogAction)
            // Any index above 23, and any negative index, falls through to CancelDialogAction.
            23 -> callback(DismissDialogAction)
            else -> callback(CancelDialogAction)
        }
    }
}
