/*
 * Wraps a nullable unit key as a value-compared data class.
 */
package app.speech

data class SpeechRequestKey(val unitKey: String?)
