package app.study.serializers

import kotlinx.serialization.KSerializer

/** Serializer of one [AllWord] entry of the all-words reply, as the plugin generates it. */
object AllWordSerializer : KSerializer<AllWord> by AllWord.serializer()
