/*
 * Builds the rows of a benefits screen's lazy list: invoking it on a LazyListScope adds a balance
 * row and then one reward card per item call, in a fixed order. Each card reads the State and
 * MutableState holders given to the constructor while it composes, and uses them to choose between
 * an active and a completed wording and to set isUnlocked. Taps go to UiActionTask or
 * BenefitActionRunnable, which get the shared viewModel and a small integer selector. The last two
 * cards instead open LockScreenActivity with an "event" extra and then call viewModel.refresh().
 * The class keeps no state of its own.
 */
package com.melsanix.voca.inapp.benefit

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.banner.UiActionTask
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.safedk.android.utils.Logger

/**
 * Implements Function1<LazyListScope, Unit>, so an instance can be passed where a LazyListScope.()
 * -> Unit content lambda is expected; the holders are only read here, never written.
 */
class BenefitListContent(
    private val horoscopeState: State<String?>,
    private val countState: State<Int?>,
    private val navController: NavController?,
    private val watchedState: State<Boolean?>,
    private val viewModel: BenefitViewModel,
    private val fortuneState: State<String?>,
    private val fortuneCount: State<String?>,
    private val shareFlag: MutableState<Boolean>,
    private val shareState: MutableState<Int>,
    private val shareCount: MutableState<Boolean>,
    private val partnerFlag: MutableState<Boolean>,
    private val partnerState: MutableState<Int>,
    private val partnerCount: MutableState<Int>,
    private val inviteFlag: MutableState<Boolean>,
    private val inviteCount: MutableState<String?>,
    private val context: Context,
    private val missionState: State<String?>,
    private val quizState: State<String?>,
    private val missionFlag: MutableState<Boolean>,
    private val quizFlag: MutableState<Boolean>
) : Function1<LazyListScope, kotlin.Unit> {
  /**
   * The order of the scope.item calls is the order of the rows, so moving a call moves its card.
   */
  public override fun invoke(scope: LazyListScope): kotlin.Unit {
    scope.item {
      CashBalanceItem(horoscopeState, countState, navController)
    }
    scope.item {
      // The text branches test watchedState == true, so a null value takes the else branch just as
      // false does; the action passes watchedState with selector 1.
      BenefitCard(
        imageVector=null,
        isUnlocked=true,
        drawableRes=R.drawable.benefit_horoscope_icon,
        title="내 별자리 운세 확인하기",
        description=if (watchedState.value == true) "운세 확인만 해도 캐시 지급" else "운세보고 캐시 받기 완료!",
        buttonText=if (watchedState.value == true) "무조건 캐시" else "운세보기",
        rewardBias=null,
        action_name="click_benefit_fortunewatch",
        action=UiActionTask(viewModel, fortuneState, fortuneCount,watchedState, 1)::invoke
      )
    }
    scope.item {
      // shareFlag both unlocks the card and picks the button text; when it is set, a shareState of
      // 50 gives the text "바로 50캐시". Selector 2 is used here, with shareCount where the first card
      // passes watchedState.
      BenefitCard(
        imageVector=null,
        isUnlocked=shareFlag.value!!,
        drawableRes=R.drawable.fortune_card,
        title="친구에게 운세 공유하기",
        description="공유만해도 캐시 지급",
        buttonText=if (shareFlag.value!!) ("바로 " + shareState.value) + "캐시" else "받기 완료",
        rewardBias=null,
        action_name="click_benefit_fortuneshare",
        action=UiActionTask(viewModel, fortuneState, fortuneCount,shareCount, 2)::invoke
      )
    }
    scope.item {
      // When partnerFlag is false, both lines fall back to string resources, which stringResource
      // can read because the item lambda is composable; the tap goes to BenefitActionRunnable with
      // selector 1.
      BenefitCard(
        imageVector=null,
        isUnlocked=true,
        drawableRes=R.drawable.coupang_logo,
        title="쿠팡 인기 상품 구경하기",
        description=if (partnerFlag.value!!) "하루 "+partnerState.value+"번, 즉시 캐시 받기" else stringResource(id=R.string.benefit_complete_des_message),
        buttonText=if (partnerFlag.value!!) "최대 "+partnerCount.value+"캐시" else stringResource(id=R.string.benefit_watch_page_message),
        rewardBias=null,
        action_name="click_benefit_coupang",
        action=BenefitActionRunnable(viewModel, 1)
      )
    }
    scope.item {
      // Follows the same pattern but is keyed on inviteFlag and uses BenefitActionRunnable
      // selector 2; the true branch shows fixed text with no count.
      BenefitCard(
        imageVector=null,
        isUnlocked=true,
        drawableRes=R.drawable.aliexpress_logo,
        title="알리익스프레스 할인상품",
        description=if (inviteFlag.value!!) "하루 1번 구경하면 캐시 지급" else stringResource(id=R.string.benefit_complete_des_message),
        buttonText=if (inviteFlag.value!!) "바로 받기" else stringResource(id=R.string.benefit_watch_page_message),
        rewardBias=null,
        action_name="click_benefit_Ali",
        action=BenefitActionRunnable(viewModel, 2)
      )
    }
    // inviteCount is nullable, and a null value is shown as an empty amount in both the title and
    // the button.
    scope.item {
      // Always unlocked, with BenefitActionRunnable selector 3.
      BenefitCard(
        imageVector=null,
        isUnlocked=true,
        drawableRes=R.drawable.benefit_cash,
        title="무제한 "+(inviteCount.value ?: "")+"캐시 받기",
        description="친구와 영단어 공부하기",
        buttonText="" + (inviteCount.value ?: "")+"캐시",
        rewardBias=null,
        action_name="click_benefit_invite",
        action=BenefitActionRunnable(viewModel, 3)
      )
    }
    scope.item {
      // Unlike the other UiActionTask cards, this one passes context, missionState and quizState,
      // with selector 3; its text never changes.
      BenefitCard(
        imageVector=null,
        isUnlocked=true,
        drawableRes=R.drawable.benefit_gift,
        title="무료 기프티콘 받기",
        description="100% 당첨! 꽝없는 룰렛",
        buttonText="기프티콘 받기",
        rewardBias=null,
        action_name="click_benefit_roulette",
        action=UiActionTask(viewModel, context, missionState, quizState, 3)::invoke
      )
    }
    scope.item {
      // missionFlag gates the card. On tap, refresh runs right after the launch request returns,
      // so the view model reloads while the opened screen is still starting.
      BenefitCard(
        imageVector=null,
        isUnlocked=missionFlag.value!!,
        drawableRes=R.drawable.benefit_habit_mission_icon,
        title="오늘의 습관미션 하기",
        description="아직 완료하지 않은 미션 보기",
        buttonText=if (missionFlag.value!!) "캐시 받기" else "받기 완료",
        rewardBias=null,
        action_name="click_benefit_mission",
        action={
          val intent: Intent = Intent(context, LockScreenActivity::class.java).putExtra("event", "no_receive_mission_reward")
          startActivitySafely(context, intent)
          viewModel.refresh()
        }
      )
    }
    scope.item {
      // Uses the same launch-then-refresh flow as the mission card, but with the event
      // "review_quiz" and gated by quizFlag.
      BenefitCard(
        imageVector=null,
        isUnlocked=quizFlag.value!!,
        drawableRes=R.drawable.review_quiz_default,
        title="추가 보상 주는 복습퀴즈",
        description="퀴즈 딱 3개만 풀면 끝!",
        buttonText=if (quizFlag.value!!) "캐시 받기" else "받기 완료",
        rewardBias=null,
        action_name="click_benefit_review",
        action={
          val intent: Intent = Intent(context, LockScreenActivity::class.java).putExtra("event", "review_quiz")
          startActivitySafely(context, intent)
          viewModel.refresh()
        }
      )
    }
  }

  /**
   * Kept in the companion so the card lambdas can call the launcher without holding it as
   * per-instance state.
   */
  public companion object {
    // Logs the call and skips the launch when no intent is given.
    @JvmStatic
    private fun startActivitySafely(context: Context, i: Intent?) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
      if (i == null) {
        return
      }
      context.startActivity(i)
    }
  }
}
