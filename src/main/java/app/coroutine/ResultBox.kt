@file:JvmName("ResultBox")

package app.coroutine

/**
 * Boxes a suspend call's raw outcome into a [Result], as Result's own constructor does; Java
 * continuation frames call it because they cannot reach that constructor.
 */
fun box(value: Any?): Any = Result.success(value)
