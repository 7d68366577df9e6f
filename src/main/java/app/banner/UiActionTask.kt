/*
 * Packs one of many UI callbacks into a single zero-argument function object: four untyped slots
 * hold the values each callback needs, and actionId picks which callback runs when it is invoked.
 * Action 0 builds and returns a BannerLoader, and every other id runs execute, which returns Unit.
 * Each branch of execute casts the slots to the types it expects. Most branches either navigate
 * through a view model or NavController, or launch a coroutine on a scope held in one slot with
 * the other slots as inputs. A caller must fill each slot with the type its actionId's branch
 * reads, or the cast throws ClassCastException when the callback runs.
 */
package app.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.banner2.BannerLoader
import app.function.ThreeArgFunction
import coupon.ui.RedeemCouponAction
import app.home.launchIntentSuspend
import app.home.NavOptionsDispatcher
import app.lockscreen.SavePreferencesAction
import app.mission.dialog.AdInterface
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.shop.sheet.GoodsDetailNavigation
import app.shop.sheet.RouteNavigation
import app.shop.sheet.ShowPaymentSheetEffect
import app.signin.verifyCoroutine
import app.lanrerix.ui.NavigateToLanreRixCoroutine
import app.lanrerix.ui.openLanreRixDetail
import app.lanrerix.ui.LanreRixNavigateEffect
import app.study.serializers.AllWord
import app.study.serializers.BookmarkWord
import app.study.serializers.WrongWord
import app.toast.ToastHelper
import bitflags.AdLoadStateFailed
import bitflags.FlagSet2
import com.applovin.mediation.MaxAdViewAdListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.Coupon
import com.melsanix.data.config.BannerItem
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.R
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.benefit.showOverlay
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.CloseBottomSheet
import com.melsanix.voca.inapp.home.setting.ObserveLockScreenCoroutine
import com.melsanix.voca.inapp.home.setting.ResetAndPopBack
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.drawer.AddedSnackbarEffect
import com.melsanix.voca.lockscreen.drawer.BannerLoadCoroutine
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared holder for several UI callbacks; actionId selects which one runs.
class UiActionTask(val arg1: Any?, val arg0: Any?, val arg2: Any?, val arg3: Any?, val actionId: Int) : Lambda<Any?>(0), Function0<Any?> {

   /**
    * Lets callers pass the context before the scope. The scope is stored in arg1 and the context
    * in arg0, which are the slots that branches such as 4, 7, 14 and 16 read them from.
    */
   constructor(context: Context, scope: CoroutineScope, arg2: Any?, arg3: Any?, actionId: Int) : this(scope, context, arg2, arg3, actionId)

