/*
 * Holds one shared scale value and an insertion-ordered map of TtsPlayer listeners, and fans each
 * control call out to every player in the map. setGlobalScale stores the value first and then
 * pushes it to each player. shutdown ends every player and then empties the map, while stop leaves
 * the map intact.
 */
package app.animation;

import java.util.Iterator;
import java.util.LinkedHashMap;

import tts.TtsPlayer;

public final class ScaleManager extends PlayerController {
    public static final ScaleManager INSTANCE = new ScaleManager();
    public static final LinkedHashMap listeners = new LinkedHashMap<>();
    public static float globalScale = 1.0f;

    @Override
    public final void setGlobalScale(float f) {
        globalScale = f;
        Iterator it = listeners.values().iterator();
        while (it.hasNext()) {
            ((TtsPlayer) it.next()).setScale(f);
        }
    }

    @Override
    public final void shutdown() {
        LinkedHashMap linkedHashMap = listeners;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((TtsPlayer) it.next()).shutdown();
        }
        // The map is cleared only after every player has been shut down, so a later setGlobalScale
        // or stop reaches none of them.
        linkedHashMap.clear();
    }

    @Override
    public final void stop() {
        Iterator it = listeners.values().iterator();
        while (it.hasNext()) {
            ((TtsPlayer) it.next()).stop();
        }
    }
}
