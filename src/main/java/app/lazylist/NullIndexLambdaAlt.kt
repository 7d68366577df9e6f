/*
 * Returns null for every Int argument, and any other argument type fails the cast.
 */
package app.lazylist

object NullIndexLambdaAlt : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        p1 as Int
        return null
    }
}
