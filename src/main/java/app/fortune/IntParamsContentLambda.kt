/*
 * Stores five integers and, when invoked as a composable, passes the first three to
 * shareCacheInfo.
 */
package app.fortune

import androidx.compose.runtime.Composable

class IntParamsContentLambda(
    private val arg1: Int,
    private val arg2: Int,
    private val arg3: Int,
    private val arg4: Int,
    private val arg5: Int,
) {
    @Composable
    fun `invoke`() {

        app.fortune.FortuneStarComposables.`shareCacheInfo`(
            arg1,
            arg2,
            arg3,
        )
    }
}
