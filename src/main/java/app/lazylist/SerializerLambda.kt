package app.lazylist

import builtins.BuiltinSerializers
import lookup.SerializerLookup
import modules.SerializerModules
import app.serialization.SerializerHolder
import app.serial.DescriptorLambda
import kotlin.reflect.KClass

/**
 * The serializer lambdas split out of [MultiLambda]: kind 1 lists a holder's current value, kind 24
 * looks up the serializer of a class for its type arguments, any other kind does the same and makes
 * it nullable.
 */
class SerializerLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> {
            val serializer = p2 as SerializerHolder
            listOf(serializer.currentValue())
        }
        24 -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            // The !! throws when no serializers can be found for the type arguments.
            val serializers = SerializerLookup.serializersFor(SerializerModules.DEFAULT, types, true)!!
            SerializerLookup.serializerFor(clazz, serializers, DescriptorLambda(types, 0))
        }
        else -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = SerializerLookup.serializersFor(SerializerModules.DEFAULT, types, true)!!
            val serializer = SerializerLookup.serializerFor(clazz, serializers, DescriptorLambda(types, 1))
            // If no serializer is found, this returns null rather than a nullable wrapper.
            if (serializer != null) BuiltinSerializers.nullable(serializer) else null
        }
    }

    companion object {
        @JvmField
        val TypeListLookup = SerializerLambda(24)

        @JvmField
        val TypeListFallback = SerializerLambda(25)
    }
}
