/*
 * Kotlin function type taking six untyped arguments and returning an untyped result, with no
 * argument types checked.
 */
package app.function;

/** @noinspection ALL*/
public interface SixArgFunction extends kotlin.Function {
    java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6);
}
