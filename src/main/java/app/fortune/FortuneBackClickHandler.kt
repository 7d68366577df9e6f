package app.fortune

import app.analytics.ClickActionsBuilder
import app.analytics.ClickEvents

class FortuneBackClickHandler : (ClickActionsBuilder) -> Unit {
    override fun invoke(proceed: ClickActionsBuilder) {

        // Sets only the event name on the builder.
        ClickEvents.putEventName(proceed, "click_fortune_back_close")
    }
}
