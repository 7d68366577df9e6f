/*
 * Pairs a view with an optional window and builds an insets controller for them, or null without a
 * window.
 */
package app.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class WindowInsetsHelper(
    val view: View,
    val window: Window?
) {

    val insetsController = window?.let {
        WindowInsetsControllerCompat(
            it,
            view
        )
    }

}
