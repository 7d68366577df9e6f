/*
 * Runs cleanup when a Compose effect leaves composition, choosing by kind: either tearing down a
 * held ad and resetting flags, or detaching a lifecycle observer. source and target are untyped,
 * so each branch casts them to the types it expects.
 */
package app.adbanner;

public final class AdBannerDisposableEffect implements androidx.compose.runtime.DisposableEffectResult {
    // 0: releases the ad held in source; otherwise removes an observer from a lifecycle
    public final int kind;
    public final Object source;
    public final Object target;

    public AdBannerDisposableEffect(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        // Any kind other than 0 takes the observer branch, so values of the wrong type throw
        // ClassCastException only when dispose runs.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.State state = (androidx.compose.runtime.MutableState) source;
                int i = com.melsanix.voca.ui.ad.dialog.AdBannerDialogActivity.$stable;
                app.ads2.InterstitialAdWrapper ad = (app.ads2.InterstitialAdWrapper) state.getValue();
                // A null ad skips destroy2, but the global closed flag and the state reset below
                // still run.
                if (ad != null) {
                    ad.destroy2();
                }
                adstate.AdFlags.adClosed = true;

                androidx.compose.runtime.MutableState destroyedState = (androidx.compose.runtime.MutableState) target;
                destroyedState.setValue(false);
                return;
            }
            default:
                androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) source;
                lifecycle.removeObserver((androidx.lifecycle.LifecycleEventObserver) target);
                return;
        }
    }
}
