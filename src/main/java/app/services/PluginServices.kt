/*
 * Eagerly loads and instantiates every registered Plugin provider through ServiceLoader when the
 * object is first accessed.
 */
package app.services

import plugins.Plugin
import java.util.ServiceLoader

object PluginServices {
    val serviceList = ServiceLoader.load(Plugin::class.java, Plugin::class.java.classLoader).toList()
}
