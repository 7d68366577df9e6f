package com.melsanix.voca.lockscreen

import com.melsanix.data.study.StudyWordItem

// The word's fields under the names the share card and its actions read: the card's big text is
// the word, the small one its meaning, and the source line where it comes from ("Movie A #12").
val StudyWordItem.sentence: String? get() = word
val StudyWordItem.translation: String? get() = meaning
val StudyWordItem.source: String? get() = word_sources
val StudyWordItem.wordSources: String? get() = word_sources
