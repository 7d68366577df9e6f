// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) extension of the same name.
package io.channel.plugin.android.extension

/**
 * [whenTrue] if this is true, else [whenFalse].
 */
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
