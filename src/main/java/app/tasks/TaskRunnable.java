/*
 * Runnable that makes one of eight static no-argument calls into third-party SDK classes, chosen
 * by the id given at construction.
 */
package app.tasks;

import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    /**
     * Fixed per instance: 0 through 6 each pick their own call, and every other value, 7 and
     * negatives included, runs the default.
     */
    public final int id;

    public TaskRunnable(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        // Each branch returns right after its call, so exactly one call runs per run(). For
        // example, id 3 calls NativeSomaAdRequest.a and id 9 calls VungleThreadPoolExecutor.c.
        switch (this.id) {
            case 0:
                InMobiUnifiedIdService.a();
                return;
            case 1:
                FunctionUtils.c();
                return;
            case 2:
                NativeSomaAdRequest.b();
                return;
            case 3:
                NativeSomaAdRequest.a();
                return;
            case 4:
                AnalyticsClient.a();
                return;
            case 5:
                VungleThreadPoolExecutor.a();
                return;
            case 6:
                VungleThreadPoolExecutor.b();
                return;
            default:
                VungleThreadPoolExecutor.c();
                return;
        }
    }
}
