/*
 * Arranges one IntegrationAppButton per Contact in a grid of fixed-width cells whose rows are each
 * centered horizontally. Assigning appMessengers rebuilds the children. onMeasure measures them
 * and caches one Rect per child in positions, and onLayout places each child at its cached Rect.
 * Layout therefore relies on a measure pass over the same children having run first.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.lounge.app_messenger.IntegrationAppButton
import kotlin.math.max

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            // All previous buttons are discarded. Each new button takes the itemClickListener set
            // at this moment, so the listener must be assigned before the list.
            removeAllViews()
            value?.map { contact ->
                IntegrationAppButton(context).apply {
                    setItem(contact)
                    setListener(itemClickListener)
                }
            }?.forEach { view ->
                addView(view)
            }
        }

    var itemClickListener: OnIntegrationClickListener? = null

    private val buttonWidthSize: Int = ResUtils.getDimen(
        context,
        R.dimen.ch_app_messenger_button_width_size
    )

    private val horizontalSpace: Int = ResUtils.getDimen(
        context,
        R.dimen.ch_lounge_integration_button_horizontal_space
    )

    private val verticalSpace: Int = ResUtils.getDimen(
        context,
        R.dimen.ch_lounge_integration_button_vertical_space
    )

    /**
     * Holds one rectangle per child in child order, rebuilt by each onMeasure; it stays empty
     * until children are first measured.
     */
    private var positions: List<Rect> = listOf()

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount > 0) {
            for (index in 0 until childCount) {
                with(positions[index]) {
                    getChildAt(index).layout(this.left, this.top, this.right, this.bottom)
                }
            }
        }
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val totalWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Each added column costs a button plus one gap, and the extra horizontalSpace cancels the
        // missing trailing gap. For example, width 300, button 60 and space 20 give 320 / 80 = 4
        // columns.
        val numColumns = max(
            1,
            (totalWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace)
        )
        // This is a ceiling division, so 5 children over 4 columns make 2 rows.
        val numRows = childCount / numColumns +
            (childCount % numColumns > 0).ifTrue(1, 0)

        val childWidthSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        val childHeights = (0 until childCount).map {
            getChildAt(it).measure(childWidthSpec, childHeightSpec)
            getChildAt(it).measuredHeight
        }

        // Children are spread evenly over the rows; the first rows take the remainder
        val rowCells = (0 until numRows).map { row ->
            val cellsOnRow = childCount / numRows + if (childCount % numRows >= (row + 1)) 1 else 0
            (0 until cellsOnRow).map { column ->
                row to column
            }
        }
        // Rows are filled in order, so index i in cells matches child i. With 5 children and 2
        // rows the rows hold 3 and 2 cells, not 4 and 1.
        val cells = rowCells.flatten()

        // Each row is as tall as its tallest child.
        val rowHeights = cells.mapIndexed { idx, raw ->
            val rowNum = raw.first
            rowNum to childHeights[idx]
        }.groupBy { pair ->
            pair.first
        }.mapValues { entry ->
            entry.value.maxOf { it.second }
        }.toList().sortedBy {
            it.first
        }.map {
            it.second
        }

        positions = cells.mapIndexed { i, raw ->
            val (rowNum, colNum) = raw

            val hps = buttonWidthSize * rowCells[rowNum].size +
                horizontalSpace * (rowCells[rowNum].size - 1)
            // This centers the row. With 3 buttons of 60 and space 20, hps is 220, so in a width
            // of 300 the row starts 40 pixels in.
            val paddingStart = (totalWidth - hps) / 2
            val left = paddingLeft + (buttonWidthSize + horizontalSpace) * colNum + paddingStart
            // top adds up the heights of all earlier rows plus one gap per earlier row.
            val top = paddingTop + rowHeights.take(rowNum).sum() + verticalSpace * rowNum
            val right = left + buttonWidthSize
            // The child's own height is used, so shorter buttons sit at the top of their row.
            val bottom = top + childHeights[i]
            Rect(left, top, right, bottom)
        }

        val width = paddingLeft + totalWidth + paddingRight
        // There is one vertical gap between each pair of rows and none after the last.
        val height = paddingTop + (verticalSpace * (numRows - 1)) +
            rowHeights.sum() + paddingBottom
        setMeasuredDimension(width, height)
    }
}
