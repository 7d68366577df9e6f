package com.melsanix.voca.inapp.home.setting

/**
 * Wraps a plain lambda so it can be passed as a () -> Unit click handler.
 */
class ClickAction(
    // 종류와 관계없이 같은 동작을 실행함
    private val kind: Int,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
