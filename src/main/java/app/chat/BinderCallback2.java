/*
 * Adapts a Binder2 and an Action2 into one Action1. call hands the binder, the action and the
 * received value to one of two static Binder2 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action2;

public final class BinderCallback2 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action2 action;
    public final Binder2 binder;

    public BinderCallback2(Binder2 binder2, Action2 action2, int i) {
        this.id = i;
        this.binder = binder2;
        this.action = action2;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action2 action2 = this.action;
        // Only id 0 has its own case; any other id, negative ones included, takes the default
        // branch.
        switch (i) {
            case 0:
                Binder2.a(this.binder, action2, obj);
                return;
            default:
                Binder2.b(this.binder, action2, obj);
                return;
        }
    }
}
