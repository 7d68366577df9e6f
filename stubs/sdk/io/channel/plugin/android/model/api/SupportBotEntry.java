// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.model.api;

/**
 * The support bot a chat may start with; the code only hands it on.
 */
public class SupportBotEntry {
}
