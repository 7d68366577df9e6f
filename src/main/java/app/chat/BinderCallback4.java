/*
 * Adapts a Binder4 and an Action4 into one Action1. call hands the binder, the action and the
 * received value to one of four static Binder4 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder4;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action4;

public final class BinderCallback4 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action4 action;
    public final Binder4 binder;

    public BinderCallback4(Binder4 binder4, Action4 action4, int i) {
        this.id = i;
        this.binder = binder4;
        this.action = action4;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action4 action4 = this.action;
        // Ids 0 to 2 have their own cases; any other id runs the default, so an instance built
        // with id 5 calls Binder4.a, as id 3 does.
        switch (i) {
            case 0:
                Binder4.d(this.binder, action4, obj);
                return;
            case 1:
                Binder4.b(this.binder, action4, obj);
                return;
            case 2:
                Binder4.c(this.binder, action4, obj);
                return;
            default:
                Binder4.a(this.binder, action4, obj);
                return;
        }
    }
}
