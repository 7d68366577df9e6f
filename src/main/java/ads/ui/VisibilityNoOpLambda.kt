/*
 * Visibility callback that ignores its flag; AdDialog's default for onVisibilityChange.
 */
package ads.ui

object VisibilityNoOpLambda : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // 不执行任何操作
    }
}
