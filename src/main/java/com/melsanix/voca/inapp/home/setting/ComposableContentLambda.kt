/*
 * Holds the arguments for a composable call and, when invoked with a Composer, draws one of two
 * items chosen by kind. Kind 0 draws CashCategoryItem and any other kind draws ProfileImage, each
 * with the same modifier and text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.login.ui.ProfileImage

class ComposableContentLambda(
    private val number: Int,
    private val flags: Int,
    private val kind: Int,
    private val modifier: Modifier,
    private val text: String
) : Function2<Composer, Int, Unit> {
    /**
     * The i argument is not used. Only the stored number and flags reach the called composable.
     */
    fun Content(composer: Composer, i: Int) {
        when (kind) {
            // Which integer gets bit 1 differs by branch. Here flags gets it before
            // updateChangedFlags; in the ProfileImage branch number gets it and flags passes
            // unchanged.
            0 -> CashCategoryItem(
                number,
                updateChangedFlags(flags or 1),
                composer,
                modifier,
                text
            )

            else -> ProfileImage(
                updateChangedFlags(number or 1),
                flags,
                composer,
                modifier,
                text
            )
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        Content(composer, i)
    }
}
