/*
 * Kotlin function type taking four untyped arguments and returning an untyped result.
 */
package app.function;

public interface FourArgFunction extends kotlin.Function {
    java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4);
}
