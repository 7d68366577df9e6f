package app.actions;

import kotlin.jvm.functions.Function2;

/**
 * action is a public non-final field, so callers may replace it.
 */
public final class ActionHolder {
    // Defaults to a handler that does nothing.
    public Function2 action = new PlaceholderAction(null);
}
