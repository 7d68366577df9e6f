/*
 * Resolves who should be shown as the owner of a user chat, and exposes the chat list fetch state.
 * binderHost feeds the chats, managers and channel from the stores into notifyChatOwner.
 * notifyChatOwner reports the assigned manager if it can be found and the channel otherwise.
 */
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Map;

public class ChatsSelector {

  private static void notifyChatOwner(
      String chatId,
      Action1<ProfileEntity> action,
      Map<String, UserChat> chats,
      Map<String, Manager> managers,
      Channel channel
  ) {
    // The channel is the fallback in every case where no manager is found: a null chatId, an
    // unknown chat, a chat without an assignee, or an assignee ID missing from the managers map.
    UserChat target = chatId != null ? chats.get(chatId) : null;
    if (target == null) {
      action.call(channel);
      return;
    }
    Manager manager = target.getAssigneeId() != null ? managers.get(target.getAssigneeId()) : null;
    if (manager != null) {
      action.call(manager);
    } else {
      action.call(channel);
    }
  }

  /**
   * Forwards the fetch state value to action without transforming it.
   */
  public static Binder bindUserChatsFetchState(Action1<FetchState> action) {
    return new Binder1<>(
        UserChatStore.get().userChatsFetchState
    ).bind(action);
  }

  public static Binder binderHost(@Nullable String chatId, Action1<ProfileEntity> action) {
    return new Binder3<>(
        UserChatStore.get().userChats,
        ManagerStore.get().managers,
        ChannelStore.get().channelState).bind((chats, managers, channel) -> notifyChatOwner(chatId, action, chats, managers, channel));
  }
}
