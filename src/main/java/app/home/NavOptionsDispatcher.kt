/*
 * A NavOptionsBuilder callback that adds a popUpTo aimed at the id of the controller's current
 * graph. The popUpTo configuration block is picked by an integer variant. The inline blocks only
 * set inclusive to true, and the other variants use prepared blocks from other packages.
 */
package app.home

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.login.PopUpInclusiveLambda
import app.signin.PopUpToInclusive
import app.signin.PopUpToInclusive2
import app.signin.PopUpToInclusiveConfig
import app.signin.PopUpToInclusiveLambda
import app.signin.PopUpToLoginInclusive
import app.signin.PopUpToRootInclusive
import app.signin.PopUpToSignupInclusive
import app.signin.PopUpToStartInclusive
import app.nav.PopUpToInclusiveFifth
import app.nav.PopUpToInclusiveFirst
import app.nav.PopUpToInclusiveFourth
import app.nav.PopUpToInclusiveSecond
import app.nav.PopUpToInclusiveThird

/**
 * Navigation options: pops up to the start of the current graph, using the
 * popUpTo configuration selected by [variant].
 */
internal class NavOptionsDispatcher(
    private val navController: NavController,
    private val variant: Int,
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        // Each variant picks one prepared popUpTo block. Any value above 16, and any negative
        // value, falls back to an inclusive popUpTo.
        val callback: PopUpToBuilder.() -> Unit = when (variant) {
            // Variants 0, 3 and 6 build the same inline block as the fallback branch.
            0 -> fun PopUpToBuilder.() { inclusive = true }
            1 -> PopUpInclusiveLambda
            2 -> PopUpToInclusive
            3 -> fun PopUpToBuilder.() { inclusive = true }
            // Variant 4 is wrapped, and PopUpToStartInclusive receives the builder as an argument
            // instead of serving as the block itself.
            4 -> fun PopUpToBuilder.() { PopUpToStartInclusive(this) }
            5 -> PopUpToRootInclusive
            6 -> fun PopUpToBuilder.() { inclusive = true }
            7 -> PopUpToInclusive2
            8 -> PopUpToInclusiveLambda
            9 -> PopUpToLoginInclusive
            10 -> PopUpToSignupInclusive
            11 -> PopUpToInclusiveConfig
            // Variants 12 to 16 use each object's instance field as the block.
            12 -> PopUpToInclusiveFirst.instance
            13 -> PopUpToInclusiveSecond.instance
            14 -> PopUpToInclusiveThird.instance
            15 -> PopUpToInclusiveFourth.instance
            16 -> PopUpToInclusiveFifth.instance
            else -> fun PopUpToBuilder.() { inclusive = true }
        }
        // navController.graph is read only when the options are built, so the target is whichever
        // graph the controller holds at that moment. Reading it before a graph is set throws
        // IllegalStateException. With an inclusive block, the back stack is popped up to and
        // including that graph's own entry.
        builder.popUpTo(navController.graph.id, callback)
    }
}
