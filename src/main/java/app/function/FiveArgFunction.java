/*
 * Kotlin function type taking five untyped arguments and returning an untyped result.
 */
package app.function;

public interface FiveArgFunction extends kotlin.Function {
    java.lang.Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
