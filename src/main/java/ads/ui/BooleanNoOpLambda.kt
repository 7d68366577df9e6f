/*
 * Boolean callback that ignores its value; AdDialogByName's default for visibility changes.
 */
package ads.ui

object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
