/*
 * Derives the list of managers a user follows from the manager store and passes it to a callback
 * with a flag. When the channel is out of operation, the callback gets a null list and false
 * instead.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import rx.functions.Action2;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ManagerSelector {

  private static void notifyFollowingManagers(
      Action2<List<Manager>, Boolean> action,
      Map<String, Manager> managers,
      Collection<String> followingManagerIds,
      Channel channel
  ) {
    if (!ChannelSelector.inOperation()) {
      action.call(null, false);
      return;
    }
    // If either store value is still null the action is not called at all, unlike the
    // out-of-operation case above.
    if (managers == null || followingManagerIds == null) {
      return;
    }
    // Keeps the order of followingManagerIds and skips IDs with no manager. For ids a and b where
    // only a is known, the action gets [a] and true.
    List<Manager> followingManagers = new ArrayList<>();
    for (String id : followingManagerIds) {
      Manager manager = managers.get(id);
      if (manager != null) {
        followingManagers.add(manager);
      }
    }
    action.call(followingManagers, true);
  }

  public static Binder bindFollowingManagers(Action2<List<Manager>, Boolean> action) {
    return new Binder3<>(
        ManagerStore.get().managers,
        ManagerStore.get().followingManagerIds,
        ChannelStore.get().channelState)
        .bind((managers, followingManagerIds, channel) -> notifyFollowingManagers(action, managers, followingManagerIds, channel));
  }

}
