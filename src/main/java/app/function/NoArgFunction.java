/*
 * Kotlin function type that declares no invoke method of its own.
 */
package app.function;

public interface NoArgFunction extends kotlin.Function {
}
