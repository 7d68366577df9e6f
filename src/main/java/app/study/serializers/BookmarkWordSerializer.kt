package app.study.serializers

import kotlinx.serialization.KSerializer

/** Serializer of one [BookmarkWord] entry of the bookmarks reply, as the plugin generates it. */
object BookmarkWordSerializer : KSerializer<BookmarkWord> by BookmarkWord.serializer()
