package app.ui.actions

/**
 * Remembers when a throttled click last came in, so clicks within 500 ms of it are dropped.
 */
class BenefitAction {
    var lastEventTime: Long = 0L
}
