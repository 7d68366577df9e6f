package event

/**
 * Completion callbacks handed to ShoppingViewModel.launchRequest by the brand and category
 * loads: those loads have nothing left to do once the page is in, so both do nothing.
 */
object ShopEventSource {
    val SHOP: () -> Unit = {}
    val B: () -> Unit = {}
}
