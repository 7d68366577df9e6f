/*
 * One Rx action class serves two callbacks on a settings header view, chosen by the kind code.
 * Code 0 casts the value to Channel and updates the channel; any other code casts it to String and
 * updates the name.
 */
package settings;

import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

public final class SettingsHeaderCallback implements Action1<Object> {
    public final SettingsHeaderView header;
    public final int kind;

    public SettingsHeaderCallback(SettingsHeaderView settingsHeaderView, int i) {
        this.kind = i;
        this.header = settingsHeaderView;
    }

    @Override // com.dordavel.rx.functions.Action1
    public final void call(Object obj) {
        int i = this.kind;
        SettingsHeaderView settingsHeaderView = this.header;
        switch (i) {
            case 0:
                SettingsHeaderView.access$updateChannel(settingsHeaderView, (Channel) obj);
                break;
            // Every nonzero kind lands here, so each must deliver a String.
            default:
                SettingsHeaderView.access$updateName(settingsHeaderView, (String) obj);
                break;
        }
    }
}
