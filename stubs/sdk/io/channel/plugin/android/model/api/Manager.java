// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.model.api;

import io.channel.plugin.android.model.entity.ProfileEntity;

/**
 * A person who answers chats for the channel.
 */
public class Manager implements ProfileEntity {
    private String id;
    private String name;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
