/*
 * Adapts a Binder3 and an Action3 into one Action1. call hands the binder, the action and the
 * received value to one of three static Binder3 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action3;

public final class BinderCallback3 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action3 action;
    public final Binder3 binder;

    public BinderCallback3(Binder3 binder3, Action3 action3, int i) {
        this.id = i;
        this.binder = binder3;
        this.action = action3;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action3 action3 = this.action;
        // Ids 0 and 1 have their own cases; every other id runs the default, so id 2 and id 7 both
        // call Binder3.a.
        switch (i) {
            case 0:
                Binder3.b(this.binder, action3, obj);
                return;
            case 1:
                Binder3.c(this.binder, action3, obj);
                return;
            default:
                Binder3.a(this.binder, action3, obj);
                return;
        }
    }
}
