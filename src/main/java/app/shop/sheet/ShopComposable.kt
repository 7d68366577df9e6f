/*
 * Packs the arguments of one of two composables into a single restartable function. Built through
 * the first constructor it draws ContentDialog, and through the second it draws
 * CategoryProductList. Both constructors fill the same untyped slots of a private constructor, and
 * invoke casts each slot back to the type that the chosen composable expects. So a slot's meaning
 * depends on flags, and the changed value passed on always has its lowest bit set.
 */
package app.shop.sheet

import action.ActionHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import common.ContentDialog
import entity.EntityData
import screen.ScreenState
import androidx.compose.runtime.updateChangedFlags

class ShopComposable private constructor(
    // Selects which composable invoke renders: 0 for the category product list, otherwise the dialog content
    private val flags: Int,
    private val eventManager: Any?,
    private val eventTag: Any?,
    private val eventData: Any?,
    private val eventActivity: Any?,
    private val state: Any?,
    private val params: Any?,
    private val viewModel: Any?,
    private val onClick: (Any?) -> Unit,
    private val action: Int,
    private val targetId: Int,
    private val deepLinkUri: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Dialog form: flags is 1, onConfirm and onDismiss land in the params and viewModel slots, and
     * changed and defaults end up in targetId and deepLinkUri.
     */
    constructor(
        screenState: ScreenState,
        title: String,
        message: String,
        actionHandler: ActionHandler,
        entityData: EntityData,
        onClick: (Any?) -> Unit,
        action: Int,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(1, screenState, title, message, actionHandler, entityData, onConfirm, onDismiss, onClick, action, changed, defaults)

    /**
     * List form: flags is 0, categoryIndex goes to action, dirty to targetId and changed to
     * deepLinkUri. The list state, category, view model, brand, selection, goods and banner config
     * fill the untyped slots in that order.
     */
    constructor(
        onClick: (Any?) -> Unit,
        listState: LazyListState,
        category: ShopCategory,
        categoryIndex: Int,
        viewModel: ShoppingViewModel,
        brand: ShopBrand,
        selectedId: Int?,
        goodsItems: ArrayList<ShopGoodsItem>?,
        config: BannerConfig,
        dirty: Int,
        changed: Int
    ) : this(0, listState, category, viewModel, brand, selectedId, goodsItems, config, onClick, categoryIndex, dirty, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (flags) {
            // A slot holding the wrong type throws ClassCastException here, so constructor
            // argument order must stay in step with these casts.
            0 -> CategoryProductList(
                onClick,
                eventManager as LazyListState,
                eventTag as ShopCategory,
                action,
                eventData as ShoppingViewModel,
                eventActivity as ShopBrand,
                state as Int?,
                params as ArrayList<ShopGoodsItem>?,
                viewModel as BannerConfig,
                targetId,
                p1,
                updateChangedFlags(deepLinkUri or 1)
            )
            else -> ContentDialog(
                eventManager as ScreenState,
                eventTag as String,
                eventData as String,
                eventActivity as ActionHandler,
                state as EntityData,
                onClick,
                action,
                params as () -> Unit,
                viewModel as () -> Unit,
                p1,
                updateChangedFlags(targetId or 1),
                deepLinkUri
            )
        }
    }
}
