/*
 * Two empty lists, primary and secondary, plus an active flag that starts true.
 */
package client.plugins;

import java.util.ArrayList;

public final class PluginRegistry {

    public final ArrayList primary = new ArrayList();

    public final ArrayList secondary = new ArrayList();

    public boolean active = true;

    public PluginRegistry() {
    }
}
