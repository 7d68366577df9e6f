package app.fortune

import app.analytics.ClickActionsBuilder
import app.analytics.ClickEvents

class ShareClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {

        // Sets only the event name on the builder; no other values are added.
        ClickEvents.putEventName(proceed, "click_ask_share")
    }
}
