/*
 * Adapts a Binder6 and an Action6 into one Action1. call hands the binder, the action and the
 * received value to one of six static Binder6 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action6;

public final class BinderCallback6 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action6 action;
    public final Binder6 binder;

    public BinderCallback6(Binder6 binder6, Action6 action6, int i) {
        this.id = i;
        this.binder = binder6;
        this.action = action6;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action6 action6 = this.action;
        // Ids 0 to 4 have their own cases; any other id runs the default, so an instance built
        // with id 5 calls Binder6.d, and so does one built with id 12 or -3.
        switch (i) {
            case 0:
                Binder6.b(this.binder, action6, obj);
                return;
            case 1:
                Binder6.c(this.binder, action6, obj);
                return;
            case 2:
                Binder6.f(this.binder, action6, obj);
                return;
            case 3:
                Binder6.a(this.binder, action6, obj);
                return;
            case 4:
                Binder6.e(this.binder, action6, obj);
                return;
            default:
                Binder6.d(this.binder, action6, obj);
                return;
        }
    }
}
