/*
 * Bridges drawable load callbacks to an AdNetwork painter host; only the start event does
 * anything, turning the placeholder into a loading state.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;

import target.DrawableTarget;

public final class DrawableTargetCallback implements DrawableTarget {

    public final AdNetwork painterTarget;

    public DrawableTargetCallback(AdNetwork painterTarget) {
        this.painterTarget = painterTarget;
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onStart(Drawable drawable) {
        AdNetwork adNetwork = this.painterTarget;
        // A null placeholder gives a LoadingState with a null painter rather than skipping the
        // update.
        Painter painter = drawable != null ? adNetwork.toPainter(drawable) : null;
        adNetwork.updateState(new LoadingState(painter));
    }

    @Override
    public final void onSuccess(Drawable drawable) {
    }
}
