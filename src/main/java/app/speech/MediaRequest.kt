package app.speech

/**
 * An item the speech player can play; [key] tells which item is playing, so a request for the
 * item already playing is not loaded again.
 */
open class MediaRequest(val key: SpeechRequestKey)
