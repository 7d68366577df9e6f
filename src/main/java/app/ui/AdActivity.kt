/*
 * Base activity that keeps AdHolder objects under caller-chosen keys and, when the activity is
 * destroyed, calls destroy on each one and empties the map.
 */
package app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ads2.AdHolder
import com.melsanix.ad_manager.ad.AdModuleInitProvider

abstract class AdActivity : ComponentActivity() {

    /**
     * A LinkedHashMap, so holders are destroyed in the order they were first added.
     */
    @JvmField
    val disposables = LinkedHashMap<Any, AdHolder>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = AdModuleInitProvider.appContext
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Loops over a copied list, so a destroy call that changes the map cannot disturb the
        // loop.
        disposables.toList().forEach {
            it.second.destroy()
        }
        disposables.clear()
    }
}
