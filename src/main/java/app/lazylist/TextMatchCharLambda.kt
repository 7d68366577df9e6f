package app.lazylist

import matching.TextMatch

/**
 * Character at an index of a [TextMatch]'s text, split out of [MultiLambda] (its kind 22).
 */
class TextMatchCharLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        22 -> (p1 as TextMatch).text[p2 as Int]
        else -> null
    }
}
