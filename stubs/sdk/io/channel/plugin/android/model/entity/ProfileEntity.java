// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) interface of the same name.
package io.channel.plugin.android.model.entity;

/**
 * A Channel.io model shown with a profile: a channel or a manager.
 */
public interface ProfileEntity extends Entity {
    String getName();
}
