package app.speech

/**
 * A word, meaning or sentence to read aloud: the TTS audio file at [uri], named by [unitKey]
 * (for example "12_word").
 */
class QuizLogEvent(val unitKey: String?, val uri: String?) : MediaRequest(SpeechRequestKey(unitKey))
