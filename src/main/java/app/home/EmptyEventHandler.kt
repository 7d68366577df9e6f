/*
 * Supplies a do-nothing handler for submitted event data.
 */
package app.home

import com.melsanix.data.config.EventData

internal val noopSubmit: (EventData) -> Unit = {}
