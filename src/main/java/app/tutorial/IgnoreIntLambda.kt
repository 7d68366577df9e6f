/*
 * A shared no-op Int callback; TutorialBubble uses it as its default claim handler.
 */
package app.tutorial

val IgnoreIntLambda = { _: Int -> }
