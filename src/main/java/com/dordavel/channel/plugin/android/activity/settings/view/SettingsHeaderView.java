/*
 * Shows the channel's avatar, name and homepage link as a header view, filled from channel
 * selectors once the view is attached to a window. init inflates the layout into this view and
 * caches the three child views. onAttachedToWindow then binds updateChannel and updateName, so
 * later channel or name changes rewrite those children. Tapping the link opens the homepage URL
 * through IntentUtils.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.api.Channel;

public class SettingsHeaderView extends DisposableView {
    private AvatarLayout avatarChannel;
    private ChTextView textChannelName;
    private ChTextView textChannelUrl;

    public SettingsHeaderView(Context context) {
        super(context);
        init(context);
    }

    public SettingsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        // Passing this with attachToRoot true adds the layout as children of this view, so root is
        // this view itself and the lookups below search it.
        View root = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_settings_header, this, true);

        textChannelName = root.findViewById(R.id.ch_textSettingsChannelName);
        textChannelUrl = root.findViewById(R.id.ch_textSettingsChannelUrl);
        avatarChannel = root.findViewById(R.id.ch_avatarSettingsChannel);
    }

    private void onHomepageClick(final Channel channel, View view) {
        IntentUtils
                .setUrl(getContext(), channel.getHomepageUrl())
                .startActivity();
    }

    private void updateChannel(final Channel channel) {
        textChannelUrl.setText(channel.getHomepageUrl());
        textChannelUrl.setOnClickListener(view -> onHomepageClick(channel, view));
        // TextUtils.isEmpty is true for both null and "", so a channel without a homepage hides
        // the link row; the click listener is still set but cannot be reached while the row is
        // gone.
        textChannelUrl.setVisibility(!TextUtils.isEmpty(channel.getHomepageUrl())
                ? View.VISIBLE
                : View.GONE);
        avatarChannel.set(channel);
    }

    private void updateName(final String name) {
        textChannelName.setText(name);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // isInEditMode is true in the layout editor preview, where the selectors are not bound and
        // the children keep their layout defaults.
        if(!isInEditMode()) {
            ChannelSelector.bindChannel(this::updateChannel).bind(this);
            ChannelSelector.bindName(this::updateName).bind(this);
        }
    }
}
