package app.home.alarm

/**
 * The tiles of the home menu, in the order MenuActionLambda numbers them.
 */
enum class MenuItem {
    BENEFIT,
    INVITE_FRIENDS,
    SHOPPING,
    ROULETTE,
    TO_YOU,
    COUPON,
    USE_MANUAL,
}
