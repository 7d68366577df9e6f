/*
 * A search bar view that inflates its own binding and passes every watched text change from the
 * inner text field to a replaceable callback. When created from XML, it applies a hint key and a
 * square size for the start icon once, during construction. getText reads the current text
 * whenever it is called.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import io.channel.plugin.android.base.view.BaseView

internal class ChSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {


    /**
     * The default does nothing, so text changes that happen before a listener is assigned are
     * dropped.
     */
    var onTextChangeListener: (String) -> Unit = { }

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true,
            )
    }

    init {

        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(object :
            EditTextChangedListener {
            override fun onWatchedTextChanged(text: String) {
                onTextChangeListener(text)
            }
        })


        // Attributes are read only when the view comes from XML; a view created in code keeps the
        // layout's own hint and icon.
        attrs?.also {
            val attrResources = context.obtainStyledAttributes(attrs, R.styleable.ChSearchView)
            try {
                attrResources.getString(R.styleable.ChSearchView_ch_search_hintKey).also { hintKey ->
                    binding.chTextFieldViewSearchKeyword.setHintTextKey(hintKey)
                }

                // If the attribute is missing, the size falls back to 20dp passed through
                // Utils.dpToPx and truncated to whole pixels.
                val sizePx = attrResources.getDimensionPixelSize(
                    R.styleable.ChSearchView_ch_search_iconSize,
                    Utils.dpToPx(
                        context, 20f,
                    ).toInt()
                )

                binding.chTextFieldViewSearchKeyword.run {
                    // Slot 0 is the start drawable. mutate keeps the new bounds from changing
                    // other users of the same drawable, and the icon is set again so the resized
                    // bounds take effect.
                    compoundDrawablesRelative[0].also { icon ->
                        icon?.mutate()?.setBounds(0, 0, sizePx, sizePx)
                    }.also { icon ->
                        setCompoundDrawablesRelative(
                            icon,
                            null,
                            null,
                            null,
                        )
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                attrResources.recycle()
            }
        }
    }


    /**
     * Returns null when the field has no text object.
     */
    fun getText(): String? = binding.chTextFieldViewSearchKeyword.text?.toString()

}
