/*
 * Suspend function object that appends each received value to a given list.
 */
package app.flow.timed

class AddToListFunction(private val list: MutableList<Any?>) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) {
        list.add(value)
    }
}
