/*
 * On dispose, sets the given state to false and raises the global adClosed flag.
 */
package app.adbanner;

public final class ResetStateDisposableEffect implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ResetStateDisposableEffect(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void dispose() {
        // Every kind, whether 0, 1 or any other, does the same two steps in the same order.
        switch (kind) {
            case 0:
            case 1:
                state.setValue(false);
                adstate.AdFlags.adClosed = true;
                return;
            default:
                state.setValue(false);
                adstate.AdFlags.adClosed = true;
                return;
        }
    }
}
