/*
 * Adapts a Binder5 and an Action5 into one Action1. call hands the binder, the action and the
 * received value to one of five static Binder5 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action5;

public final class BinderCallback5 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action5 action;
    public final Binder5 binder;

    public BinderCallback5(Binder5 binder5, Action5 action5, int i) {
        this.id = i;
        this.binder = binder5;
        this.action = action5;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action5 action5 = this.action;
        // Ids 0 to 3 have their own cases; any other id runs the default, so ids 4, 9 and -1 all
        // call Binder5.b with the same binder and action.
        switch (i) {
            case 0:
                Binder5.a(this.binder, action5, obj);
                return;
            case 1:
                Binder5.c(this.binder, action5, obj);
                return;
            case 2:
                Binder5.e(this.binder, action5, obj);
                return;
            case 3:
                Binder5.d(this.binder, action5, obj);
                return;
            default:
                Binder5.b(this.binder, action5, obj);
                return;
        }
    }
}
