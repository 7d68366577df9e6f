// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.model.api;

import io.channel.plugin.android.model.entity.ProfileEntity;

/**
 * The support channel: its page, phone and opening state.
 */
public class Channel implements ProfileEntity {
    private String id;
    private String name;
    private String homepageUrl;
    private String phoneNumber;
    private boolean hideAppMessenger;
    private boolean inOperation;
    private String awayOption;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isHideAppMessenger() {
        return hideAppMessenger;
    }

    public boolean isInOperation() {
        return inOperation;
    }

    public String getAwayOption() {
        return awayOption;
    }
}
