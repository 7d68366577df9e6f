package app.storage

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Keeps compiler-made fields (names with '$', such as Compose's `$stable` or a delegate's backing
 * field) out of [JsonUtils]' JSON in both directions; every other field and class is kept.
 */
class FieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.contains('$')

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
