/*
 * Adapts a three-argument lifecycle handler into a two-argument observer callback by binding it to
 * one banner state, so each lifecycle event reaches the handler with that state first.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.banner2.BannerLoader
import kotlin.jvm.functions.Function3 as ThreeArgFunction

class BannerLifecycleBinder(
    private val handler: ThreeArgFunction<MutableState<BannerLoader?>,
            LifecycleOwner, Lifecycle.Event, Unit>,
    private val bannerState: MutableState<BannerLoader?>
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        handler(bannerState, owner, event)
    }
}
