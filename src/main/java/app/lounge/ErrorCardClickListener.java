/*
 * One click listener class serves several targets on LoungeMediaErrorCardView; the action code
 * fixed at construction picks which static handler runs.
 */
package app.lounge;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;

public final class ErrorCardClickListener implements View.OnClickListener {

    public final int action;
    public final LoungeMediaErrorCardView mediaImpl;

    public ErrorCardClickListener(LoungeMediaErrorCardView view, int action) {
        this.action = action;
        this.mediaImpl = view;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls d, 1 calls b, and any other value, negative ones included, calls a.
        switch (action) {
            case 0 -> LoungeMediaErrorCardView.d(this.mediaImpl, view);
            case 1 -> LoungeMediaErrorCardView.b(this.mediaImpl, view);
            default -> LoungeMediaErrorCardView.a(this.mediaImpl, view);
        }
    }
}
