/*
 * Immutable pair of a CoroutineScope and a Material ScaffoldState, letting callers launch work and
 * reach the scaffold from one object.
 */
package app.reminder;

import androidx.compose.material.ScaffoldState;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenScope {
    public final ScaffoldState scaffoldState;
    public final CoroutineScope scope;

    public ScreenScope(CoroutineScope scope, ScaffoldState scaffoldState) {
        this.scope = scope;
        this.scaffoldState = scaffoldState;
    }
}
