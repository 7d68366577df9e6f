/*
 * A function object whose behavior depends on kind. Kind 0 detaches the banner loader's view from
 * its current parent and returns that view, and any other kind starts the loader's load and
 * returns Unit.
 */
package com.melsanix.voca.lockscreen

import android.view.ViewGroup
import app.banner2.BannerLoader

class ViewAttachLambda : Function1<Any, Any> {
    private val kind : Int;
    private val holder: BannerLoader;

    constructor(
        holder: BannerLoader,
        kind: Int
    ) {
        this.kind = kind;
        this.holder = holder;
    }

    override fun invoke(target: Any): Any {
        return when (this.kind) {

            0 -> {

                var holderView = this.holder.view;
                // The view is removed from its old parent first because Android throws if a view
                // that already has a parent is added to another one.
                if (this.holder.view.parent != null) {
                    (this.holder.view.parent as? ViewGroup)?.removeView(holderView)
                }
                holderView;

            }

            else -> {
                this.holder.load()
                Unit
            }

        }
    }
}
