/*
 * Builds the list of contact options to show for a channel from three store values: the channel,
 * its app messengers and the current language. bindIntegrations hands those values to
 * notifyIntegrations. notifyIntegrations reports either an empty list or the localized messengers
 * plus an optional phone contact.
 */
package com.dordavel.channel.plugin.android.selector;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.util.Executor;
import com.annimon.stream.Stream;
import rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppMessengerSelector {

  private static void notifyIntegrations(
      Action1<List<Contact>> action,
      Context context,
      Channel channel,
      Collection<AppMessenger> messengers,
      Language language
  ) {
    // The action still receives an empty list here rather than no call. For example, a channel out
    // of operation whose away option is "away" gets an empty list, while one whose option is
    // "active" continues below.
    if (channel == null || channel.isHideAppMessenger() || (!channel.isInOperation() && !"active".equals(channel.getAwayOption()))) {
      action.call(new ArrayList<>());
      return;
    }
    // A null messenger collection yields no entries. The list holds the value setTitle returns for
    // each messenger, wrapped in a new ArrayList so the phone contact can be appended.
    List<Contact> contacts = new ArrayList<>(Stream.ofNullable(messengers)
        .map(messenger -> localizeMessenger(language, messenger))
        .toList());
    if (channel.getPhoneNumber() != null && Executor.canCall(context)) {
      contacts.add(new PhoneContact(channel.getPhoneNumber()));
    }
    action.call(contacts);
  }

  private static AppMessenger localizeMessenger(Language language, AppMessenger messenger) {
    return messenger.setTitle(language);
  }

  public static Binder bindIntegrations(
      @NonNull Context context,
      Action1<List<Contact>> action
  ) {
    return new Binder3<>(
        ChannelStore.get().channelState,
        AppMessengerStore.get().appMessengers,
        SettingsStore.get().language
    ).bind((channel, messengers, language) -> notifyIntegrations(action, context, channel, messengers, language));
  }

}
