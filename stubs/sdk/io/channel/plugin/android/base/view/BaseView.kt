// Stand-in for the Channel.io SDK (io.channel:plugin-android, not served here) class of the same name.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A plugin view built from its view binding, which the subclass inflates on first use.
 */
abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding: B by lazy { initBinding() }

    abstract fun initBinding(): B
}
