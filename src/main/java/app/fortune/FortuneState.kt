package app.fortune

/** Where today's fortune watching stands: done for now, or done until tomorrow. */
enum class FortuneState {
    COMPLETE,
    TOMORROW,
}
