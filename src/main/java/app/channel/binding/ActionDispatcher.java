/*
 * Adapts one three-argument callback to three different static handlers, chosen by the kind field
 * fixed at construction. Each call casts the three arguments and the stored target to the types
 * its handler expects. It then forwards them along with the stored Action1.
 */
package app.channel.binding;

import android.content.Context;

import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.AppMessengerSelector;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action3;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.SupportBotEntry;

import java.util.Collection;
import java.util.Map;

public final class ActionDispatcher implements Action3 {

    /**
     * Selects the branch in call: 0 and 1 each pick their own handler, and any other value falls
     * to the ChatsSelector branch.
     */
    public final int kind;
    public final Action1 callback;
    /**
     * Its runtime type must match kind: a ChatInteractionBinder for 0, a Context for 1, a String
     * otherwise, or the cast in call throws ClassCastException.
     */
    public final Object target;

    /**
     * The Context form always yields kind 1, routing calls to AppMessengerSelector.
     */
    public ActionDispatcher(Context source, Action1 callback) {
        this.kind = 1;
        this.callback = callback;
        this.target = source;
    }

    public ActionDispatcher(Object source, Action1 callback, int kind) {
        this.kind = kind;
        this.target = source;
        this.callback = callback;
    }

    @Override
    public final void call(Object component1, Object component2, Object component3) {
        int kind = this.kind;
        Action1 callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChatInteractionBinder
                        .a((ChatInteractionBinder) target,
                                callback,
                                (Channel) component1,
                                (SupportBotEntry) component2,
                                (Long) component3);
                break;
            case 1:
                AppMessengerSelector.a(callback,
                        (Context) target,
                        (Channel) component1,
                        (Collection) component2,
                        (Language) component3);
                break;
            // Also reached by negative kinds such as -1, not only by 2 and up.
            default:
                ChatsSelector.a((String) target,
                        callback,
                        (Map) component1,
                        (Map) component2,
                        (Channel) component3);
                break;
        }
    }
}
