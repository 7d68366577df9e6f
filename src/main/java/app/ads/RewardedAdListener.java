/*
 * Groups the rewarded handler and adapter with three callback objects, for loading, showing and
 * rewards; each is built in a field initializer, so it receives this while handler and owner are
 * still null.
 */
package app.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import xd.h_2;
import xd.j_2;

public final class RewardedAdListener extends xd.b_2 {
    public final ScarRewardedAdHandler handler;
    public final FullScreenAdAdapter owner;
    public final j_2 loadListener = new j_2(this, 2);
    public final RewardedShowListener showListener = new RewardedShowListener(this, 0);
    public final h_2 rewardListener = new h_2(this, 5);

    public RewardedAdListener(ScarRewardedAdHandler scarRewardedAdHandler,
            FullScreenAdAdapter fullScreenAdAdapter) {
        super(2);
        this.handler = scarRewardedAdHandler;
        this.owner = fullScreenAdAdapter;
    }
}
