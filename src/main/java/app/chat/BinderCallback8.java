/*
 * Adapts a Binder8 and an Action8 into one Action1. call hands the binder, the action and the
 * received value to one of eight static Binder8 methods, chosen by id.
 */
package app.chat;

import com.dordavel.channel.plugin.android.store.binder.Binder8;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action8;

public final class BinderCallback8 implements Action1 {
    /**
     * Fixed at construction, so an instance always takes the same branch.
     */
    public final int id;
    public final Action8 action;
    public final Binder8 binder;

    public BinderCallback8(Binder8 binder8, Action8 action8, int i) {
        this.id = i;
        this.binder = binder8;
        this.action = action8;
    }

    @Override
    public final void call(Object obj) {
        int i = this.id;
        Action8 action8 = this.action;
        // Ids 0 to 6 have their own cases; any other id runs the default, so an instance built
        // with id 7 calls Binder8.a, and so does one built with id 30 or -2. Each branch returns
        // at once, so exactly one method runs per call.
        switch (i) {
            case 0:
                Binder8.b(this.binder, action8, obj);
                return;
            case 1:
                Binder8.f(this.binder, action8, obj);
                return;
            case 2:
                Binder8.c(this.binder, action8, obj);
                return;
            case 3:
                Binder8.g(this.binder, action8, obj);
                return;
            case 4:
                Binder8.h(this.binder, action8, obj);
                return;
            case 5:
                Binder8.d(this.binder, action8, obj);
                return;
            case 6:
                Binder8.e(this.binder, action8, obj);
                return;
            default:
                Binder8.a(this.binder, action8, obj);
                return;
        }
    }
}
