/*
 * Composable callback taking five values, a Composer and an Integer, returning an untyped result.
 */
package app.function;

public interface ComposableFunction extends kotlin.Function {
    Object invokeComposable(Object p1, Object p2, Object p3, Object p4, Object p5, androidx.compose.runtime.Composer composer, Integer p7);
}
