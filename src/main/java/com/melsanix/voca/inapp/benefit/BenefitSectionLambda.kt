/*
 * Wraps six different calls in one zero-argument @Composable function. Each public constructor
 * fixes switchId and places its typed arguments into the untyped slots first through fourth plus
 * value, and invoke casts them back in the matching branch. Because the full constructor is
 * private, every instance's slot types agree with its branch, so the casts in invoke always
 * receive the types they expect. value carries a different Int in each branch, such as
 * refreshCount, isSelected or failureImageRes.
 */
package com.melsanix.voca.inapp.benefit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bitflags.FlagSet2
import com.melsanix.data.shop.ShopBrand
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import reward.showAdLoadStatus
import app.fortune.GenderOption
import lockscreen.ui.ReviewQuizPopup
import app.mission.dialog.AdNetworkComponentHost
import app.mission.dialog.AdNetworkSection
import app.shop.sheet.BrandDetailPanel

// Shared restart lambda for several composables; switchId selects which one is recomposed.
class BenefitSectionLambda private constructor(
    private val switchId: Int,
    private val first: Any?,
    private val value: Int,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val defaultBits: Int,
) : @Composable () -> Unit {

    /**
     * This constructor selects BrandDetailPanel (switchId 2), the one branch that also receives
     * changed, which is passed positionally between brand and the callback.
     */
    constructor(
        value: Int,
        brand: ShopBrand,
        changed: Int,
        onBrandSelected: (Int) -> Unit,
        integer: Int?,
        shoppingViewModel: ShoppingViewModel,
        defaultBits: Int,
    ) : this(
        switchId = 2,
        first = brand,
        value = value,
        second = onBrandSelected,
        third = integer,
        fourth = shoppingViewModel,
        changed = changed,
        defaultBits = defaultBits
    )

    /**
     * Only this constructor sets switchId 5, so the else branch in invoke is reached for
     * AdNetworkSection and nothing else.
     */
    constructor(
        first: ColumnScope, value: Int, second: AdNetworkComponentHost, third: FlagSet2,
        fourth: (Int) -> Unit, changed: Int, defaultBits: Int,
    ) : this(
        switchId = 5, first = first, value = value, second = second, third = third,
        fourth = fourth, changed = changed, defaultBits = defaultBits
    )

    /**
     * The parameter order puts fourth before third, so the Boolean? lands in fourth and the click
     * callback in third, which is how GenderOption reads them.
     */
    constructor(
        first: Modifier, value: Int, second: String, fourth: Boolean?,
        third: () -> Unit,
        changed: Int, defaultBits: Int,
    ) : this(
        switchId = 1, first = first, value = value, second = second, third = third,
        fourth = fourth, changed = changed, defaultBits = defaultBits
    )

    /**
     * The three Modifier-first constructors are told apart by the types that follow the Modifier:
     * Int then String selects switchId 1, String then Int selects 0, and String then a lambda
     * selects 4.
     */
    constructor(
        first: Modifier, second: String, value: Int, third: () -> Unit, fourth: () -> Unit,
        changed: Int, defaultBits: Int,
    ) : this(
        switchId = 0, first = first, value = value, second = second, third = third,
        fourth = fourth, changed = changed, defaultBits = defaultBits
    )

    constructor(
        first: Modifier, second: String, third: () -> Unit, fourth: FlagSet2,
        value: Int,
        changed: Int, defaultBits: Int,
    ) : this(
        switchId = 4, first = first, value = value, second = second, third = third,
        fourth = fourth, changed = changed, defaultBits = defaultBits
    )

    /**
     * The first two lambdas passed become onDismiss and onEditWord in that order, while the last
     * one, stored as second, becomes onRefreshQuestions.
     */
    constructor(
        first: List<*>,
        value: Int,
        third: () -> Unit, fourth: () -> Unit,
        second: () -> Unit,
        changed: Int, defaultBits: Int,
    ) : this(
        switchId = 3, first = first, value = value, second = second, third = third,
        fourth = fourth, changed = changed, defaultBits = defaultBits
    )

    @Composable
    override fun invoke() {
        // For example, a switchId 0 instance built with value 3 calls CashHeader with refreshCount
        // = 3.
        when (switchId) {
            0 -> CashHeader(
                modifier = first as Modifier,
                balanceText = second as String,
                refreshCount = value,
                onBackClick = third as () -> Unit,
                onHistoryClick = fourth as () -> Unit
            )

            1 -> GenderOption(
                optionModifier = first as Modifier,
                isSelected = value,
                label = second as String,
                gifRes = fourth as Boolean?,
                onClick = third as () -> Unit
            )

            2 -> BrandDetailPanel(
                value,
                first as ShopBrand,
                changed,
                second as (Int) -> Unit,
                third as Int?,
                fourth as ShoppingViewModel
            )

            3 -> ReviewQuizPopup(
                targetWords = first as List<*>,
                load = value,
                onDismiss = third as () -> Unit,
                onEditWord = fourth as () -> Unit,
                onRefreshQuestions = second as () -> Unit
            )

            4 -> showAdLoadStatus(
                modifier = first as Modifier,
                adScene = second as String,
                onDismiss = third as () -> Unit,
                progress = fourth as FlagSet2,
                failureImageRes = value
            )

            else -> (first as ColumnScope).AdNetworkSection(
                mungBit = value,
                messages = second as AdNetworkComponentHost,
                snacks = third as FlagSet2,
                sponsored = fourth as (Int) -> Unit,
            )
        }
    }
}