   override fun invoke(): Any? {
       // Only id 0 returns a value. Here arg1 must be a three-argument function that turns the
       // context in arg0, the string in arg2 and the optional listener in arg3 into a
       // BannerLoader.
       return if (this.actionId == 0) {
           (this.arg1 as Function3<Context, String, MaxAdViewAdListener?, BannerLoader>).invoke(this.arg0 as Context, this.arg2 as String, this.arg3 as MaxAdViewAdListener?) as BannerLoader
       } else {
           // Every other id runs only for its side effects, so the caller always gets Unit back.
           this.execute()
           Unit
       }
   }
   fun execute(){
       // Ids 1 to 16 have their own branches. Any other id, including 0 if execute is called
       // directly, falls through to the ad-load branch at the end.
       when(this.actionId) {
           1 -> {
               // The states are read at click time. A null or empty string in arg0, or a null,
               // empty or "0" string in arg2, leads to the new-user page. Otherwise a true arg3
               // shows the overlay, and anything else, including null, opens the old-user page
               // with false. The view model is refreshed after every outcome.
               val arg0 = this.arg0 as State<*>
               if ((arg0.value as String?).isNullOrEmpty()){
                   (this.arg1 as BenefitViewModel).navigate("FortuneStarNewUserPage")
               } else {
                   val arg = this.arg2 as State<*>
                   if ((arg.value as String?).isNullOrEmpty()||(arg.value as String?)=="0"){
                       (this.arg1 as BenefitViewModel).navigate("FortuneStarNewUserPage")
                   } else if(((this.arg3 as State<*>).value as Boolean?)==true){
                       val model = this.arg1 as BenefitViewModel
                       model.showOverlay()
                   } else {
                       (this.arg1 as BenefitViewModel).navigate("FortuneStarOldUserPage/false")
                   }
               }
               (this.arg1 as BenefitViewModel).refresh()
           }
           2 -> {
               // The checks are the same as in action 1, but the new-user case raises the flag in
               // arg3 instead of navigating, and the remaining case opens the old-user page with
               // true. The view model is refreshed afterwards here as well.
               val arg0 = this.arg0 as State<*>
               if ((arg0.value as String?).isNullOrEmpty()){
                   (this.arg3 as MutableState<Boolean>).value=true
               } else {
                   val arg = this.arg2 as State<*>
                   if ((arg.value as String?).isNullOrEmpty()||(arg.value as String?)=="0"){
                       (this.arg3 as MutableState<Boolean>).value=true
                   } else {
                       (this.arg1 as BenefitViewModel).navigate("FortuneStarOldUserPage/true")
                   }
               }
               (this.arg1 as BenefitViewModel).refresh()
           }
           3 ->{
               // Two different states are used: arg2 only gates entry, while the token placed in
               // the URL is read from arg3. A null, empty or blank arg2 value shows the blocking
               // toast and returns before any navigation.
               val tractionToken = (this.arg2 as State<*>).value as String?
               if (tractionToken.isNullOrBlank()) {
                   Toast.makeText(this.arg0 as Context, R.string.sign_type_anonymous_event_blocking_message_roulette, 0).show()
                   return
               }
               val token = (this.arg3 as State<*>).value as String?
             val url = Uri.parse("https://events.example/event002/oriRouletteEnter")
                 .buildUpon()
                 .appendQueryParameter("token", token)
                 .build().toString()
             // The whole URL is encoded so its slashes, colon and query characters stay inside one
             // segment of the WebView route instead of splitting it into extra path parts.
             val encodedUrl = Uri.encode(url)
             val route = "WebView/$encodedUrl/행운룰렛"
             (this.arg1 as BenefitViewModel).navigate(route)
           }
           4 -> {
               val ctx = this.arg0 as Context
               val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
               val bundle = Bundle()
               // The click is logged to analytics before the intent is built or any coroutine
               // starts.
               bundle.putString("inapp_upside", "click_lkon")
               firebaseAnalytics.logEvent("click_btn", bundle)
              val intent = Intent(ctx, LockScreenActivity::class.java)
             intent.addFlags(65536)
             val scope = this.arg1 as CoroutineScope
             // Starting the lock screen is left to launchIntentSuspend on the arg1 scope, which
             // also receives that same scope, the settings store in arg2 and the home view model
             // in arg3.
             scope.launch { launchIntentSuspend(arg2 as LockscreenSettingsStore, arg3 as HomeViewModel, ctx, intent, scope) }
           }
           // Redemption runs on the scope in arg1, and arg3 is the completion callback handed to
           // RedeemCouponAction.
           5 -> {
               (this.arg1 as CoroutineScope).launch { RedeemCouponAction(arg0 as CouponViewModel, arg2 as Coupon, arg3 as () -> Unit).invoke() }
           }
           6 -> {
               val sheetState = this.arg1 as ModalBottomSheetState
               // An open sheet is closed first and the branch returns. The view model is reset and
               // the navigation stack popped only on a call made while the sheet is hidden.
               if (sheetState.isVisible){
                   (this.arg0 as CoroutineScope).launch { CloseBottomSheet(sheetState).invoke() }
                   return
               }
               (this.arg0 as CoroutineScope).launch { ResetAndPopBack(arg2 as SettingViewModel, arg3 as NavController).run() }
           }
           7 -> {
               val ctx = this.arg0 as Context
               // A new settings store is built from the context on every call rather than taken
               // from a slot.
               val settingsStore = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(ctx))
               val scope = this.arg1 as CoroutineScope
               scope.launch(block = ObserveLockScreenCoroutine(settingsStore, ctx, this.arg2 as UserRepository, scope, this.arg3 as NavController))
           }
           8 -> {
               (this.arg1 as CoroutineScope).launch { ShowPaymentSheetEffect(arg0 as Context, arg2 as ModalBottomSheetState, arg3 as MutableState<Int>) }
           }
           // GoodsDetailNavigation is passed as the coroutine body itself, with arg3 as the
           // callback that receives a RouteNavigation.
           9 -> {
               (this.arg1 as CoroutineScope).launch(block = GoodsDetailNavigation(
                   this.arg0 as ShoppingViewModel,
                   this.arg2 as ShopGoodsItem,
                   this.arg3 as (RouteNavigation) -> Unit
               ))
           }
           // Ids 10, 11 and 12 differ only in the word type handed on with the model and
           // controller: all, bookmarked or wrong words.
           10 -> {
               (this.arg1 as CoroutineScope).launch { NavigateToLanreRixCoroutine(arg0 as LanreRixModel, arg2 as AllWord, arg3 as NavController) }
           }
           11 -> {
               (this.arg1 as CoroutineScope).launch { openLanreRixDetail(arg0 as LanreRixModel, arg2 as BookmarkWord, arg3 as NavController) }
           }
           12 -> {
               (this.arg1 as CoroutineScope).launch { LanreRixNavigateEffect(arg0 as LanreRixModel, arg2 as WrongWord, arg3 as NavController) }
           }
           13 -> {
               // Nothing happens unless the flag in arg2 is true. Its value is cast to a non-null
               // Boolean, so a null value throws.
               val certificationRequested = this.arg2 as MutableState<*>
               if (certificationRequested.value as Boolean) {
                   val phoneState = this.arg3 as MutableState<*>
                   // The first character of phoneState.value is checked for a leading zero.
                   if ((phoneState.value as String).startsWith('0')) {
                       val model = this.arg1 as SignupViewModel
                       // Only this branch trims, and the leading zero is dropped. For example,
                       // "01012345678" becomes "+821012345678".
                       val phoneNumber = "+82" + (phoneState.value as String).trim().drop(1)
                       // Verification runs on the view model's own scope, not on a scope taken
                       // from a slot.
                       model.viewModelScope.launch { verifyCoroutine(model, phoneNumber) }
                   } else {
                       val model = this.arg1 as SignupViewModel
                       val phoneNumber = "+82" + (phoneState.value as String)
                       model.viewModelScope.launch { verifyCoroutine(model, phoneNumber) }
                   }
                   // The toast appears as soon as the request is launched, without waiting for
                   // verifyCoroutine to finish or succeed.
                   Toast.makeText(this.arg0 as Context, "인증번호가 발송됐습니다.", 0).show()
               }
           }
           // Saving the tutorial state is launched on the arg1 scope, while the event log and the
           // navigation to Login run at once. Navigation therefore does not wait for the save to
           // complete.
           14 -> {
               (this.arg1 as CoroutineScope).launch { SavePreferencesAction(arg3 as UserTutorialStore).invoke() }
             AppsFlyerLib.getInstance().logEvent(this.arg0 as Context, "tutorial_finish", null)
             val controller = this.arg2 as NavController
             controller.navigate("Login", NavOptionsDispatcher(controller, 17))
           }
           15 -> {
               (this.arg1 as CoroutineScope).launch { BannerLoadCoroutine(arg0 as Context, arg2 as NavController, arg3 as MutableState<BannerItem?>) }
           }
           16 -> {
               // An analytics event with an empty bundle is logged before the snackbar effect is
               // launched with the repository and scaffold state.
               val firebaseAnalytics = FirebaseAnalytics.getInstance(this.arg0 as Context)
               firebaseAnalytics.logEvent("click_drawer_bm_on", Bundle())
               (this.arg1 as CoroutineScope).launch { AddedSnackbarEffect(arg2 as UserRepository, arg3 as ScaffoldState) }
           }
           else -> {
               // This branch is reached for every id without its own branch. When the flag in arg1
               // equals AdLoadStateFailed, the ToastHelper held in the arg3 state shows the
               // failure message from resources. Otherwise the ad in arg2 is asked to load.
               if (this.arg1 as FlagSet2 == AdLoadStateFailed) {
                   val toastHelper = (this.arg3 as MutableState<*>).value as ToastHelper
                   val ctx = this.arg0 as Context
                   val failMsg = ctx.getString(R.string.ad_network_load_fail_message)
                   toastHelper.showToast(ctx, failMsg)
               } else {
                   (this.arg2 as AdInterface).load()
               }
           }
       }
   }
}
