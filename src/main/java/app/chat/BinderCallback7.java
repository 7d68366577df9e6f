/*
 * Adapts a Binder7 and an Action7 into one Action1. call hands the binder, the action and the
 * received value to one of seven static Binder7 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder7;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action7;

public final class BinderCallback7 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action7 action;
    public final Binder7 binder;

    public BinderCallback7(Binder7 binder7, Action7 action7, int i) {
        this.id = i;
        this.binder = binder7;
        this.action = action7;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action7 action7 = this.action;
        // Ids 0 to 5 have their own cases; any other id runs the default, so an instance built
        // with id 6 calls Binder7.f, and so does one built with id 20 or -1. Each branch returns
        // at once, so exactly one method runs per call.
        switch (i) {
            case 0:
                Binder7.b(this.binder, action7, obj);
                return;
            case 1:
                Binder7.d(this.binder, action7, obj);
                return;
            case 2:
                Binder7.e(this.binder, action7, obj);
                return;
            case 3:
                Binder7.c(this.binder, action7, obj);
                return;
            case 4:
                Binder7.a(this.binder, action7, obj);
                return;
            case 5:
                Binder7.g(this.binder, action7, obj);
                return;
            default:
                Binder7.f(this.binder, action7, obj);
                return;
        }
    }
}
